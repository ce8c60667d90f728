/*
 * Stand-in for the in-app billing helper: the store's billing service is not here, so a purchase that
 * is launched answers unpaid. A purchase is made only by the store's answer coming in through
 * handleActivityResult.
 */
package com.ralrenix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;

public class IabHelper {
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private final Inventory owned = new Inventory();
    private boolean setupDone;
    private int requestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    /**
     * Context and key are ignored, while the real helper keeps the key to verify purchase
     * signatures.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        setupDone = true;
        listener.onIabSetupFinished(new IabResult(true));
    }

    public void dispose() {
        setupDone = false;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        if (!setupDone) throw new IllegalStateException("IAB helper is not set up.");
        this.requestCode = requestCode;
        purchaseListener = listener;
        // Answers unpaid at once, where the real helper opens the store's purchase screen.
        listener.onIabPurchaseFinished(new IabResult(false), null);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != this.requestCode) return false;
        String json = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        Purchase purchase = null;
        if (resultCode == Activity.RESULT_OK && json != null) {
            try {
                purchase = new Purchase(json);
                owned.purchases.put(purchase.sku, purchase);
            } catch (JSONException e) {
                // not a purchase: answered as a failure
            }
        }
        purchaseListener.onIabPurchaseFinished(new IabResult(purchase != null), purchase);
        return true;
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        // Answers at once on the caller's thread; the real helper queries on a background thread.
        listener.onQueryInventoryFinished(new IabResult(true), owned);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        boolean owns = purchase != null && owned.purchases.remove(purchase.sku, purchase);
        listener.onConsumeFinished(purchase, new IabResult(owns));
    }
}
