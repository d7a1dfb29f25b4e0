/*
 * Talks to the server's cart endpoints. The action picks the "cart/..." path, each answer's
 * collection is parsed into Cart items, and the "total" object becomes a TotalPrice.
 */
package com.obvofen.core.checkout.model;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.base.model.entity.SimiEntity;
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
        // Replaces the default path; for example, "update" becomes "cart/update". It must be
        // called before request.
        url_action = "cart/" + action;
    }

    @Override
    protected void paserData() {
        super.paserData();
        mTotalPrice = new TotalPrice();
        // The totals are rebuilt on every parse, so they always belong to the latest answer.
        mTotalPrice.setJSONObject(mJSON.optJSONObject("total"));
    }

    @Override
    protected Class<? extends SimiEntity> getEntityType() {
        return Cart.class;
    }

    public TotalPrice getTotalPrice() {
        return mTotalPrice;
    }
}
