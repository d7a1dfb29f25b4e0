/*
 * Shows search results in the shared product-list layout, driven by a SearchTheme1Controller. The
 * query, category and sort are kept in fields set through setQuery, setCateID and setSort. They
 * are copied into the controller only when onCreateView first creates it, so calls made after that
 * do not reach an existing controller. Later view rebuilds reuse the controller, attach it to the
 * new block with a fresh FilterEvent and resume it.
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
import com.obvofen.theme.matrixtheme.category.controller.SearchTheme1Controller;

public class SearchTheme1Fragment extends SimiFragment {
    protected ProductListTheme1Block mBlock = null;
    protected SearchTheme1Controller mController = null;
    protected String mQuery;
    /**
     * "-1" and an empty name are what the controller receives when setCateID was never called.
     */
    protected String mCatID = "-1";
    protected String mCatName = "";

    protected String mSortID = "None";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        setScreenName("Product List Screen");

        View view = inflater.inflate(
                Rconfig.getInstance().layout("theme1_productlist_layout"), null);

        final Context context = getActivity();
        mBlock = new ProductListTheme1Block(view, context);
        mBlock.initView();
        // First build: the controller is configured with query, category and sort, then started.
        // Rebuild: only the delegate and filter are renewed before resuming.
        if (mController == null) {
            mController = new SearchTheme1Controller(context);
            FilterEvent filter = new FilterEvent(mController);
            mBlock.setFilterEvent(filter);
            mController.setDelegate(mBlock);
            mController.setmQuery(mQuery);
            mController.setCategory(mCatName, mCatID);
            mController.setmSortType(mSortID);
            mController.onStart();
        } else {
            mController.setDelegate(mBlock);
            FilterEvent filter = new FilterEvent(mController);
            mBlock.setFilterEvent(filter);
            mController.onResume();
        }
        // These listeners are taken from the controller after either branch, so every new block
        // gets them.
        mBlock.setOnScrollGrid(mController.getOnScrollGrid());
        mBlock.setOnClickSort(mController.getOnClickSort());

        return view;
    }

    /**
     * Set q for search
     */
    public void setQuery(String query) {
        this.mQuery = query;
    }

    /**
     * Set Cat ID
     */
    public void setCateID(String mCatID) {
        this.mCatID = mCatID;
        // The name comes from DataLocal at the moment of this call, not from the caller, so it is
        // whatever DataLocal holds then.
        this.mCatName = DataLocal.getCatName();
    }

    /**
     * Set ID for order
     */
    public void setSort(String mSortId) {
        this.mSortID = mSortId;
    }

    @Override
    public void onResume() {
        Log.e("ProductListTheme1Fragment", "onResume");
        // The controller is resumed only after a return from filtering; other resumes keep the
        // current results.
        if (mController.isBackFilter()) {
            mController.onResume();
        }
        super.onResume();
    }

}
