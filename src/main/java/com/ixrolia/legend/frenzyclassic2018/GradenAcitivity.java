/*
 * Splash activity that takes all its behaviour from StartSplashActivity and adds nothing.
 */
package com.ixrolia.legend.frenzyclassic2018;

import com.core.libsdk12.StartSplashActivity;

public class GradenAcitivity extends StartSplashActivity {

}
