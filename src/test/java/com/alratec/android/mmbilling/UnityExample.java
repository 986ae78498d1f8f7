/*
 * Drives the billing flow as the game would: it orders each comma-separated paycode and streams
 * logs to the console.
 */
package com.alratec.android.mmbilling;

import com.alratec.android.OctopusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the game's part: mvn test -Dtest=UnityExample -Dpaycodes=P001,P002 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void run(){
		ShadowLog.stream = System.out;
		Robolectric.setupActivity(OctopusActivity.class);
		MMBilling.init("Shop");
		MMBilling.initMMBilling();
		// The paycodes come from -Dpaycodes, or P001 alone, and with the stub Purchase each order
		// reports unpaid.
		for (String p : System.getProperty("paycodes", "P001").split(",")) {
			MMBilling.order(p);
		}
	}
}
