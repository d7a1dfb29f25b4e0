/*
 * On start, creates a ModelRewardPassbook and sends its request with an empty callback, so neither
 * success nor failure is acted on here. onResume does nothing.
 */
package com.obvofen.plugins.rewardpoint.controller;

import com.obvofen.core.base.controller.SimiController;
import com.obvofen.core.base.delegate.ModelDelegate;
import com.obvofen.plugins.rewardpoint.model.ModelRewardPassbook;

public class RewardPassbookController extends SimiController {

    @Override
    public void onStart() {
        mModel = new ModelRewardPassbook();
        ModelDelegate delegate = new ModelDelegate() {

            @Override
            public void callBack(String message, boolean isSuccess) {

            }
        };
        mModel.setDelegate(delegate);
        mModel.request();
    }

    @Override
    public void onResume() {

    }
}
