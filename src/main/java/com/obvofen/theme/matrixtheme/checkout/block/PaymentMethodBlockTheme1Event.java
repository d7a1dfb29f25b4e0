/*
 * Creates a PaymentMethodBlockTheme1 on the given view and context and hands it to the supplied
 * CacheBlock through setBlock.
 */
package com.obvofen.theme.matrixtheme.checkout.block;

import android.content.Context;
import android.view.View;

import com.obvofen.event.block.CacheBlock;

public class PaymentMethodBlockTheme1Event {

    public PaymentMethodBlockTheme1Event(View view, Context context, CacheBlock cache) {

        PaymentMethodBlockTheme1 block = new PaymentMethodBlockTheme1(view,
                context);
        cache.setBlock(block);
    }

}
