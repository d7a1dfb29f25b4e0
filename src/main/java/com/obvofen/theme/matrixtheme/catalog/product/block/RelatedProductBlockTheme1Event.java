/*
 * Builds the themed related-product block for the given view and context, then stores it in the
 * supplied CacheBlock for the caller to retrieve.
 */
package com.obvofen.theme.matrixtheme.catalog.product.block;

import android.content.Context;
import android.view.View;

import com.obvofen.event.block.CacheBlock;

public class RelatedProductBlockTheme1Event {
	public RelatedProductBlockTheme1Event(View view, Context context,
			CacheBlock cache) {
		RelatedProductBlockTheme1 related_block = new RelatedProductBlockTheme1(
				view, context);
		cache.setBlock(related_block);
	}
}
