package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's activity: a plain Activity that hosts no engine.
 */
public class UnityPlayerActivity extends Activity {
}
