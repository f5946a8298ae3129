/*
 * Watches touches on a view. On finger lift, it measures how far the touch lies from the corner
 * named in the controller's t field, using the width and height read from h_2. A touch inside the
 * box sized from the controller's r and s values, converted from dp to pixels, clears the p flag
 * and starts a new CornerTouchTimer in q, cancelling any earlier one.
 */
package app.webview;

import android.view.MotionEvent;
import android.view.View;

import com.ironsource.sdk.controller.A;
import com.ironsource.sdk.utils.Logger;
import com.ironsource.sdk.utils.SDKUtils;

public final class CornerTouchListener implements View.OnTouchListener {

    public final A controller;

    public CornerTouchListener(A controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            Logger.i(controller.h, "X:" + (int) x + " Y:" + (int) y);

            int width = com.ironsource.environment.h_2.m();
            int height = com.ironsource.environment.h_2.n();

            Logger.i(controller.h, "Width:" + width + " Height:" + height);

            // Distance of the touch from the configured corner; unknown corners give 0, 0
            int imageX = 0;
            int imageY = 0;
            int imageSize = SDKUtils.dpToPx(controller.r);
            int touchSize = SDKUtils.dpToPx(controller.s);
            if ("top-right".equalsIgnoreCase(controller.t)) {
                imageX = width - (int) x;
                imageY = (int) y;
            } else if ("top-left".equalsIgnoreCase(controller.t)) {
                imageX = (int) x;
                imageY = (int) y;
            } else if ("bottom-right".equalsIgnoreCase(controller.t)) {
                imageX = width - (int) x;
                imageY = height - (int) y;
            } else if ("bottom-left".equalsIgnoreCase(controller.t)) {
                imageX = (int) x;
                imageY = height - (int) y;
            }


            // The horizontal distance is checked against the r-based size and the vertical
            // distance against the s-based size. For example, with "top-right" on a width of 1080,
            // a lift at x 1000, y 40 gives 80 and 40. With an unrecognized corner both distances
            // stay 0, so any lift passes if both sizes are non-negative.
            if (imageX <= imageSize && imageY <= touchSize) {
                controller.p = false;
                if (controller.q != null) {
                    controller.q.cancel();
                }
                // Each touch that passes replaces the old timer, so repeated taps restart the
                // timing instead of running several timers at once.
                controller.q = new CornerTouchTimer(this);
                controller.q.start();
            }

        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
