/*
 * Hosts the Unity game and keeps itself in a static field so static helpers can reach the running
 * activity. getInstance returns null until onCreate has run, and onCreate then starts MM billing
 * setup.
 */
package com.alratec.android;

import android.os.Bundle;

import com.alratec.android.mmbilling.MMBilling;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity. The bridges reach it through getInstance().
 */
public class OctopusActivity extends UnityPlayerActivity {
	private static OctopusActivity instance;

	public static OctopusActivity getInstance(){
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before MMBilling.onActivityStartup, so anything called from there already sees this
		// activity through getInstance.
		instance = this;
		MMBilling.onActivityStartup();
	}

	public void sendUnityMessage(String gameObject, String method, String message){
		UnityPlayer.UnitySendMessage(gameObject, method, message);
	}
}
