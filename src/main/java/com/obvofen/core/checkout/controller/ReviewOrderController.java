/*
 * Loads the order review with ReviewOrderModel and splits its answer between two delegates: the
 * totals go to the review delegate and the collection to the payment delegate. A blocking loading
 * dialog spans the request, and a failure only shows the server message. Both delegates must be
 * set before onStart.
 */
package com.obvofen.core.checkout.controller;

import com.obvofen.core.base.controller.SimiController;
import com.obvofen.core.base.delegate.ModelDelegate;
import com.obvofen.core.base.delegate.SimiDelegate;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.checkout.delegate.ReviewOrderDelegate;
import com.obvofen.core.checkout.entity.TotalPrice;
import com.obvofen.core.checkout.model.ReviewOrderModel;

/**
 * Requests the review of the cart: the totals go to the review block, the payment methods to the
 * payment block.
 */
public class ReviewOrderController extends SimiController {
    protected ReviewOrderDelegate mDelegate;
    protected SimiDelegate mPaymentDelegate;
    /**
     * The totals from the last successful answer; it is null before the first one arrives.
     */
    protected TotalPrice mtotalPrice;

    public void setDelegate(ReviewOrderDelegate delegate) {
        mDelegate = delegate;
    }

    public void setPaymentDelegate(SimiDelegate delegate) {
        mPaymentDelegate = delegate;
    }

    @Override
    public void onStart() {
        final ReviewOrderModel model = new ReviewOrderModel();
        mModel = model;
        // The dialog is dismissed in the callback on success and on failure alike.
        mDelegate.showDialogLoading();
        model.setDelegate(new ModelDelegate() {
            @Override
            public void callBack(String message, boolean isSuccess) {
                mDelegate.dismissDialogLoading();
                if (isSuccess) {
                    mtotalPrice = model.getTotalPrice();
                    mDelegate.setTotalPrice(mtotalPrice);
                    // The payment delegate gets the model's whole collection as its data.
                    mPaymentDelegate.updateView(model.getCollection());
                } else {
                    SimiManager.getIntance().showNotify(message);
                }
            }
        });
        model.request();
    }

    @Override
    public void onResume() {
        // Resuming the screen requests the review again, so the totals follow any cart changes.
        onStart();
    }
}
