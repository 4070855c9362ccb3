/*
 * Stand-in for the ad SDK's CORESDK, which can't be had here: it fetches and shows no ad. Each
 * call is logged under the tag "CORESDK"; the exit prompt, the popup and the video are plain
 * dialogs.
 */
package com.core.libsdk12;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class CORESDK {
    private static final String TAG = "CORESDK";

    private final Activity activity;
    private AlertDialog dialog;

    public CORESDK(Activity activity) {
        this.activity = activity;
    }

    public void onResumeSDK() {
        Log.d(TAG, "onResumeSDK");
    }

    public void onPauseSDK() {
        Log.d(TAG, "onPauseSDK");
    }

    public void onDestroySDK() {
        Log.d(TAG, "onDestroySDK");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showExit() {
        Log.d(TAG, "showExit");
        show(new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (d, which) -> activity.finish())
                .setNegativeButton("Cancel", null));
    }

    public void showPopup() {
        Log.d(TAG, "showPopup");
        showAd("Popup ad");
    }

    public void showVideo() {
        Log.d(TAG, "showVideo");
        showAd("Video ad");
    }

    private void showAd(String name) {
        show(new AlertDialog.Builder(activity).setMessage(name).setPositiveButton("Close", null));
    }

    // The game's scripts may call from their own thread; dialogs are shown on the UI thread.
    private void show(AlertDialog.Builder builder) {
        activity.runOnUiThread(() -> dialog = builder.show());
    }
}
