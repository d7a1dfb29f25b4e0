/*
 * Loads the products of one spot entry through the inherited paging and sort flow, using a
 * SpotProductTheme1Model keyed by that entry's spot key. setSpotProduct must be called before
 * onStart, because both request methods read the key from mSpotProduct. No category or filter
 * parameters are sent.
 */
package com.obvofen.theme.matrixtheme.category.controller;

import android.content.Context;

import com.obvofen.core.base.delegate.ModelDelegate;
import com.obvofen.theme.matrixtheme.category.model.SpotProductTheme1Model;
import com.obvofen.theme.matrixtheme.home.entity.OrderProduct;

public class SpotProductTheme1Controller extends ProductListTheme1Controller{

	protected OrderProduct mSpotProduct;

	public SpotProductTheme1Controller(Context context) {
		super(context);
	}

	public void setSpotProduct(OrderProduct spot) {
		this.mSpotProduct = spot;
	}

	/**
	 * Creates a new model for each fresh load, sending the current offset, which the sort and
	 * resume paths reset to 0 first.
	 */
	@Override
	protected void requestListProduct() {
		this.mDelegate.showLoading();
		this.mModel = new SpotProductTheme1Model();
		this.mModel.addParam("key", mSpotProduct.getSpotKey());
		this.mModel.addParam("offset", String.valueOf(mCurrentOffset));
		this.mModel.addParam("limit", String.valueOf(limit));
		this.mModel.addParam("sort_option", this.mSortType);
		this.mModel.addParam("width", "300");
		this.mModel.addParam("height", "300");
		this.mModel.setDelegate(new ModelDelegate() {
			public void callBack(String message, boolean status) {
				mDelegate.dismissLoading();
				mDelegate.removeFooterView();
				if (status) {
					resultNumber = message;
					mDelegate.setQty(resultNumber);
					mDelegate.updateView(mModel.getCollection());
				}
			}
		});

		this.mModel.request();
	}

	/**
	 * Sends the next page through the model from requestListProduct with the same key and sort;
	 * isOnscroll is set again only on success.
	 */
	@Override
	protected void requestMoreListProduct() {
		mDelegate.addFooterView();
		this.mModel.addParam("key", mSpotProduct.getSpotKey());
		this.mModel.addParam("offset", String.valueOf(mCurrentOffset));
		this.mModel.addParam("limit", String.valueOf(limit));
		this.mModel.addParam("sort_option", this.mSortType);
		this.mModel.addParam("width", "300");
		this.mModel.addParam("height", "300");
		this.mModel.setDelegate(new ModelDelegate() {
			public void callBack(String message, boolean status) {
				mDelegate.removeFooterView();
				if (status) {
					resultNumber = message;
					mDelegate.setQty(resultNumber);
					mDelegate.updateView(mModel.getCollection());
					isOnscroll = true;
				}
			}
		});

		this.mModel.request();
	}
}
