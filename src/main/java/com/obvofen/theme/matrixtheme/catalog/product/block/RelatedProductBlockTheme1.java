/*
 * Replaces the inherited related-product list with one backed by the theme's
 * Theme1ProductListApdapter. An item-click listener is built from the same collection, so a tapped
 * position picks the product shown at that row.
 */
package com.obvofen.theme.matrixtheme.catalog.product.block;

import android.content.Context;
import android.view.View;

import com.obvofen.core.catalog.product.block.RelatedProductBlock;
import com.obvofen.core.catalog.product.entity.Product;
import com.obvofen.core.home.controller.ProductListListenerController;
import com.obvofen.theme.matrixtheme.adapter.Theme1ProductListApdapter;

import java.util.ArrayList;

public class RelatedProductBlockTheme1 extends RelatedProductBlock {

	public RelatedProductBlockTheme1(View view, Context context) {
		super(view, context);
	}

	@Override
	public void showRelatedProduct(ArrayList<Product> collection) {
		Theme1ProductListApdapter adapter = new Theme1ProductListApdapter(
				mContext, collection, true);
		lv_relatedProduct.setAdapter(adapter);
		ProductListListenerController listener = new ProductListListenerController();
		// The listener and the adapter must share one collection, or clicks would resolve to the
		// wrong product.
		listener.setProductList(collection);
		lv_relatedProduct.setOnItemClickListener(listener
				.createTouchProductList());
	}
}
