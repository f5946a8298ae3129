// Stands in for Google Mobile Ads' banner view; only its ad unit id is read. No banner is served.
package com.google.android.gms.ads;

public class AdView {
    private String adUnitId;

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
