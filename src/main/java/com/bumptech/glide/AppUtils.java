package com.bumptech.glide;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;

/** The app's view, navigation and sound helpers. */
public final class AppUtils {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private AppUtils() {
    }

    /** Sets the click listener of a view. */
    public static void onClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Starts an activity. */
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /** Starts a service, as a foreground service from Android O on. */
    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** Whether the app may post notifications (always before Android 13). */
    public static boolean canPostNotifications(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The last element of the progression from start to end by step (step above 0). */
    public static int progressionLastElement(int start, int end, int step) {
        return end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
    }

    /** Density-independent pixels to pixels. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** Shows a drawable resource id, or a picture from the assets given as file:///android_asset/ URI. */
    public static void showImage(ImageView view, Object image) {
        if (image instanceof Integer) {
            view.setImageResource((Integer) image);
        } else if (image instanceof String && ((String) image).startsWith(ASSET_PREFIX)) {
            try (InputStream in = view.getContext().getAssets().open(((String) image).substring(ASSET_PREFIX.length()))) {
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Plays a raw sound resource on the player, looping, from the start. */
    public static void playSound(MediaPlayer player, Context context, int soundRes, MediaPlayer.OnCompletionListener callback)
            throws IOException {
        player.reset();
        try (AssetFileDescriptor fd = context.getResources().openRawResourceFd(soundRes)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
        player.setLooping(true);
        player.setOnCompletionListener(callback);
        player.prepare();
        player.start();
    }

    /** Sets the bottom margin of a view, in dp. */
    public static void setBottomMargin(View view, int dp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = dpToPx(dp);
            view.setLayoutParams(params);
        }
    }
}
