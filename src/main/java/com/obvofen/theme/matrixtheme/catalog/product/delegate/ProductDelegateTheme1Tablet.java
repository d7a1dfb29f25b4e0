/*
 * Lets the tablet product controller check visibility and push a loaded product to the view.
 */
package com.obvofen.theme.matrixtheme.catalog.product.delegate;

import com.obvofen.core.base.delegate.SimiDelegate;
import com.obvofen.core.catalog.product.entity.Product;

public interface ProductDelegateTheme1Tablet extends SimiDelegate {
	boolean isShown();

	void showImageInfor(Product product);
}
