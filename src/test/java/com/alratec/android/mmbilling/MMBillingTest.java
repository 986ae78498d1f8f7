/*
 * Tests MMBilling and IapListener under Robolectric. Standard output and error are captured in a
 * buffer, and log lines are read back from ShadowLog. The Unity stub logs each message under the
 * tag Unity, so that log shows exactly what the game would receive.
 */
package com.alratec.android.mmbilling;

import static org.junit.Assert.*;

import com.alratec.android.OctopusActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Runs in name order: MMBilling's statics live on, so the mistakes come before any init. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MMBillingTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception {
		// Autoflush is on, so printed() sees text as soon as it is written.
		PrintStream ps = new PrintStream(out, true, "UTF-8");
		System.setOut(ps);
		System.setErr(ps);
		// This runs onCreate before every test, which sets OctopusActivity's instance and calls
		// MMBilling.onActivityStartup.
		Robolectric.setupActivity(OctopusActivity.class);
	}

	private String printed() throws Exception {
		return out.toString("UTF-8");
	}

	private static String logs(String tag){
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}

	@Test
	public void a_mistakesSendNothing() throws Exception {
		MMBilling.order("P001");
		// An order placed before init does not throw out of the test, but a NullPointerException
		// trace reaches the captured output.
		assertTrue(printed().contains("NullPointerException"));
		new IapListener().onBillingFinish(102, null);
		// A code-102 result with null order info, arriving before init, sends nothing to Unity.
		assertEquals("", logs("Unity"));
	}

	@Test
	public void b_orderIsUnpaid(){
		MMBilling.init("Shop");
		MMBilling.initMMBilling();
		MMBilling.order("P001");
		assertTrue(logs("Octopus").contains("MMBilling: AppId = 300008000000\n"));
		// The stub Purchase answers every order unpaid with null info, so the message is "false;"
		// with an empty paycode.
		assertEquals("Shop.OnBillingFinish(false;)\n", logs("Unity"));
	}

	@Test
	public void c_paidAndFailedResults() throws Exception {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("Paycode", "P9");
		map.put("OrderId", "O7");
		map.put("LeftDay", " ");
		// With order info, code 102 yields "true;P9", and code 401 yields "false;" with no
		// paycode.
		new IapListener().onBillingFinish(102, map);
		new IapListener().onBillingFinish(401, map);
		assertEquals("Shop.OnBillingFinish(true;P9)\nShop.OnBillingFinish(false;)\n", logs("Unity"));
		// The success line carries the OrderId and Paycode. The failure line carries
		// Purchase.getReason(401), which the stub turns into "unknown code 401".
		assertEquals("订购结果：订购成功,OrderID ： O7,Paycode:P9\n订购结果：" + Purchase.getReason(401) + "\n", printed());
	}

	@Test
	public void d_queryAndUnsubscribePrint() throws Exception {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("Paycode", "P9");
		IapListener listener = new IapListener();
		listener.onQueryFinish(101, map);
		listener.onQueryFinish(401, null);
		listener.onUnsubscribeFinish(401);
		String reason = Purchase.getReason(401);
		// Query code 101 reports the paycode as bought. Other codes, and unsubscribe, print only
		// the reason.
		assertEquals("查询成功,该商品已购买,Paycode:P9\n查询结果：" + reason + "\n退订结果：" + reason + "\n", printed());
	}
}
