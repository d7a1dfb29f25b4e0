/*
 * Applies a number of reward points during order review and refreshes the total. The constructor
 * stores the point count and takes the delegate, view and context from a CacheBlock. onStart then
 * requests ModelRewardPoint with that count and shows a loading dialog until the callback.
 */
package com.obvofen.plugins.rewardpoint.controller;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.obvofen.core.base.delegate.ModelDelegate;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.checkout.controller.ReviewOrderController;
import com.obvofen.core.checkout.delegate.ReviewOrderDelegate;
import com.obvofen.event.block.CacheBlock;
import com.obvofen.plugins.rewardpoint.model.ModelRewardPoint;

public class RewardPointController extends ReviewOrderController {

	private Context mContext;
	private View mView;
	LinearLayout ll_layout_price;
	protected int mTextSize = 16;
	protected String mColorLabel = "#000000";
	protected String mColorPrice = "red";

	private int point;

	public RewardPointController(int point, CacheBlock cacheBlock) {
		super();
		this.point = point;
		// The cast requires the block to be a ReviewOrderDelegate; any other type throws
		// ClassCastException here.
		this.mDelegate = (ReviewOrderDelegate) cacheBlock.getBlock();
		this.mView = cacheBlock.getView();
		this.mContext = cacheBlock.getContext();
	}

	@Override
	public void onStart() {
		final ModelRewardPoint model = new ModelRewardPoint();
		mDelegate.showDialogLoading();
		ModelDelegate delegate = new ModelDelegate() {

			@Override
			public void callBack(String message, boolean isSuccess) {
				// The dialog is dismissed before the branch, so it closes on both success and
				// failure.
				mDelegate.dismissDialogLoading();
				if (isSuccess) {
					mtotalPrice = model.getTotalPrice();
					mDelegate.setTotalPrice(mtotalPrice);
				} else {
					SimiManager.getIntance().showNotify(message);
				}

			}
		};
		// ruleid is always "rate". The point count is sent as its decimal string, so 150 becomes
		// "150".
		model.addParam("ruleid", "rate");
		model.addParam("usepoint", point + "");
		model.setDelegate(delegate);
		model.request();

	}

	@Override
	public void onResume() {

	}

}
