package mm.purchasesdk;

import java.util.HashMap;

/** Stand-in for the MM purchase SDK's callback interface: the callbacks that IapListener overrides. */
public interface OnPurchaseListener {
	void onAfterApply();
	void onAfterDownload();
	void onBeforeApply();
	void onBeforeDownload();
	void onInitFinish(int code);
	void onBillingFinish(int code, HashMap orderInfo);
	void onQueryFinish(int code, HashMap orderInfo);
	void onUnsubscribeFinish(int code);
}
