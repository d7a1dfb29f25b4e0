package com.obvofen.core.checkout.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

/**
 * One item of the cart.
 */
public class Cart extends SimiEntity {
    protected int mQty = -1;

    public String getItemId() {
        return getString("item_id");
    }

    public String getProductId() {
        return getString("product_id");
    }

    public String getName() {
        return getString("name");
    }

    public double getPrice() {
        return mJSON.optDouble("price", 0);
    }

    public String getImage() {
        return getString("image");
    }

    /**
     * The quantity as edited, else as the server sent it.
     */
    public int getQty() {
        return mQty < 0 ? mJSON.optInt("qty") : mQty;
    }

    public void setQty(int qty) {
        mQty = qty;
    }
}
