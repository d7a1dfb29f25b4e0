package com.obvofen.plugins.rewardpoint.model;

import com.obvofen.config.Constants;
import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.checkout.entity.TotalPrice;

/**
 * Spends reward points on the order; the reply is the order's new totals.
 */
public class ModelRewardPoint extends SimiModel {
    protected TotalPrice mTotalPrice;

    @Override
    protected void setUrlAction() {
        url_action = "rewardpoint/spend";
    }

    @Override
    protected void paserData() {
        mTotalPrice = new TotalPrice();
        mTotalPrice.setJSONObject(mJSON.optJSONArray(Constants.DATA).optJSONObject(0));
    }

    public TotalPrice getTotalPrice() {
        return mTotalPrice;
    }
}
