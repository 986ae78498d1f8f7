/*
 * Handles callbacks from the MM purchase SDK. When billing finishes, it builds a printed summary
 * from the order map and passes the success flag and paycode to MMBilling.onBillingResult, which
 * relays them to Unity. The query and unsubscribe callbacks only print a result line, and the
 * apply and download hooks do nothing.
 */
package com.alratec.android.mmbilling;

import com.alratec.android.OctopusUtils;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IapListener implements OnPurchaseListener {

	@Override
	public void onAfterApply() {
	}
	
	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onInitFinish(int code) {
		OctopusUtils.logDebug("Init finish, status code = " + code);
	}

	@Override
	public void onBillingFinish(int code, HashMap orderInfo) {
		OctopusUtils.logDebug("billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		// Codes 102, 104 and 1001 count as success. Any other code takes the failure branch, which
		// prints the SDK's reason text instead.
		boolean success = code == 102 || code == 104 || code == 1001;
		// Stays null on failure or when orderInfo is null, and MMBilling then sends an empty
		// paycode to Unity.
		String paycode = null;
		if(success)
		{
			if(orderInfo != null){

	            // 获取订购时间
	            String leftDay = (String) orderInfo.get("LeftDay");
	            // Each field is appended only when present and not blank, so a success with an
	            // empty map prints just the base message.
	            if (leftDay != null && leftDay.trim().length() != 0) {
	                result += ",剩余时间 ： " + leftDay;
	                
	            }

	            // 计费信息
	            String orderID = (String) orderInfo.get("OrderId");
	            if (orderID != null && orderID.trim().length() != 0) {
	                result += ",OrderID ： " + orderID;
	            }

	            // 商品代码
	            paycode = (String) orderInfo.get("Paycode");
	            if (paycode != null && paycode.trim().length() != 0) {
	                result += ",Paycode:" + paycode;
	            }
	            
	            //获取交易流水
	            String tradeID = (String) orderInfo.get("TradeID");
	            if (tradeID != null && tradeID.trim().length() != 0) {
	                result += ",tradeID:" + tradeID;
	            }
		            
	            //获取该商品的订购类型
	            String ordertype = (String) orderInfo.get("OrderType");
	            if (ordertype != null && ordertype.trim().length() != 0) {
	                result += ",ORDERTYPE:" + ordertype;
	            }
			}
		}
		else
		{
			result = "订购结果：" + Purchase.getReason(code);
		}
		
		// Printed to standard output rather than through logDebug.
		System.out.println(result);
		//billing end, update status
    	MMBilling.onBillingResult(success, paycode);
	}

	@Override
	public void onQueryFinish(int code, HashMap orderInfo) {
		OctopusUtils.logDebug("license finish, status code = " + code);
		String result = "查询成功,该商品已购买";
		// Only code 101 means the product is already owned; every other code prints the SDK's
		// reason text.
		if (code != 101) {
			result = "查询结果：" + Purchase.getReason(code);
		} else {
			// 获取订购时间
			String leftDay = (String) orderInfo.get("LeftDay");
			if (leftDay != null && leftDay.trim().length() != 0) {
				result += ",剩余时间 ： " + leftDay;
			}

			// 计费信息
			String orderID = (String) orderInfo.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result += ",OrderID ： " + orderID;
			}

			// 商品代码
			String paycode = (String) orderInfo.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}
			
		}
		System.out.println(result);
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		// The reason text is printed for every code, whether the unsubscribe succeeded or not.
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
	}
}
