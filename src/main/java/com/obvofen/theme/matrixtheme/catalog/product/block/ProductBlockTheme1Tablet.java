/*
 * Fills a tablet product screen with a product's name, manufacturer, image pager, star rating and
 * review count, finding each widget by a string id resolved through Rconfig. The controller calls
 * showImageInfor once product data has loaded. That method sets the text widgets, then passes the
 * image array to showImage. showImage builds a fragment adapter from the two fragment managers
 * given at construction and binds a vertical circle indicator to the pager. The filled stars and
 * the indicator both take the configured main color.
 */
package com.obvofen.theme.matrixtheme.catalog.product.block;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obvofen.common.Utils;
import com.obvofen.config.Config;
import com.obvofen.config.Rconfig;
import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.catalog.product.entity.Product;
import com.obvofen.theme.matrixtheme.adapter.Theme1TabletFragmentAdapterI;
import com.obvofen.theme.matrixtheme.catalog.product.delegate.ProductDelegateTheme1Tablet;
import com.viewpagerindicator.CirclePageIndicator;

public class ProductBlockTheme1Tablet extends SimiBlock implements ProductDelegateTheme1Tablet {

	/**
	 * Both managers are stored only to be handed unchanged to a new image adapter each time
	 * showImage runs.
	 */
	protected FragmentManager mFragmentChild;
	protected FragmentManager mFragmentManager;

	public ProductBlockTheme1Tablet(View view, Context context,
			FragmentManager fragmentChild, FragmentManager fragmentManager) {
		super(view, context);
		this.mFragmentChild = fragmentChild;
		this.mFragmentManager = fragmentManager;
	}

	@Override
	public boolean isShown() {
		return this.mView.isShown();
	}

	@Override
	public void showImageInfor(Product product) {
		String product_name = product.getName();
		TextView tv_name = (TextView) mView.findViewById(Rconfig.getInstance()
				.id("tv_name"));
		// The name is parsed as HTML inside bold tags, so any markup already in the name is
		// rendered as well.
		tv_name.setText(Html.fromHtml("<b>" + product_name + "</b>"));

		String manufacture = product.getManufacturer();
		TextView tv_manufacture = (TextView) mView.findViewById(Rconfig
				.getInstance().id("tv_manufacturer"));
		// Visibility is set in both branches, so a view that was hidden for one product shows
		// again for the next product that has a manufacturer.
		if (!Utils.validateString(manufacture)) {
			tv_manufacture.setVisibility(View.GONE);
		} else {
			tv_manufacture.setVisibility(View.VISIBLE);
			tv_manufacture.setText(manufacture);
		}

		String[] images = product.getImages();
		this.showImage(images);

		RatingBar rate_bar = (RatingBar) mView.findViewById(Rconfig
				.getInstance().id("rt_star"));
		// This assumes the rating bar's progress drawable is a LayerDrawable with at least three
		// layers; only layer 2, the filled stars in the standard layout, is tinted.
		LayerDrawable stars = (LayerDrawable) rate_bar.getProgressDrawable();
		stars.getDrawable(2).setColorFilter(
				Config.getInstance().getColorMain(), PorterDuff.Mode.SRC_ATOP);
		rate_bar.setRating(product.getRate());

		TextView tv_qty = (TextView) mView.findViewById(Rconfig.getInstance()
				.id("tv_qty"));
		// A review count of 12 is shown as "(12)".
		tv_qty.setText("(" + product.getReviewNumber() + ")");
	}

	protected void showImage(String[] images) {
		// A new adapter is built on every call and replaces whatever adapter the pager had.
		Theme1TabletFragmentAdapterI mAdapter = new Theme1TabletFragmentAdapterI(
				mFragmentChild, images, mFragmentManager);
		ViewPager mPager = (ViewPager) mView.findViewById(Rconfig
				.getInstance().id("pager"));
		mPager.setAdapter(mAdapter);
		CirclePageIndicator mIndicator = (CirclePageIndicator) mView
				.findViewById(Rconfig.getInstance().id("indicator"));
		mIndicator.setFillColor(Config.getInstance().getColorMain());
		mIndicator.setViewPager(mPager);
		mIndicator.setOrientation(LinearLayout.VERTICAL);
	}
}
