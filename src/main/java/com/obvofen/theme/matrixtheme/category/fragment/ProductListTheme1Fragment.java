/*
 * Shows one category's product list. onCreateView inflates the shared list layout, wraps it in a
 * ProductListTheme1Block and links that block to a ProductListTheme1Controller, which loads and
 * serves the products. The name and ID from the constructor, and any sort ID set earlier, reach
 * the controller only when the controller is first created. So setSort has to be called before the
 * first onCreateView to have any effect.
 */
package com.obvofen.theme.matrixtheme.category.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.config.DataLocal;
import com.obvofen.config.Rconfig;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.catalog.filters.FilterEvent;
import com.obvofen.theme.matrixtheme.category.block.ProductListTheme1Block;
import com.obvofen.theme.matrixtheme.category.controller.ProductListTheme1Controller;

import org.json.JSONObject;

public class ProductListTheme1Fragment extends SimiFragment {

    protected ProductListTheme1Block mBlock;
    protected ProductListTheme1Controller mController;
    protected JSONObject jsonFilter;
    protected String mName;
    protected String mID;
    /**
     * "None" is the sort value handed to the controller when setSort was not called first.
     */
    protected String mSortId = "None";

    public ProductListTheme1Fragment(String name, String id) {
        mName = name;
        mID = id;
    }

    /**
     * Set json filter
     *
     * @param json
     */
    public void setJSONFilter(JSONObject json) {
        jsonFilter = json;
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
        Log.e("ProductListTheme1Fragment", "onCreateView");

        setScreenName("Product List Screen");
        View view = inflater.inflate(
                Rconfig.getInstance().layout("theme1_productlist_layout"), null);
        final Context context = getActivity();
        mBlock = new ProductListTheme1Block(view, context);
        mBlock.initView();
        // The controller survives view rebuilds. On the first build it gets the category, block
        // and sort and is started. A later rebuild only points it at the new block, attaches a
        // fresh FilterEvent and resumes it with its existing data.
        if (mController == null) {
            mController = new ProductListTheme1Controller(context);
            FilterEvent filter = new FilterEvent(mController);
            mBlock.setFilterEvent(filter);
            mController.setCategory(mName, mID);
            mController.setDelegate(mBlock);
            mController.setmSortType(mSortId);
            mController.onStart();
        } else {
            mController.setDelegate(mBlock);
            FilterEvent filter = new FilterEvent(mController);
            mBlock.setFilterEvent(filter);
            mController.onResume();
        }
        // Runs on every view build, so DataLocal always holds the ID and name of the category
        // shown last.
        DataLocal.saveCateID(mID, mName);
        // Set after the branch because both paths end with a usable controller, and the new block
        // needs the controller's scroll and sort listeners each time.
        mBlock.setOnScrollGrid(mController.getOnScrollGrid());
        mBlock.setOnClickSort(mController.getOnClickSort());

        return view;
    }

    @Override
    public void onResume() {
        Log.e("ProductListTheme1Fragment", "onResume");
        // The controller is resumed here only when it reports a return from filtering; otherwise
        // the data from onCreateView stays as it is.
        if (mController.isBackFilter()) {
            mController.onResume();
        }
        super.onResume();
    }

}
