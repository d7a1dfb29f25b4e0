/*
 * Logs its construction, builds a ReviewOrderBlockTheme1 on the given view and context, and passes
 * that block to the supplied CacheBlock through setBlock.
 */
package com.obvofen.theme.matrixtheme.checkout.block;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.obvofen.event.block.CacheBlock;

public class ReviewOrderBlockTheme1Event {

    public ReviewOrderBlockTheme1Event(View view, Context context, CacheBlock cache) {

        Log.e("ReviewOrderBlockTheme1Event", "ReviewOrderBlockTheme1Event");

        ReviewOrderBlockTheme1 block = new ReviewOrderBlockTheme1(view,
                context);
        cache.setBlock(block);
    }

}
