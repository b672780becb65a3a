package com.mar.sdk.verify;

/**
 * Stand-in for the MAR SDK's sign-in token: plain data.
 */
public class UToken {
    private final String userID;

    public UToken(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
