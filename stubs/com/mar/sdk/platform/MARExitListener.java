package com.mar.sdk.platform;

/**
 * Stand-in for the MAR SDK's exit callback.
 */
public interface MARExitListener {
    void onGameExit();
}
