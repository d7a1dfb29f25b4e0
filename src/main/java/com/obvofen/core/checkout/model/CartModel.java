package com.obvofen.core.checkout.model;

import com.obvofen.config.Constants;
import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.checkout.entity.Cart;
import com.obvofen.core.checkout.entity.TotalPrice;

/**
 * The server's cart: get, add, update or clear it; every answer holds the items and totals.
 */
public class CartModel extends SimiModel {
    protected TotalPrice mTotalPrice;

    @Override
    protected void setUrlAction() {
        url_action = "cart/get";
    }

    public void setAction(String action) {
        url_action = "cart/" + action;
    }

    @Override
    protected void paserData() {
        collection = new SimiCollection();
        collection.getCollection().addAll(parse(mJSON.optJSONArray(Constants.DATA), Cart.class));
        mTotalPrice = new TotalPrice();
        mTotalPrice.setJSONObject(mJSON.optJSONObject("total"));
    }

    public TotalPrice getTotalPrice() {
        return mTotalPrice;
    }
}
