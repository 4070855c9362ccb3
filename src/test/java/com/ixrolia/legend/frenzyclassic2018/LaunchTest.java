/*
 * Robolectric tests of how the game starts. The launcher intent from the manifest should reach
 * GradenAcitivity, which starts FarmActivity and finishes. FarmActivity should put itself into the
 * static Vistati.newHome, show the solid-colour player view and call the SDK. When newHome is
 * null, every static call is expected to do nothing.
 */
package com.ixrolia.legend.frenzyclassic2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.welsanor.comfo.Vistati;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherIntentGoesThroughTheSplashToTheGame() {
        Context app = RuntimeEnvironment.getApplication();
        // Built from the manifest's MAIN/LAUNCHER entry, so this checks the manifest as well as
        // the class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GradenAcitivity.class.getName(), launch.getComponent().getClassName());

        GradenAcitivity splash = Robolectric.buildActivity(GradenAcitivity.class, launch).setup().get();
        // The splash is expected to start the game and finish from onCreate alone, so setup() is
        // enough.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FarmActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Starting FarmActivity with the splash's own intent follows the path a real launch takes.
        FarmActivity farm = Robolectric.buildActivity(FarmActivity.class, next).setup().get();
        // assertSame checks identity: newHome must be this exact activity instance.
        assertSame(farm, Vistati.newHome);
    }

    @Test
    public void gameStartShowsThePlayerAndCreatesTheSdk() {
        FarmActivity farm = Robolectric.buildActivity(FarmActivity.class).setup().get();
        assertSame(farm, Vistati.newHome);
        ViewGroup content = farm.findViewById(android.R.id.content);
        // The player view is expected to be the first child of the content frame.
        assertTrue(content.getChildAt(0).getBackground() instanceof ColorDrawable);
        // The CORESDK constructor logs nothing, so any entry means an SDK method ran during setup.
        assertTrue(ShadowLog.getLogsForTag("CORESDK").size() > 0);
    }

    @Test
    public void callsBeforeAnyActivityDoNothing() {
        Vistati.newHome = null;
        Vistati.newExit();
        Vistati.newRate();
        Vistati.newMore();
        Vistati.newPause();
        Vistati.newInter();
        Vistati.newVideo();
        Vistati.newShowAd("checknet back");
        // No dialog and no thrown exception together show that each call returned without reaching
        // an SDK.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
