// Stands in for Google Play services' com.google.android.gms.appset.AppSetIdInfo.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
