/*
 * Robolectric tests that drive the game's static Vistati calls against a freshly started
 * FarmActivity and check what they cause. The CORESDK stub logs each method name under the tag
 * "CORESDK", so the log gives the order of SDK calls. The tests also check the latest alert
 * dialog, the toasts shown and the intents recorded by the shadow activity. Work that Android
 * delivers through the main looper, such as dialog button clicks and posted toasts, is only seen
 * after the looper is idled.
 */
package com.ixrolia.legend.frenzyclassic2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.welsanor.comfo.Vistati;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

    private static final String PACKAGE = "com.ixrolia.legend.frenzyclassic2018";

    private ActivityController<FarmActivity> controller;
    private FarmActivity farm;

    @Before
    public void startGame() {
        // setup() runs create, start, resume and makes the activity visible, so onResumeSDK is
        // already logged before any test body runs.
        controller = Robolectric.buildActivity(FarmActivity.class).setup();
        farm = controller.get();
    }

    /**
     * Assumes some alert dialog has been shown; with none, getLatestAlertDialog gives null and
     * this fails instead of returning a message.
     */
    private static String latestDialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Keeps only the message text in logging order, so the result can be compared whole against an
     * expected call sequence.
     */
    private static List<String> sdkCalls() {
        return ShadowLog.getLogsForTag("CORESDK").stream().map(l -> l.msg).toList();
    }

    @Test
    public void lifecycleReachesTheSdk() {
        // The expected list holds exactly three entries, so the onResumeSDK from setup must be the
        // only SDK call logged before pause.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onResumeSDK", "onPauseSDK", "onDestroySDK"),
                sdkCalls());
    }

    @Test
    public void exitConfirmedClosesTheGame() {
        // The test thread is Robolectric's main thread, so runOnUiThread in the stub runs at once
        // and the dialog is already showing.
        Vistati.newExit();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertFalse(farm.isFinishing());
        // AlertDialog hands the button's listener to the main looper as a message, so finish()
        // only runs after the idle below.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(farm.isFinishing());
    }

    @Test
    public void rateAndMoreOpenTheMarketPage() {
        Vistati.newRate();
        Vistati.newMore();
        // Both calls start one activity each, and getNextStartedActivity removes them in order, so
        // the loop checks both intents the same way.
        for (int i = 0; i < 2; i++) {
            Intent market = shadowOf(farm).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals(Uri.parse("market://details?id=" + PACKAGE), market.getData());
            // getFlags must equal exactly these three flags, so any extra flag fails the test.
            assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, market.getFlags());
        }
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAMarketApp() {
        // Only this web URI gets an activity that resolves it, so the market URI has none.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(farm.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which the game is expected to handle by opening the web page.
        shadowOf(farm.getApplication()).checkActivities(true);

        Vistati.newRate();
        assertEquals(web, shadowOf(farm).getNextStartedActivity().getData());
    }

    @Test
    public void pauseVideoAndInterstitialShowTheirAds() {
        Vistati.newPause();
        assertEquals("Popup ad", latestDialog());
        Vistati.newVideo();
        assertEquals("Video ad", latestDialog());

        // Clears the two SDK calls logged above, so only the four interstitial calls are compared.
        ShadowLog.clear();
        for (int i = 0; i < 4; i++) {
            Vistati.newInter();
        }
        // Pins the order over four calls, video then popup twice, then video again.
        assertEquals(Arrays.asList("showVideo", "showPopup", "showPopup", "showVideo"),
                sdkCalls());
    }

    @Test
    public void adMessageShowsToastAndPopupByItsWords() {
        assertAdMessage("neither", false, false);
        assertAdMessage("checknet", true, false);
        assertAdMessage("back", false, true);
        assertAdMessage("checknet back", true, true);
    }

    /**
     * A toast is expected exactly when the message contains "checknet" and a popup exactly when it
     * contains "back", as the four cases above show.
     */
    private void assertAdMessage(String msg, boolean toast, boolean popup) {
        // Both resets stop the toast count and latest dialog of the previous case from leaking
        // into this one.
        ShadowToast.reset();
        ShadowDialog.reset();
        Vistati.newShowAd(msg);
        // Runs anything the call posted to the main thread before counting toasts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast ? 1 : 0, ShadowToast.shownToastCount());
        if (toast) {
            assertEquals("Check network", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(popup, ShadowAlertDialog.getLatestAlertDialog() != null);
        if (popup) {
            assertEquals("Popup ad", latestDialog());
        }
    }
}
