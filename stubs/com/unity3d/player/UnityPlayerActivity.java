/*
 * Stand-in for the Unity engine's player activity, which can't be had here: it runs no game and
 * only shows a plain view in one solid colour where the game would draw.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View player = new View(this);
        player.setBackgroundColor(Color.rgb(0, 100, 0));
        setContentView(player);
    }
}
