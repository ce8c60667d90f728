/* Stand-in for the in-app billing helper's purchase, read from the store's JSON. */
package com.ralrenix.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    final String sku;

    Purchase(String json) throws JSONException {
        sku = new JSONObject(json).getString("productId");
    }
}
