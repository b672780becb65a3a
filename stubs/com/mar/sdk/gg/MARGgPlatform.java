package com.mar.sdk.gg;

import android.util.Log;

/**
 * Stand-in for the MAR SDK's ads: logs each ad asked for and shows none.
 */
public class MARGgPlatform {
    private static final String TAG = "MARGgPlatform";
    private static final MARGgPlatform instance = new MARGgPlatform();
    /** Whether each kind of ad is ready; tests may change them. */
    public static boolean videoFlag = true;
    public static boolean intersFlag = true;
    public static boolean bigNativeFlag = true;

    public static MARGgPlatform getInstance() {
        return instance;
    }

    public void showVideo() {
        Log.d(TAG, "showVideo");
    }

    public void showInters() {
        Log.d(TAG, "showInters");
    }

    public void showBanner(int position) {
        Log.d(TAG, "showBanner " + position);
    }

    public void hideBanner() {
        Log.d(TAG, "hideBanner");
    }

    public void showSplash() {
        Log.d(TAG, "showSplash");
    }

    public boolean getVideoFlag() {
        return videoFlag;
    }

    public boolean getIntersFlag() {
        return intersFlag;
    }

    public boolean getBigNativeFlag() {
        return bigNativeFlag;
    }
}
