/*
 * Turns a tap on a product list row into the product detail screen of the product at that
 * position.
 */
package com.obvofen.core.home.controller;

import android.view.View;
import android.widget.AdapterView;

import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.catalog.product.entity.Product;
import com.obvofen.theme.matrixtheme.catalog.product.fragment.ProductDetailTheme1Fragment;

import java.util.ArrayList;

/**
 * Opens the detail of the tapped product.
 */
public class ProductListListenerController {
    /**
     * Must hold the products in the adapter's row order; it is empty until setProductList is
     * called.
     */
    protected ArrayList<Product> mProducts = new ArrayList<>();

    public void setProductList(ArrayList<Product> products) {
        // Keeps the caller's list, not a copy, so later changes to that list are seen by taps.
        mProducts = products;
    }

    public AdapterView.OnItemClickListener createTouchProductList() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A list with a footer counts it as a row; it opens nothing.
                if (position < mProducts.size()) {
                    // The product is looked up by the tapped position, and its id opens the detail
                    // fragment.
                    SimiManager.getIntance().replaceFragment(
                            new ProductDetailTheme1Fragment(mProducts.get(position).getId()));
                }
            }
        };
    }
}
