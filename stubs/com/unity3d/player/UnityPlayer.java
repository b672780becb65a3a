package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player: UnitySendMessage logs, under the tag "Unity", what the
 * game's object would receive.
 */
public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String message) {
        Log.d("Unity", object + "." + method + " " + message);
    }
}
