/*
 * Static helpers that log debug text under the tag Octopus and read a named string from the app's
 * manifest meta-data through the running OctopusActivity.
 */
package com.alratec.android;

import android.content.pm.PackageManager;
import android.util.Log;

public class OctopusUtils {
	private static final String TAG = "Octopus";

	public static void logDebug(String text){
		Log.d(TAG, text);
	}

	/**
	 * Returns the value of the application's manifest meta-data of that name, or null.
	 */
	public static String getMetaDataValue(String name){
		// This must run only after OctopusActivity.onCreate, because getInstance is null before
		// that.
		OctopusActivity activity = OctopusActivity.getInstance();
		try {
			return activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Null is returned only when the package lookup fails, and the stack trace goes to
			// stderr.
			return null;
		}
	}
}
