/*
 * Requests "checkout/review" and, besides the usual collection, parses the answer's "total" object
 * into a TotalPrice.
 */
package com.obvofen.core.checkout.model;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.checkout.entity.TotalPrice;

/**
 * The review of the current cart: its payment methods, and the totals.
 */
public class ReviewOrderModel extends SimiModel {
    protected TotalPrice mTotalPrice;

    @Override
    protected void setUrlAction() {
        url_action = "checkout/review";
    }

    @Override
    protected void paserData() {
        super.paserData();
        // A new TotalPrice is built on each parse, so totals from an older answer never remain.
        mTotalPrice = new TotalPrice();
        mTotalPrice.setJSONObject(mJSON.optJSONObject("total"));
    }

    public TotalPrice getTotalPrice() {
        return mTotalPrice;
    }
}
