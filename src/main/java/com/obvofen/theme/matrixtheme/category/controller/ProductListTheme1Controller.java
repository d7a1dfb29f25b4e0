/*
 * Loads a category's products page by page and lets the user re-sort and filter them. onStart
 * builds the sort-click and scroll listeners, then requestListProduct creates a ListCategoryModel
 * and sends the first page. The scroll listener calls requestMoreListProduct, which reuses that
 * same model with a larger offset, so the first request must come before any paging. The fields
 * mCurrentOffset, mSortType, jsonFilter and resultNumber carry paging, sort, filter and
 * total-count state between requests. Filter callbacks only edit jsonFilter and set
 * is_back_filter, and the reload then happens in onResume; setDelegate must run before onStart,
 * since every request reports through mDelegate.
 */
package com.obvofen.theme.matrixtheme.category.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvofen.common.Utils;
import com.obvofen.config.Config;
import com.obvofen.config.DataLocal;
import com.obvofen.config.Rconfig;
import com.obvofen.core.base.controller.SimiController;
import com.obvofen.core.base.delegate.ModelDelegate;
import com.obvofen.core.catalog.category.delegate.CategoryDetailDelegate;
import com.obvofen.core.catalog.category.delegate.FilterRequestDelegate;
import com.obvofen.core.catalog.category.model.ListCategoryModel;
import com.obvofen.core.catalog.filters.entity.FilterEntity;
import com.obvofen.core.catalog.filters.entity.FilterState;
import com.obvofen.core.catalog.filters.entity.ValueFilterEntity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ProductListTheme1Controller is used to get list product by category
 */
