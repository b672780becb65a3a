/*
 * Logs each lifecycle, permission and activity result call under the tag MARSDK; the game type is
 * a public static that tests set.
 */
package com.mar.sdk;

import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the MAR SDK's core: logs each lifecycle call it is handed.
 */
public class MARSDK {
    private static final String TAG = "MARSDK";
    private static final MARSDK instance = new MARSDK();
    /** The game type the SDK is set up for; tests may change it. */
    public static int gameType = 1;

    public static MARSDK getInstance() {
        return instance;
    }

    public int getGameType() {
        return gameType;
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
