package com.obvofen.core.checkout.block;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TableLayout;

import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.checkout.controller.CartListenerController;
import com.obvofen.core.checkout.entity.TotalPrice;

/**
 * The cart screen's view; a theme lays it out. The listener controller is set before initView.
 */
public abstract class CartBlock extends SimiBlock {
    protected TableLayout layoutPrice;
    protected Button btn_Checkout;
    protected String message;
    protected CartListenerController mListenerController;

    public CartBlock(View view, Context context) {
        super(view, context);
    }

    public void setListenerController(CartListenerController controller) {
        mListenerController = controller;
    }

    /**
     * The server's note on the cart, set before the items are drawn.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void showTotalPrice(TotalPrice total) {
        TotalPriceView.show(mContext, layoutPrice, total);
    }

    public boolean isShown() {
        return mView.isShown();
    }

    public abstract void setListViewClicker(AdapterView.OnItemClickListener clicker);

    public abstract void setClearClicker(View.OnClickListener clicker);

    public abstract void setUpdateClicker(View.OnClickListener clicker);

    /**
     * Shows that the cart is empty.
     */
    public abstract void visiableView();
}
