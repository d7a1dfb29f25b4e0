package com.obvofen.core.checkout.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

/**
 * The totals of a cart or an order.
 */
public class TotalPrice extends SimiEntity {
    /** The keys of the rows in the order they are shown, with their labels. */
    public static final String[][] ROWS = {{"sub_total", "Subtotal"}, {"tax", "Tax"},
            {"discount", "Discount"}, {"grand_total", "Grand Total"}};

    public double getValue(String key) {
        return mJSON.optDouble(key, 0);
    }
}
