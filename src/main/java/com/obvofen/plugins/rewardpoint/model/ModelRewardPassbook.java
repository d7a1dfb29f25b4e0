package com.obvofen.plugins.rewardpoint.model;

import com.obvofen.core.base.model.SimiModel;

/**
 * The customer's points history, oldest first.
 */
public class ModelRewardPassbook extends SimiModel {

    @Override
    protected void setUrlAction() {
        url_action = "rewardpoint/passbook";
    }
}
