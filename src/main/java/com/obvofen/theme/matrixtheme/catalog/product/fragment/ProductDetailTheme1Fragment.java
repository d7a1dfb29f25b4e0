/*
 * Builds the tablet product view and hands it to a ProductBlockTheme1Tablet along with both the
 * child and the parent fragment manager, then drives the block with a
 * ProductControllerTheme1Tablet. The controller is kept across rebuilds of the view. The first
 * build creates it, gives it the product id and starts it. Later builds only point it at the new
 * block and call onResume, so the product is not set up again.
 */
package com.obvofen.theme.matrixtheme.catalog.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.config.Rconfig;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.theme.matrixtheme.catalog.product.block.ProductBlockTheme1Tablet;
import com.obvofen.theme.matrixtheme.catalog.product.controller.ProductControllerTheme1Tablet;

/**
 * The tablet product detail: header and image pager, then the sub-detail below.
 */
public class ProductDetailTheme1Fragment extends SimiFragment {
    protected String mID;
    protected ProductControllerTheme1Tablet mController;

    public ProductDetailTheme1Fragment(String id) {
        mID = id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setScreenName("Product Detail Screen");
        View view = inflater.inflate(Rconfig.getInstance().layout("theme1_product_detail_layout"), null);
        ProductBlockTheme1Tablet block = new ProductBlockTheme1Tablet(view, getActivity(),
                getChildFragmentManager(), getFragmentManager());
        block.initView();
        // The first view build creates and starts the controller; a later one, such as when
        // returning to this fragment, reuses it with the new block.
        if (mController == null) {
            mController = new ProductControllerTheme1Tablet();
            mController.setDelegate(block);
            mController.setID(mID);
            mController.onStart();
        } else {
            mController.setDelegate(block);
            mController.onResume();
        }
        return view;
    }
}
