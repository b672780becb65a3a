/*
 * Shared integer codes and static fields linking the Unity side to the Android SDK bridge.
 * ReceiveUnity codes are matched against the type argument of
 * MyMainActivity.ReciveMessageFromUnity. SendToUnity codes go into the "type" field of the JSON
 * that MyMARInitListen sends to Unity. Param carries the last ad and pay request strings between
 * those two classes.
 */
package com.unity3d.player;

public class Default {

    public static class Param {
        /**
         * Set by ShowAd to its raw argument before that argument is parsed.
         */
        public static String ad_msg;
        /**
         * Set by ShowPay before parsing. While this is null or empty, onPayResult waits ten
         * seconds before sending its Unity message.
         */
        public static String pay_msg;
    }
    /*
    Android_Sdk发给Unity的消息type
    */
    public static class SendToUnity {
        public static final int InitSdkSuccessful = 0;
        public static final int InitSDKFail = 1;
        public static final int LoginSuccess = 2;
        public static final int LoginFail = 3;
        public static final int Exit = 4;
        public static final int PayResult = 5;
        public static final int onRedeemResult = 6;
        public static final int onResult = 7;
        public static final int onResourceResult = 8;
        public static final int LogOut = 9;
        public static final int onSwitchAccount = 10;
    }

    /*
    Unity发给Android_Sdk消息的type
    */
    public static class ReceiveUnity {
        /**
         * Only some of these codes have a case in ReciveMessageFromUnity, and a code with no case
         * does nothing there.
         */
        public static final int InitSDK = 0;
        public static final int Login = 1;
        public static final int Pay = 2;
        public static final int ShowInerVideo = 3;
        public static final int BannerAD = 4;
        public static final int ShowRewardedVideo = 5;
        public static final int Gift = 6;
        public static final int payOK = 7;
        public static final int Exit = 8;
        public static final int ShowSplash = 11;
        public static final int queryGameData = 12;
        public static final int OpenMoment = 13;
        public static final int HideBanner = 14;
        public static final int getBigNativeFlag = 15;
        public static final int hideBigNative = 16;
        public static final int checkBigNative = 17;
        public static final int OpenMoreGame = 18;
        public static final int showBigNative = 19;
        public static final int UemengEvent = 20;
        public static final int EventPurchase = 21;
    }
}
