/*
 * Lists the products of a single OrderProduct, given to the constructor, in the shared
 * product-list layout through a SpotProductTheme1Controller. The spot product and the sort ID
 * reach the controller only when it is first created. Later view rebuilds point the existing
 * controller at the new block and resume it. No FilterEvent is attached to the block here.
 */
package com.obvofen.theme.matrixtheme.category.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.config.Rconfig;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.theme.matrixtheme.category.block.ProductListTheme1Block;
import com.obvofen.theme.matrixtheme.category.controller.SpotProductTheme1Controller;
import com.obvofen.theme.matrixtheme.home.entity.OrderProduct;

public class SpotProductTheme1Fragment extends SimiFragment {

    protected ProductListTheme1Block mBlock;
    protected SpotProductTheme1Controller mController;
    protected OrderProduct mSpotProduct;
    protected String mSortId = "None";

    public SpotProductTheme1Fragment(OrderProduct spotProduct) {
        mSpotProduct = spotProduct;
    }

    /**
     * Set ID for order
     */
    public void setSort(String mSortId) {
        this.mSortId = mSortId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setScreenName("Product List Screen");
        View view = inflater.inflate(
                Rconfig.getInstance().layout("theme1_productlist_layout"), null);
        Context context = getActivity();
        mBlock = new ProductListTheme1Block(view, context);
        mBlock.initView();
        // A new controller is set up and started once; on rebuilds the same controller only gets
        // the new block as delegate and resumes.
        if (mController == null) {
            mController = new SpotProductTheme1Controller(context);
            mController.setSpotProduct(mSpotProduct);
            mController.setDelegate(mBlock);
            mController.setmSortType(mSortId);
            mController.onStart();
        } else {
            mController.setDelegate(mBlock);
            mController.onResume();
        }
        // The scroll and sort listeners come from whichever controller exists now, so each new
        // block gets them.
        mBlock.setOnScrollGrid(mController.getOnScrollGrid());
        mBlock.setOnClickSort(mController.getOnClickSort());

        return view;
    }

}
