/*
 * Hooks a WebView's page lifecycle into the controller passed at construction, logging each page
 * event. When an adUnit or index page finishes, it sends a pageFinished script to the controller.
 * It serves a locally stored mraid.js in place of any request for that file. It reports
 * controller-page load errors and render-process loss through the controller's U field, and lets
 * the controller claim URLs through its e check before default loading.
 */
package app.webview;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.sdk.controller.A;
import com.ironsource.sdk.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

public final class ControllerWebViewClient extends WebViewClient {

    public final A controller;

    public ControllerWebViewClient(A controller) {
        this.controller = controller;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.i("onPageStarted", url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Logger.i("onPageFinished", url);

        // Matching is by substring, so any URL that contains "adUnit" or "index.html" anywhere,
        // including in its query, sends the script.
        if (url.contains("adUnit") || url.contains("index.html")) {
            int e0 = A.e0;
            // Builds a script string from the name "pageFinished" and passes it to the
            // controller's b method.
            String script = new com.ironsource.sdk.controller.q_2.a_2("pageFinished").a();
            controller.b(script);
        }

        super.onPageFinished(view, url);
    }


    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {

        Log.e(this.controller.h, "Chromium process crashed - detail.didCrash(): " + detail.didCrash());

        String message;
        // didCrash separates a real renderer crash from a kill by the system, for example under
        // memory pressure; only the wording of the report changes.
        if (detail.didCrash()) {
            message = "Render process was observed to crash";
        } else {
            message = "Render process was killed by the system";
        }

        if (controller.U != null) {
            controller.U.onRenderProcessGone(message);
        }

        // Recovery runs only when the controller holds a current ProductInfo in o; without one the
        // loss is only reported.
        if (this.controller.o != null) {

            if (controller.d0 != null) {
                controller.d0.onCloseRequested();
            }

            com.ironsource.sdk.g.d_2.e feature = this.controller.o.productType;

            ProductInfo currentProductInfo = this.controller.o;

            // The recovery task is scheduled only if the controller's i check accepts the product
            // type's name.
            if (this.controller.i(feature.toString())) {

                this.controller.m(new RenderProcessGoneTask(this.controller,
                        feature, currentProductInfo.extras));
            }
        }

        // Returning true tells the WebView that the app has handled the loss, so the app process
        // is not killed along with the renderer.
        return true;
    }


    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Logger.i("shouldInterceptRequest", url);
        URL url2 = null;
        boolean doNeedInterceptJS = false;
        // A malformed URL is swallowed, and the flag stays false, so the request goes to default
        // handling.
        try {
            url2 = new URL(url);
            // Matches on the URL's file part, which is the path plus the query, so a path ending
            // in mraid.js followed by a query string is served locally, and so is any path that
            // merely contains the name.
            doNeedInterceptJS = url2.getFile().contains("mraid.js");
        } catch (MalformedURLException ex1) {
        }

        if (doNeedInterceptJS) {
            // The local copy is looked up in the directory named by the controller's G field.
            String path = controller.G + File.separator + "mraid.js";
            File genJS = new File(path);
            try {
                // The response reads, and closes, the local file; FileNotFoundException falls
                // through to default handling.
                return new WebResourceResponse("text/javascript", "UTF-8", new FileInputStream(genJS));
            } catch (FileNotFoundException ex2) {
            }
        }

        return super.shouldInterceptRequest(view, url);

    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description,
                                      String failingUrl) {

        Logger.i("onReceivedError", failingUrl + " " + description);

        // Only failures of the controller page itself are reported; errors on other resources are
        // just logged.
        if (failingUrl.contains("mobileController.html")) {
            if (this.controller.U != null) {
                this.controller.U.onLoadError("controller html - web-view receivedError on loading - " + description + " " + "(errorCode: " + errorCode + ")");
            }
        }

        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        Logger.i("shouldOverrideUrlLoading", url);

        // An exception from the controller's check is printed and loading falls back to the
        // default, so a failing check never blocks navigation.
        try {
            // When the controller's e check accepts the URL, b is called and returning true stops
            // the WebView from loading that URL itself.
            if (this.controller.e(url)) {
                controller.b();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return super.shouldOverrideUrlLoading(view, url);
    }


}
