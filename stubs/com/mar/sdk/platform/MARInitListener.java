/*
 * Callbacks for init, login, pay and other results.
 */
package com.mar.sdk.platform;

import com.mar.sdk.verify.UToken;

/**
 * Stand-in for the MAR SDK's callback interface.
 */
public interface MARInitListener {
    void onInitResult(int code, String msg);

    void onLoginResult(int code, UToken token);

    void onLogout();

    void onPayResult(int code, String payResult);

    void onRedeemResult(String msg);

    void onResult(int code, String msg);

    void onSwitchAccount(UToken token);
}
