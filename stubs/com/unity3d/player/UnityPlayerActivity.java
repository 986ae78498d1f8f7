package com.unity3d.player;

/** Stand-in for Unity's activity. */
public class UnityPlayerActivity extends android.app.Activity {
}
