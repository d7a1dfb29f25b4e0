/*
 * Fills the rg_payment RadioGroup with one RadioButton per payment-method entity, each labelled
 * with the "title" of its JSON. Every drawView clears the group first, so drawing again replaces
 * the buttons rather than adding to them. initView must run before drawView.
 */
package com.obvofen.theme.matrixtheme.checkout.block;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvofen.config.Rconfig;
import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiEntity;

/**
 * The payment methods of the order, one of them chosen.
 */
public class PaymentMethodBlockTheme1 extends SimiBlock {
    protected RadioGroup rg_payment;

    public PaymentMethodBlockTheme1(View view, Context context) {
        super(view, context);
    }

    @Override
    public void initView() {
        rg_payment = (RadioGroup) mView.findViewById(Rconfig.getInstance().id("rg_payment"));
    }

    @Override
    public void drawView(SimiCollection collection) {
        rg_payment.removeAllViews();
        for (SimiEntity method : collection.getCollection()) {
            RadioButton button = new RadioButton(mContext);
            button.setText(method.getJSONObject().optString("title"));
            rg_payment.addView(button);
        }
    }
}
