/*
 * Contract for a product-detail view that shows description and stock state, and accepts price and
 * option views built elsewhere.
 */
package com.obvofen.theme.matrixtheme.catalog.product.delegate;

import android.view.View;

import com.obvofen.core.base.delegate.SimiDelegate;
import com.obvofen.core.catalog.product.entity.Product;

public interface ProductDetailInforDelegate extends SimiDelegate{
    
	void showProductDetail(Product product);
	
    void onUpdatePriceView(View view);
    
    void onUpdateOptionView(View view);
    
}
