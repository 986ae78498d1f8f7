package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine, not rebuilt: it logs what the game would receive. */
public class UnityPlayer {
	/**
	 * This stub only logs, unlike Unity, which delivers the message to the game object.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message){
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