public class ProductListTheme1Controller extends SimiController implements
		FilterRequestDelegate {

	/**
	 * Receives the loading, footer, count and product-list updates; it is set through setDelegate,
	 * which also picks the page size.
	 */
	protected CategoryDetailDelegate mDelegate;

	/**
	 * Set when a filter is added or cleared. onResume reads it to choose between a fresh reload
	 * from offset 0 and redisplaying the cached results, then clears it.
	 */
	protected boolean is_back_filter;

	/* Value sort */
	public static int SORT_POPULARITY = 0;
	public static int SORT_BRAND_AZ = 1;
	public static int SORT_BRAND_ZA = 2;
	public static int SORT_NAME_AZ = 3;
	public static int SORT_NAME_ZA = 4;

	protected String mName = "";
	/**
	 * Sent as category_id. SearchTheme1Controller treats the default "-1" as meaning no category.
	 */
	protected String mID = "-1";
	/**
	 * Sent as sort_option. It stays "SORT_NONE" until a sort row is tapped, then holds that row's
	 * constant as a string, e.g. "3" for the name A to Z row.
	 */
	protected String mSortType = "SORT_NONE";

	/**
	 * Item offset of the next page. It grows by limit on each scroll load and returns to 0 on a
	 * re-sort or a filter reload.
	 */
	protected int mCurrentOffset = 0;
	/**
	 * Page size; it is 16 until setDelegate chooses 16 on tablets or 8 on phones.
	 */
	protected int limit = 16;
	/**
	 * Total product count, taken from the message string of a successful callback. The scroll
	 * listener parses it to decide whether more pages exist.
	 */
	protected String resultNumber;
	/**
	 * Lets only one page request be in flight: it is cleared before requestMoreListProduct runs
	 * and set again only when that page succeeds.
	 */
	protected boolean isOnscroll = true;

	RelativeLayout rlt_name_az, rlt_name_za, rlt_brand_az, rlt_brand_za,
			rlt_popularity;
	ImageView img_name_az, img_name_za, img_brand_az, img_brand_za,
			img_popularity;

	protected boolean isSort = false;

	/**
	 * Index of the chosen sort, compared against the SORT_ constants to place the check mark in
	 * the sort dialog.
	 */
	protected int mCurentSort = SORT_POPULARITY;

	/**
	 * Map from attribute to value, sent as the filter param; null means no filter is sent.
	 */
	protected JSONObject jsonFilter;

	protected View.OnClickListener onClickSort;
	protected AbsListView.OnScrollListener OnScrollGrid;

	Context mContext;

	public ProductListTheme1Controller(Context context) {
		this.mContext = context;
	}

	public boolean isBackFilter() {
		return is_back_filter;
	}

	public void setCategory(String category_name, String category_id) {
		this.mName = category_name;
		this.mID = category_id;
	}

	public void setmSortType(String mSortType) {
		this.mSortType = mSortType;
	}

	public View.OnClickListener getOnClickSort() {
		return onClickSort;
	}

	public AbsListView.OnScrollListener getOnScrollGrid() {
		return OnScrollGrid;
	}

	@Override
	public void onStart() {
		// Listeners must exist before the view asks for them and before the first page arrives.
		createControllerAction();
		requestListProduct();
	}

	protected void createControllerAction() {
		this.onClickSort = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				createSort();
			}
		};

		this.OnScrollGrid = new AbsListView.OnScrollListener() {
			// Previous first visible index, used to tell the scroll direction between onScroll
			// calls.
			int currentFirstVisibleItem;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int threshold = 1;
				int count = view.getCount();
				if (scrollState == SCROLL_STATE_IDLE) {
					// More items load only once scrolling stops with the last item in view. For
					// example, with 8 rows loaded, last visible position 7 meets count - 1 = 7; a
					// total of "20" is above 8, so the offset moves to 8 and the next page is
					// requested.
					if (view.getLastVisiblePosition() >= count - threshold) {
						// A missing or empty total counts as 0, which stops paging.
						int total = Utils.validateString(resultNumber)
								? Integer.parseInt(resultNumber) : 0;
						if (total > count) {
							// Clearing the gate before the request keeps repeated idle events from
							// fetching the same page twice.
							if (isOnscroll) {
								mCurrentOffset += limit;
								isOnscroll = false;
								requestMoreListProduct();
							}
						}
					}
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItem) {
				// Scrolling back toward the top shows the bottom menu, and scrolling down hides
				// it; an unchanged first item leaves it as it is.
				if (currentFirstVisibleItem > firstVisibleItem) {
					mDelegate.setVisibilityMenuBotton(true);
				} else if (currentFirstVisibleItem < firstVisibleItem) {
					mDelegate.setVisibilityMenuBotton(false);
				}
				this.currentFirstVisibleItem = firstVisibleItem;
			}
		};
	}

	/**
	 * Builds and shows the sort dialog: it labels the five rows, marks the current sort, and wires
	 * each row to store its sort, reset paging and reload.
	 */
	protected void createSort() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(Rconfig.getInstance().layout(
				"theme1_sort_layout"), null);
		TextView tv_popularity = (TextView) layout.findViewById(Rconfig.getInstance()
				.id("tv_popularity"));
		tv_popularity.setText(Config.getInstance().getText("None"));
		TextView tv_brandAZ = (TextView) layout.findViewById(Rconfig
				.getInstance().id("tv_brand_a_to_z"));
		tv_brandAZ.setText(Config.getInstance().getText("Price: Low to High"));
		TextView tv_brandZA = (TextView) layout.findViewById(Rconfig
				.getInstance().id("tv_brand_z_to_a"));
		tv_brandZA.setText(Config.getInstance().getText("Price: High to Low"));
		TextView tv_nameAZ = (TextView) layout.findViewById(Rconfig
				.getInstance().id("tv_name_a_to_z"));
		tv_nameAZ.setText(Config.getInstance().getText("Name: A -> Z"));
		TextView tv_nameZA = (TextView) layout.findViewById(Rconfig
				.getInstance().id("tv_name_z_to_a"));
		tv_nameZA.setText(Config.getInstance().getText("Name: Z -> A"));

		rlt_popularity = (RelativeLayout) layout.findViewById(Rconfig
				.getInstance().id("rlt_popularity"));
		img_popularity = (ImageView) layout.findViewById(Rconfig.getInstance()
				.id("img_popularity"));
		rlt_brand_az = (RelativeLayout) layout.findViewById(Rconfig
				.getInstance().id("rlt_brand_az"));
		img_brand_az = (ImageView) layout.findViewById(Rconfig.getInstance()
				.id("img_brand_az"));
		rlt_brand_za = (RelativeLayout) layout.findViewById(Rconfig
				.getInstance().id("rlt_brand_za"));
		img_brand_za = (ImageView) layout.findViewById(Rconfig.getInstance()
				.id("img_brand_za"));
		rlt_name_az = (RelativeLayout) layout.findViewById(Rconfig
				.getInstance().id("rlt_name_az"));
		img_name_az = (ImageView) layout.findViewById(Rconfig.getInstance()
				.id("img_name_az"));
		rlt_name_za = (RelativeLayout) layout.findViewById(Rconfig
				.getInstance().id("rlt_name_za"));
		img_name_za = (ImageView) layout.findViewById(Rconfig.getInstance()
				.id("img_name_za"));

		// One drawable, tinted with the main theme color, is shared as the background of all five
		// check images.
		Drawable checked = mContext.getResources().getDrawable(
				Rconfig.getInstance().getIdDraw("theme1_image_checked"));
		checked.setColorFilter(Config.getInstance().getColorMain(),
				PorterDuff.Mode.SRC_ATOP);
		img_popularity.setBackgroundDrawable(checked);
		img_brand_az.setBackgroundDrawable(checked);
		img_brand_za.setBackgroundDrawable(checked);
		img_name_az.setBackgroundDrawable(checked);
		img_name_za.setBackgroundDrawable(checked);

		// Only the current sort's check is made visible here; the other images keep the visibility
		// the layout gives them.
		if (mCurentSort == SORT_POPULARITY) {
			img_popularity.setVisibility(View.VISIBLE);
		} else if (mCurentSort == SORT_BRAND_AZ) {
			img_brand_az.setVisibility(View.VISIBLE);
		} else if (mCurentSort == SORT_BRAND_ZA) {
			img_brand_za.setVisibility(View.VISIBLE);
		} else if (mCurentSort == SORT_NAME_AZ) {
			img_name_az.setVisibility(View.VISIBLE);
		} else if (mCurentSort == SORT_NAME_ZA) {
			img_name_za.setVisibility(View.VISIBLE);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setView(layout);

		final AlertDialog alertDialog = builder.create();
		alertDialog.setCanceledOnTouchOutside(true);

		// Each row handler shows only its own check and closes the dialog. It then stores its
		// constant as mSortType and restarts from offset 0, so the first page in the new order is
		// requested.
		rlt_popularity.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				mCurentSort = SORT_POPULARITY;
				img_popularity.setVisibility(View.VISIBLE);
				img_brand_az.setVisibility(View.GONE);
				img_brand_za.setVisibility(View.GONE);
				img_name_az.setVisibility(View.GONE);
				img_name_za.setVisibility(View.GONE);
				alertDialog.dismiss();

				if (mCurentSort > -1) {
					mSortType = String.valueOf(mCurentSort);
					isSort = true;
					mCurrentOffset = 0;
					requestListProduct();
				}

			}

		});

		rlt_brand_az.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				mCurentSort = SORT_BRAND_AZ;
				img_brand_az.setVisibility(View.VISIBLE);
				img_brand_za.setVisibility(View.GONE);
				img_name_az.setVisibility(View.GONE);
				img_name_za.setVisibility(View.GONE);
				img_popularity.setVisibility(View.GONE);
				alertDialog.dismiss();
				if (mCurentSort > -1) {
					mSortType = String.valueOf(mCurentSort);
					isSort = true;
					mCurrentOffset = 0;
					requestListProduct();
				}

			}

		});

		rlt_brand_za.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				mCurentSort = SORT_BRAND_ZA;
				img_brand_za.setVisibility(View.VISIBLE);
				img_name_az.setVisibility(View.GONE);
				img_name_za.setVisibility(View.GONE);
				img_popularity.setVisibility(View.GONE);
				img_brand_az.setVisibility(View.GONE);
				alertDialog.dismiss();
				if (mCurentSort > -1) {
					mSortType = String.valueOf(mCurentSort);
					isSort = true;
					mCurrentOffset = 0;
					requestListProduct();
				}

			}

		});

		rlt_name_az.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				mCurentSort = SORT_NAME_AZ;
				img_name_az.setVisibility(View.VISIBLE);
				img_name_za.setVisibility(View.GONE);
				img_popularity.setVisibility(View.GONE);
				img_brand_az.setVisibility(View.GONE);
				img_brand_za.setVisibility(View.GONE);
				alertDialog.dismiss();
				if (mCurentSort > -1) {
					mSortType = String.valueOf(mCurentSort);
					isSort = true;
					mCurrentOffset = 0;
					requestListProduct();
				}

			}

		});

		rlt_name_za.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				mCurentSort = SORT_NAME_ZA;
				img_name_za.setVisibility(View.VISIBLE);
				img_popularity.setVisibility(View.GONE);
				img_brand_az.setVisibility(View.GONE);
				img_brand_za.setVisibility(View.GONE);
				img_name_az.setVisibility(View.GONE);
				alertDialog.dismiss();
				if (mCurentSort > -1) {
					mSortType = String.valueOf(mCurentSort);
					isSort = true;
					mCurrentOffset = 0;
					requestListProduct();
				}

			}

		});

		Window window = alertDialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		// Tablets center the dialog. Phones pin it to the top at full width, 220 pixels down, and
		// in both cases the window behind is not dimmed.
		if (DataLocal.isTablet) {
			wlp.gravity = Gravity.CENTER;
		} else {
			wlp.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
			wlp.x = 0; // x position
			wlp.y = 220;
		}

		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wlp);
		alertDialog.show();
	}

	/**
	 * Starts a fresh load with a new ListCategoryModel, which replaces the model that
	 * requestMoreListProduct reuses; images are requested at 300 by 300.
	 */
	protected void requestListProduct() {
		this.mDelegate.showLoading();
		mModel = new ListCategoryModel();
		((ListCategoryModel) mModel).setCategoryID(mID);
		mModel.addParam("category_id", mID);
		mModel.addParam("offset", String.valueOf(mCurrentOffset));
		mModel.addParam("limit", String.valueOf(limit));
		mModel.addParam("sort_option", mSortType);
		mModel.addParam("width", "300");
		mModel.addParam("height", "300");
		if (jsonFilter != null) {
			mModel.addParam("filter", jsonFilter);
		}
		// On success the message is the total count: it is kept for the scroll check and shown,
		// and the model's collection goes to the view. A failure only clears the loading and
		// footer indicators.
		mModel.setDelegate(new ModelDelegate() {

			@Override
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

		mModel.request();
	}

	/**
	 * Fetches the next page on the model built by requestListProduct, so that method must have run
	 * first; the footer view is the loading indicator here.
	 */
	protected void requestMoreListProduct() {
		mDelegate.addFooterView();
		((ListCategoryModel) mModel).setCategoryID(mID);
		mModel.addParam("category_id", mID);
		mModel.addParam("offset", String.valueOf(mCurrentOffset));
		mModel.addParam("limit", String.valueOf(limit));
		mModel.addParam("sort_option", mSortType);
		mModel.addParam("width", "300");
		mModel.addParam("height", "300");
		if (jsonFilter != null) {
			mModel.addParam("filter", jsonFilter);
		}
		mModel.setDelegate(new ModelDelegate() {

			@Override
			public void callBack(String message, boolean status) {
				mDelegate.removeFooterView();
				if (status) {
					resultNumber = message;
					mDelegate.setQty(resultNumber);
					mDelegate.updateView(mModel.getCollection());
					// Paging resumes only after a page arrives successfully.
					isOnscroll = true;
				}
			}
		});

		mModel.request();
	}

	@Override
	public void onResume() {
		Log.e("ProductListTheme1Controller", "onResume 01");
		// A filter changed while the screen was away, so results reload from the first page with
		// the new filter.
		if (is_back_filter) {
			Log.e("ProductListTheme1Controller", "onResume 02");
			is_back_filter = false;
			mCurrentOffset = 0;
			requestListProduct();
		} else {
			Log.e("ProductListTheme1Controller", "onResume 03");
			// Otherwise the cached total and collection are shown again, which needs an mModel
			// from an earlier request.
			mDelegate.setQty(resultNumber);
			mDelegate.updateView(mModel.getCollection());
		}
	}

	/**
	 * Must be called before onStart, because onStart reports through the delegate.
	 */
	public void setDelegate(CategoryDetailDelegate delegate) {
		mDelegate = delegate;
		if (DataLocal.isTablet) {
			limit = 16;
		} else {
			limit = 8;
		}
	}

	/**
	 * Adds the selected values of one filter to jsonFilter, keyed by its attribute. Values with an
	 * empty attribute or value are skipped. Because put replaces an existing key, the last
	 * selected value wins: selecting red then blue for color leaves {"color":"blue"}. A filter
	 * with no values returns without marking a reload; otherwise is_back_filter is set even if
	 * nothing was added.
	 */
	@Override
	public void requestFilter(FilterEntity filter) {
		if (filter != null) {
			if (jsonFilter == null) {
				jsonFilter = new JSONObject();
			}
			String strAttribute = filter.getmAttribute();
			Log.e("ProductListTheme1Controller ", "request filter " + strAttribute);
			ArrayList<ValueFilterEntity> values = filter.getmValueFilters();
			Log.e("ProductListTheme1Controller ", "request filter 001");
			if (values != null && values.size() > 0) {
				for (int i = 0; i < values.size(); i++) {
					ValueFilterEntity value = values.get(i);
					if (value.isSelected()) {
						String strValue = value.getmValue();
						if (Utils.validateString(strAttribute)
								&& Utils.validateString(strValue)) {
							try {
								Log.e("ProductListTheme1Controller ","request filter 002");
								jsonFilter.put(strAttribute, strValue);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}
			} else {
				return;
			}
			Log.e("ProductListTheme1Controller ", "request filter 003");
			is_back_filter = true;
		}
	}

	/**
	 * Drops every filter so requests send no filter param, and marks a reload for onResume.
	 */
	@Override
	public void clearAllFilter() {
		jsonFilter = null;
		is_back_filter = true;
	}

	/**
	 * Removes only this attribute's entry. When no filter map exists, nothing changes and no
	 * reload is marked.
	 */
	@Override
	public void clearFilter(FilterState filter) {
		if (filter != null) {
			if (jsonFilter != null) {
				String strAttribute = filter.getAttribute();
				if (jsonFilter.has(strAttribute)) {
					jsonFilter.remove(strAttribute);
				}
				is_back_filter = true;
			}
		}
	}

}
