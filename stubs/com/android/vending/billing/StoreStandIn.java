/*
 * Stand-in for the store's billing service, which can't be reached here: it answers unpaid.
 * No owned purchases, no product details, no buy intent (billing unavailable) and nothing to
 * consume (not owned). Only a test's own call to addOwnedPurchase gives it a purchase, which
 * getPurchases then lists and consumePurchase takes away. The start and the tests register it as
 * the binder for the billing bind intent, as the phone would.
 */
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StoreStandIn extends IInAppBillingService.Stub {
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final int RESULT_OK = 0;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    /** Purchase data (JSON) by purchase token. */
    private final Map<String, String> owned = new LinkedHashMap<String, String>();

    public synchronized void addOwnedPurchase(String productId, String purchaseToken) {
        Map<String, String> purchase = new HashMap<String, String>();
        purchase.put("productId", productId);
        purchase.put("purchaseToken", purchaseToken);
        owned.put(purchaseToken, new JSONObject(purchase).toString());
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type,
            String continuationToken) {
        Bundle bundle = response(RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(owned.values()));
        return bundle;
    }

    @Override
    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return owned.remove(purchaseToken) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt(RESPONSE_CODE, code);
        return bundle;
    }
}
