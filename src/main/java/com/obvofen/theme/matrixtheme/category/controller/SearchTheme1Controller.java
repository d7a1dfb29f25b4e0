/*
 * Runs the same paging, sort and filter flow as ProductListTheme1Controller but fetches keyword
 * search results from a SearchModel. The query must be set through setmQuery before onStart, since
 * both request methods send it as key_word. Image sizes come from Config rather than a fixed 300.
 */
package com.obvofen.theme.matrixtheme.category.controller;

import android.content.Context;
import android.util.Log;

import com.obvofen.config.Config;
import com.obvofen.core.base.delegate.ModelDelegate;
import com.obvofen.core.catalog.search.model.SearchModel;

public class SearchTheme1Controller extends ProductListTheme1Controller{

	protected String mQuery;

	public SearchTheme1Controller(Context context) {
		super(context);
	}

	public void setmQuery(String query) {
		this.mQuery = query;
	}

	/**
	 * Builds a new SearchModel for each fresh load. category_id is sent only when a category was
	 * set, since "-1" is the unset value.
	 */
	@Override
	protected void requestListProduct() {
		this.mDelegate.showLoading();
		ModelDelegate delegate = new ModelDelegate() {
			public void callBack(String message, boolean status) {
				mDelegate.dismissLoading();
				mDelegate.removeFooterView();
				if (status) {
					resultNumber = message;
					mDelegate.setQty(resultNumber);
					mDelegate.updateView(mModel.getCollection());
				} else {
					Log.e(this.getClass().getName(), "FAIL" + message);
				}
			}
		};

		this.mModel = new SearchModel();
		this.mModel.setDelegate(delegate);
		this.mModel.addParam("key_word", mQuery);
		this.mModel.addParam("offset", String.valueOf(mCurrentOffset));
		this.mModel.addParam("limit", String.valueOf(limit));
		if (!this.mID.equals("-1")) {

			this.mModel.addParam("category_id", this.mID);
		}
		if (jsonFilter != null) {
			this.mModel.addParam("filter", jsonFilter);
		}
		this.mModel.addParam("sort_option", this.mSortType);
		this.mModel.addParam("width", Config.getInstance().getWidthImage());
		this.mModel.addParam("height", Config.getInstance().getHeightImage());
		this.mModel.request();

	}

	/**
	 * Reuses the SearchModel from requestListProduct with the advanced offset; paging reopens only
	 * when this page succeeds.
	 */
	@Override
	protected void requestMoreListProduct() {
		mDelegate.addFooterView();
		ModelDelegate delegate = new ModelDelegate() {
			public void callBack(String message, boolean status) {
				mDelegate.removeFooterView();
				if (status) {
					resultNumber = message;
					mDelegate.setQty(resultNumber);
					mDelegate.updateView(mModel.getCollection());
					isOnscroll = true;
				} else {
					Log.e(this.getClass().getName(), "FAIL" + message);
				}
			}
		};

		this.mModel.setDelegate(delegate);
		this.mModel.addParam("key_word", mQuery);
		this.mModel.addParam("offset", String.valueOf(mCurrentOffset));
		this.mModel.addParam("limit", String.valueOf(limit));
		if (!this.mID.equals("-1")) {
			this.mModel.addParam("category_id", mID);
		}
		this.mModel.addParam("sort_option", this.mSortType);
		this.mModel.addParam("width", Config.getInstance().getWidthImage());
		this.mModel.addParam("height", Config.getInstance().getHeightImage());
		this.mModel.request();
	}
}
