// Stands in for Adjust's com.adjust.sdk.AdjustAttribution (the network an install came from).
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
}
