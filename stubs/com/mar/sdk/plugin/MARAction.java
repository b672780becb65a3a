package com.mar.sdk.plugin;

import android.util.Log;

import com.mar.sdk.SDKParams;

/**
 * Stand-in for the MAR SDK's analytics: logs each custom event with its parameters.
 */
public class MARAction {
    private static final MARAction instance = new MARAction();

    public static MARAction getInstance() {
        return instance;
    }

    public void customEvent(String eventId, SDKParams params) {
        Log.d("MARAction", "customEvent " + eventId + " " + params);
    }
}
