/*
 * Bridges Unity and the MM purchase SDK through static state. init stores the Unity object name,
 * initMMBilling creates the SDK instance and listener on the UI thread, order starts a purchase
 * with them, and onBillingResult sends the outcome back to Unity. initMMBilling must run before
 * order, which uses the stored purchase and listener.
 */
package com.alratec.android.mmbilling;

import com.alratec.android.OctopusActivity;
import com.alratec.android.OctopusUtils;

import mm.purchasesdk.Purchase;

public class MMBilling {
	public static final String METADATA_APPID = "MMBILLING_APPID";
	public static final String METADATA_APPKEY = "MMBILLING_APPKEY";
	
    private static Purchase purchase;
    
    /**
     * Null until init is called; while null, billing results are dropped.
     */
    private static String unityGameObjectName;
    private static IapListener iapListener;
    
    public static void onActivityStartup(){
    	
    }
    
    public static void init(String unityGameObjectName){
    	MMBilling.unityGameObjectName = unityGameObjectName;
    }
    
	public static void initMMBilling(){ 
		// Returns at once, so SDK setup finishes later on the UI thread.
		OctopusActivity.getInstance().runOnUiThread(new Runnable() {
        	@Override
        	public void run() {
        		internalInitMMBilling();
        	}
        });
	} 
	
	public static void onBillingResult(boolean success,String paycode){
		if(unityGameObjectName!=null){
			// The message is "success;paycode", e.g. success true with a null paycode sends
			// "true;".
			OctopusActivity.getInstance().sendUnityMessage(unityGameObjectName,"OnBillingFinish",String.format("%s;%s", String.valueOf(success),paycode==null?"":paycode));
		}
		
	}
	
	 // 购买接口-MM SDK购买接口
    public static void order(final String paycode) {
    	OctopusActivity.getInstance().runOnUiThread(
    			new Runnable() {
    	        	@Override
    	        	public void run() {
    	        		try{
    	        			// Any exception is printed and swallowed, so a failed order sends
    	        			// nothing to Unity from here.
    	        			purchase.order(OctopusActivity.getInstance(), paycode, iapListener);
    	        		}catch(Exception e){
    	        			e.printStackTrace();
    	        		}
    	        	}
    	        });
	}
    
    /**
     * Removes every "__" from the metadata values, e.g. "__123__" becomes "123".
     */
    private static void internalInitMMBilling() {
        // 获取appid
        String appId = OctopusUtils.getMetaDataValue(METADATA_APPID).replace("__", "");
        // 获取appkey
        String appKey = OctopusUtils.getMetaDataValue(METADATA_APPKEY).replace("__", "");
        
		OctopusUtils.logDebug("MMBilling: AppId = " + appId);
       
        try {
        	OctopusUtils.logDebug("MMBilling: Initing...1");
            purchase = Purchase.getInstance();
            OctopusUtils.logDebug("MMBilling: Initing...2");
            purchase.setAppInfo(appId, appKey);
            IapListener listener = new IapListener();
            OctopusUtils.logDebug("MMBilling: Initing...3");
            purchase.init(OctopusActivity.getInstance(), listener);
            // Stored only after purchase.init returns without throwing, so after a failed init
            // order passes a null listener.
            iapListener = listener;
            OctopusUtils.logDebug("MMBilling: Initing...4");
            
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
