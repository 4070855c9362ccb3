/*
 * Callbacks that Vistati relays to its registered receiver, implemented here by FarmActivity.
 */
package com.welsanor.comfo;

public interface FramFarm {

    void newExit();

    void newInter();

    void newRate();

    void newMore();

    void newPause();

    void newVideo();

    void newShowAd(String msg);

}
