package com.mar.sdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.mar.sdk.PayParams;
import com.mar.sdk.UserExtraData;
import com.mar.sdk.verify.UToken;

/**
 * Stand-in for the MAR SDK's sign-in and billing: every sign-in is a new visitor, and every pay
 * answers unpaid. No network and no real accounts.
 */
public class MARPlatform {
    private static final String TAG = "MARPlatform";
    private static final MARPlatform instance = new MARPlatform();
    /** Only tests set this, to have a pay answer paid (code 0). */
    public static boolean paid;
    private Activity activity;
    private MARInitListener listener;
    private int visitors;

    public static MARPlatform getInstance() {
        return instance;
    }

    public void init(Activity activity, MARInitListener listener) {
        Log.d(TAG, "init " + activity);
        this.activity = activity;
        this.listener = listener;
        listener.onInitResult(1, "init");
    }

    public void login(Activity activity) {
        Log.d(TAG, "login " + activity);
        visitorLogin();
    }

    public void visitorLogin() {
        String userID = "visitor" + (++visitors);
        Log.d(TAG, "visitorLogin " + userID);
        listener.onLoginResult(4, new UToken(userID));
    }

    public void submitExtraData(UserExtraData data) {
        Log.d(TAG, "submitExtraData " + data);
    }

    public void setPropDeliveredComplete(String msg) {
        Log.d(TAG, "setPropDeliveredComplete " + msg);
    }

    public void pay(Activity activity, PayParams params) {
        Log.d(TAG, "pay " + params);
        int code = paid ? 0 : 1;
        listener.onPayResult(code, "{\"payResult\":" + code + "}");
    }

    public boolean isSupportExit() {
        return true;
    }

    /** Stands for the SDK's exit dialog: confirming calls onGameExit, cancelling only closes it. */
    public void exitSDK(MARExitListener exitListener) {
        Log.d(TAG, "exitSDK");
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> exitListener.onGameExit())
                .setNegativeButton("Cancel", null)
                .show();
    }
}
