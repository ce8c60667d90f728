/* Stand-in for the in-app billing helper's inventory: the purchases owned, by product id. */
package com.ralrenix.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
