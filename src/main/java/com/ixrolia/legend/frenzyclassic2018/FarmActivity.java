/*
 * Unity game activity that registers itself with Vistati as the FramFarm receiver and passes its
 * lifecycle events and ad requests to a CORESDK instance. Static calls on Vistati reach the newX
 * methods here, which show an exit screen, popup or video through CORESDK, or open this package's
 * store page. Every CORESDK call is null-checked, so if setup in onCreate throws, those calls are
 * skipped.
 */
package com.ixrolia.legend.frenzyclassic2018;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.welsanor.comfo.FramFarm;
import com.welsanor.comfo.Vistati;
import com.core.libsdk12.CORESDK;
import com.unity3d.player.UnityPlayerActivity;

public class FarmActivity extends UnityPlayerActivity implements FramFarm {

    /**
     * Starts at 0, so the first newInter shows a video; it is kept per activity instance.
     */
    int count3 = 0;
    private CORESDK mCORESDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registration happens before the SDK is built, so Vistati routes calls here even if
            // the CORESDK constructor throws; the exception is swallowed.
            Vistati.init(this);
            mCORESDK = new CORESDK(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCORESDK != null) {
            mCORESDK.onDestroySDK();
        }
        // Clears the static reference only if it still points at this instance, so a newer
        // activity registered later keeps its registration.
        if (Vistati.newHome == this) {
            Vistati.newHome = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCORESDK != null) {
            mCORESDK.onResumeSDK();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCORESDK != null) {
            mCORESDK.onPauseSDK();
        }
    }

    @Override
    public void newExit() {
        if (mCORESDK != null) {
            mCORESDK.showExit();
        }
    }

    @Override
    public void newRate() {
        try {
            // The market scheme opens the store app; without a handler, the web URL below is
            // tried, and any further failure is swallowed.
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            // To count with Play market backstack, After pressing back button,
            // to taken back to our application, we need to add following flags to intent.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void newMore() { //= new rate now
        // More simply reuses the rate flow.
        newRate();
    }

    @Override
    public void newPause() {
        if (mCORESDK != null) {
            mCORESDK.showPopup();
        }
    }

    @Override
    public void newInter() {
            // Each call advances count3. A value divisible by 3, including the initial 0, shows a
            // video. Any other value shows the popup.
            if ((count3++ % 3) == 0) {
                newVideo();
            } else {
                newPause();
            }
    }

    @Override
    public void newVideo() {
        if (mCORESDK != null) {
            mCORESDK.showVideo();
        }
    }

    @Override
    public void newShowAd(String msg) {
        // Both checks are substring tests, so a message containing both "checknet" and "back"
        // shows the toast and then the popup.
        if (msg.contains("checknet")) {
            try {
                // The Toast is posted to the UI thread because this may be called from another
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FarmActivity.this, "Check network", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
            }
        }
        if (msg.contains("back")) {
            newPause();
        }
    }
}
