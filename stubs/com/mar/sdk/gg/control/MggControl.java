package com.mar.sdk.gg.control;

import android.util.Log;

/**
 * Stand-in for the MAR SDK's ad control: logs the request for ad control info.
 */
public class MggControl {
    private static final MggControl instance = new MggControl();
    /** Whether the game is ad-free; tests may change it. */
    public static boolean freeFlag;

    public static MggControl getInstance() {
        return instance;
    }

    public boolean getFreeFlag() {
        return freeFlag;
    }

    public void reqAdControlInfo() {
        Log.d("MggControl", "reqAdControlInfo");
    }
}
