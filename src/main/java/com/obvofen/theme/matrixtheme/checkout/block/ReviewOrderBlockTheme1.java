/*
 * Meets ReviewOrderDelegate by passing the loading calls on to SimiBlock's showLoading and
 * dismissLoading, and by drawing the totals into the tbl_review_price table through
 * TotalPriceView.show. initView must run before setTotalPrice, because the table is looked up
 * there.
 */
package com.obvofen.theme.matrixtheme.checkout.block;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;

import com.obvofen.config.Rconfig;
import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.checkout.block.TotalPriceView;
import com.obvofen.core.checkout.delegate.ReviewOrderDelegate;
import com.obvofen.core.checkout.entity.TotalPrice;

/**
 * The totals of the order under review.
 */
public class ReviewOrderBlockTheme1 extends SimiBlock implements ReviewOrderDelegate {
    protected TableLayout tbl_price;

    public ReviewOrderBlockTheme1(View view, Context context) {
        super(view, context);
    }

    @Override
    public void initView() {
        tbl_price = (TableLayout) mView.findViewById(Rconfig.getInstance().id("tbl_review_price"));
    }

    @Override
    public void showDialogLoading() {
        showLoading();
    }

    @Override
    public void dismissDialogLoading() {
        dismissLoading();
    }

    @Override
    public void setTotalPrice(TotalPrice totalPrice) {
        TotalPriceView.show(mContext, tbl_price, totalPrice);
    }
}
