// Stands in for the ad library's com.nlbn.ads.util.AdsApplication, the Application the app's App
// extends. The library set up its ad services here; the stand-in serves no ad, so it adds nothing.
package com.nlbn.ads.util;

import android.app.Application;

public abstract class AdsApplication extends Application {
}
