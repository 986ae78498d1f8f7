package mm.purchasesdk;

import android.content.Context;

/**
 * Stand-in for the MM purchase SDK's billing service, not rebuilt. Its codes are its own; every
 * order answers unpaid.
 */
public class Purchase {
	private static final int INIT_OK = 1;
	private static final int NO_APP_INFO = 2;
	private static final int UNPAID = 3;
	private static final Purchase INSTANCE = new Purchase();
	private String appId, appKey;

	public static Purchase getInstance(){
		return INSTANCE;
	}

	public void setAppInfo(String appId, String appKey){
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener){
		boolean ok = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
		listener.onInitFinish(ok ? INIT_OK : NO_APP_INFO);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener){
		// This stub answers every order at once as unpaid with no order info, unlike the MM SDK,
		// which runs a real payment.
		listener.onBillingFinish(UNPAID, null);
	}

	public static String getReason(int code){
		switch (code) {
		case INIT_OK: return "init ok";
		case NO_APP_INFO: return "no app id or key";
		case UNPAID: return "not paid (billing stand-in)";
		default: return "unknown code " + code;
		}
	}
}
