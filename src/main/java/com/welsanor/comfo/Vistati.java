/*
 * Keeps one static FramFarm receiver set by init and relays each static call to it. Calls made
 * while no receiver is registered are dropped. A later init replaces the earlier receiver, and
 * FarmActivity clears it on destroy only if it is still the one registered.
 */
package com.welsanor.comfo;

// Static bridge that forwards calls to the registered FramFarm implementation.
public class Vistati {
    private static final boolean DEBUG = false;
    private static final String TAG = "DEGBUG_TEST";

    /**
     * Read on every call, so once it is cleared, later calls do nothing.
     */
    public static FramFarm newHome = null;

    /**
     * Passing null unregisters the current receiver.
     */
    public static void init(FramFarm activity) {
        newHome = activity;
    }

    public static void newExit() {
        if (newHome != null) {
            newHome.newExit();
        }
    }

    public static void newRate() {
        if (newHome != null) {
            newHome.newRate();
        }
    }

    public static void newMore() {
        if (newHome != null) {
            newHome.newMore();
        }
    }

    public static void newPause() {
        if (newHome != null) {
            newHome.newPause();
        }
    }

    public static void newInter() {
        if (newHome != null) {
            newHome.newInter();
        }
    }

    public static void newVideo() {
        if (newHome != null) {
            newHome.newVideo();
        }
    }

    public static void newShowAd(String msg) {
        if (newHome != null) {
            newHome.newShowAd(msg);
        }
    }
}
