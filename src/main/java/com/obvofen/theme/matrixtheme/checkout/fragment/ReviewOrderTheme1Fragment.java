/*
 * Builds no blocks of its own: it sends two events, each with an empty CacheBlock, and relies on
 * their listeners to put the review block and the payment block into them. Both blocks are then
 * initialised, the plug-ins get the review cache through a third event, and a
 * ReviewOrderController starts with the review block as its delegate and the payment block as its
 * payment delegate.
 */
package com.obvofen.theme.matrixtheme.checkout.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.config.Rconfig;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.checkout.controller.ReviewOrderController;
import com.obvofen.core.checkout.delegate.ReviewOrderDelegate;
import com.obvofen.event.block.CacheBlock;
import com.obvofen.event.block.EventBlock;

/**
 * The review screen: the registered blocks show the totals and the payment methods, and the
 * plug-ins add their parts.
 */
public class ReviewOrderTheme1Fragment extends SimiFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setScreenName("Review Order Screen");
        View view = inflater.inflate(Rconfig.getInstance().layout("theme1_review_order_layout"), null);
        Context context = getActivity();
        CacheBlock review = new CacheBlock(view, context, null);
        new EventBlock().dispatchEvent("ReviewOrderFragment.ReviewOrderBlock", view, context, review);
        CacheBlock payment = new CacheBlock(view, context, null);
        new EventBlock().dispatchEvent("ReviewOrderFragment.PaymentMethodBlock", view, context, payment);
        // getBlock is used without a null check, so a listener of each event must have set a
        // block.
        review.getBlock().initView();
        payment.getBlock().initView();
        // The plug-in event is sent after both blocks are initialised and before the controller
        // starts.
        new EventBlock().dispatchEvent("ReviewOrderFragment.Plugin", review);

        ReviewOrderController controller = new ReviewOrderController();
        // The review block must implement ReviewOrderDelegate or this cast throws.
        controller.setDelegate((ReviewOrderDelegate) review.getBlock());
        controller.setPaymentDelegate(payment.getBlock());
        controller.onStart();
        return view;
    }
}
