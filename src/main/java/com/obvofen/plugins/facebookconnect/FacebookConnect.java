/*
 * Adds Facebook share, comment and like controls for the first product in a block's collection to
 * a product detail screen, either inline or behind an icon that opens them in a dialog. The
 * two-argument constructor picks the mode and stores block, product, URL and UiLifecycleHelper in
 * static fields; the one-argument constructor reads that static block, so it needs an earlier
 * two-argument call. addLayoutToDetail builds the controls, whose touch handlers call
 * shareToFacebook or show a CommentFragment; publishFeedDialog, reached from the session callback,
 * uses the native or web dialog.
 */
package com.obvofen.plugins.facebookconnect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.LikeView;
import com.facebook.widget.WebDialog;
import com.obvofen.MainActivity;
import com.obvofen.common.Utils;
import com.obvofen.config.Config;
import com.obvofen.config.Rconfig;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.catalog.product.entity.Product;
import com.obvofen.event.block.CacheBlock;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class FacebookConnect {
	private Context mContext;
	/**
	 * Static, so product, URL, helper and block are shared by every instance and outlive it; each
	 * later construction overwrites them.
	 */
	private static Product mProduct;
	private static String mProduct_url;
	private RelativeLayout rlt_facebookconnect;
	private static UiLifecycleHelper uiHelper;
	private static CacheBlock block;
	/**
	 * Captured once at construction from SimiManager's current activity; used for inflating,
	 * resources, fragments and dialogs.
	 */
	private Activity mActivity = SimiManager.getIntance().getCurrentActivity();

	/**
	 * When the session reports an opened state, requests the current user and, once that request
	 * completes, opens the share flow without looking at the response.
	 */
	private Session.StatusCallback callback = new Session.StatusCallback() {
		public void call(Session session, SessionState state, Exception exception) {
			if (state.isOpened()) {
				Request.newMeRequest(session, new Request.GraphUserCallback() {

					@Override
					public void onCompleted(GraphUser user,
							Response response) {
						publishFeedDialog();
					}
				}).executeAsync();
			}
		}
	};

	public FacebookConnect(String mValue, CacheBlock cacheBlock){
		SimiCollection mCollection = cacheBlock.getSimiCollection();
		block = cacheBlock;

		// Only the two recognised values build anything; any other string just records the block.
		if (mValue.equals("addLayoutConnect")) {

			ArrayList<SimiEntity> mArr = mCollection.getCollection();
			// With a null or empty collection mProduct keeps the product an earlier construction
			// stored; construction stops only when none was ever set.
			if (mArr != null &&  mArr.size() > 0) {
				mProduct = (Product) mArr.get(0);
			}
			if (mProduct == null) {
				return;
			}
			mProduct_url = (String) mProduct.getData("product_url");
			// The helper is created without a status callback.
			uiHelper = new UiLifecycleHelper(mActivity, null);

			addLayoutToDetail(cacheBlock.getView(),false);
		}
		if (mValue.equals("addLayoutConnectZTheme")) {
			ArrayList<SimiEntity> mArr = mCollection.getCollection();
			if (mArr != null && mArr.size() > 0) {
				mProduct = (Product) mArr.get(0);
			}
			if (mProduct == null) {
				return;
			}
			mProduct_url = (String) mProduct.getData("product_url");
			uiHelper = new UiLifecycleHelper(mActivity, null);
			// This mode shows only an icon; the full controls are built later inside the popup.
			addButtonToDetailZTheme(cacheBlock.getView());
		}
	}

	private void addButtonToDetailZTheme(View view){
		RelativeLayout rlt_fbConnect = (RelativeLayout)view.findViewById(Rconfig.getInstance().id("rlt_fbConnect"));
		// Clearing first keeps repeated calls from stacking icons; the 50dp square icon is then
		// pinned to the top-right corner.
		rlt_fbConnect.removeAllViews();

		ImageView imageFace = new ImageView(view.getContext());
		Drawable icon = SimiManager.getIntance().getCurrentContext().getResources().getDrawable(Rconfig.getInstance().drawable("facebookconnect_ic_detail"));
		imageFace.setImageDrawable(icon);

		int size = Utils.getValueDp(50);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		imageFace.setLayoutParams(params);
		rlt_fbConnect.addView(imageFace);

		imageFace.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showPopupFace();
			}
		});
	}

	/**
	 * Builds a dialog on MainActivity.instance from the dialog layout, fills it with the same
	 * controls in theme mode, and lets a touch outside close it.
	 */
	protected void showPopupFace() {
		Dialog dialog = new Dialog(MainActivity.instance);

		LayoutInflater inflater = MainActivity.instance.getLayoutInflater();
		View view = inflater.inflate(Rconfig.getInstance().layout("plugin_fbconnect_dialog_layout"), null);

		addLayoutToDetail(view,true);
		dialog.setContentView(view);
		dialog.setTitle(Config.getInstance().getText("Facebook"));
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Rebuilds the inline controls into the view of the block stored by the last two-argument
	 * construction, which this constructor relies on.
	 */
	public FacebookConnect(String mValue){
		SimiCollection mCollection = block.getSimiCollection();
		if (mValue.equals("resuldfacebook")) {
			ArrayList<SimiEntity> mArr = mCollection.getCollection();
			if (mArr != null &&  mArr.size() > 0) {
				mProduct = (Product) mArr.get(0);
			}
			if (mProduct == null) {
				return;
			}
			mProduct_url = (String) mProduct.getData("product_url");
			uiHelper = new UiLifecycleHelper(mActivity, null);

			addLayoutToDetail(block.getView(),false);
		}

	}

	/**
	 * Inflates the controls into the plugin_rlt_fbConnect container after clearing it, so a repeat
	 * call replaces rather than duplicates them; isTheme hides view1 for the popup. Sizes come
	 * from Utils.getValueDp: 40x35 for share and comment, 30 high for like.
	 */
	@SuppressWarnings("deprecation")
	private void addLayoutToDetail(View view,final boolean isTheme) {
		rlt_facebookconnect = (RelativeLayout) view.findViewById(Rconfig.getInstance().id("plugin_rlt_fbConnect"));
		rlt_facebookconnect.removeAllViews();
		View view_facebookconnect = mActivity.getLayoutInflater().inflate(
				Rconfig.getInstance().layout("plugin_fb_connect_layout"), null);
		RelativeLayout.LayoutParams paramFb = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		int value = Utils.getValueDp(5);
		paramFb.setMargins(value, value, value, value);
		view_facebookconnect.setLayoutParams(paramFb);
		rlt_facebookconnect.addView(view_facebookconnect);

		if (isTheme) {
			View view1 = view_facebookconnect.findViewById(Rconfig.getInstance()
					.id("view1"));
			view1.setVisibility(View.GONE);
		}

		int sizeLike = Utils.getValueDp(30);
		int sizeComment_w = Utils.getValueDp(40);
		int sizeComment_h = Utils.getValueDp(35);

		// FB share
		final ImageView btnShare = (ImageView) view_facebookconnect.findViewById(Rconfig
				.getInstance().id("btn_fbShare"));
		btnShare.setLayoutParams(new LinearLayout.LayoutParams(sizeComment_w, sizeComment_h));
		final Drawable myShare = mActivity
				.getResources()
				.getDrawable(Rconfig.getInstance().drawable("facebookconnect_ic_fb_share"));
		// Buttons rest in a blue tint and turn grey while pressed; the same Drawable is re-tinted
		// and re-applied on each state change.
		myShare.setColorFilter(Color.parseColor("#445FAE"), PorterDuff.Mode.SRC_ATOP);
		btnShare.setBackgroundDrawable(myShare);
		btnShare.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myShare.setColorFilter(Color.parseColor("#8a8a8a"), PorterDuff.Mode.SRC_ATOP);
					btnShare.setBackgroundDrawable(myShare);
					break;
				case MotionEvent.ACTION_UP:
					// The share runs on finger lift, then the resting tint is restored.
					shareToFacebook(mProduct_url);

					myShare.setColorFilter(Color.parseColor("#445FAE"), PorterDuff.Mode.SRC_ATOP);
					btnShare.setBackgroundDrawable(myShare);
					break;

				default:
					break;
				}

				// Returning true consumes ACTION_DOWN, which keeps the later events of the
				// gesture, including ACTION_UP, coming to this listener.
				return true;
			}
		});

		//FB comment
		final ImageView btnComment = (ImageView) view_facebookconnect.findViewById(Rconfig
				.getInstance().id("btn_fbComment"));
		btnComment.setLayoutParams(new LinearLayout.LayoutParams(sizeComment_w, sizeComment_h));
		final Drawable myComment = mActivity
				.getResources()
				.getDrawable(
						Rconfig.getInstance().drawable(
								"facebookconnect_ic_fb_comment"));
		myComment.setColorFilter(Color.parseColor("#445FAE"), PorterDuff.Mode.SRC_ATOP);
		btnComment.setBackgroundDrawable(myComment);
		btnComment.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myComment.setColorFilter(Color.parseColor("#8a8a8a"), PorterDuff.Mode.SRC_ATOP);
						btnComment.setBackgroundDrawable(myComment);
						break;
					case MotionEvent.ACTION_UP:
						// Opens a CommentFragment for the product URL as a dialog tagged "simi"
						// through the activity's fragment manager.
						FragmentManager fragmentManager = mActivity.getFragmentManager();
						CommentFragment commentDialog = new CommentFragment(mProduct_url);
						commentDialog.show(fragmentManager, "simi");

						myComment.setColorFilter(Color.parseColor("#445FAE"), PorterDuff.Mode.SRC_ATOP);
						btnComment.setBackgroundDrawable(myComment);
						break;
					default:
						break;
				}

				return true;
			}
		});

		TextView tvCount = (TextView) view_facebookconnect
				.findViewById(Rconfig.getInstance().id("fb_like_cloud_text"));
		ProgressBar progress = (ProgressBar) view_facebookconnect
				.findViewById(Rconfig.getInstance().id("fb_like_cloud_progress"));
		// The progress bar and count text go to FacebookLikesButton, which starts fetching likes
		// for the product URL.
		FacebookLikesButton fbLikes = new FacebookLikesButton(mContext, progress, tvCount);
		fbLikes.downloadLikes(mProduct_url);

		LikeView btnLike = (LikeView) view_facebookconnect
				.findViewById(Rconfig.getInstance().id("btn_fbLike"));
		btnLike.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, sizeLike));
		// The like button targets the product URL, drawn as a left-aligned button with its count
		// inline.
		btnLike.setObjectId(mProduct_url);
		btnLike.setLikeViewStyle(LikeView.Style.BUTTON);
		btnLike.setHorizontalAlignment(LikeView.HorizontalAlignment.LEFT);
		btnLike.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);

	}

	/**
	 * Prefers an installed app whose package starts with com.facebook.katana among those accepting
	 * a plain-text ACTION_SEND; otherwise opens the web sharer through ACTION_VIEW.
	 */
	private void shareToFacebook(String url) {
		// normal url sharing a product
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, url);

		// Search for activities that can handle it
		final PackageManager packageManager = MainActivity.instance
				.getPackageManager();
		List<ResolveInfo> activities = packageManager.queryIntentActivities(
				shareIntent, 0);
		boolean found = false;
		// Only the first matching app is used; the package name is lower-cased before the prefix
		// test.
		for (final ResolveInfo app : activities) {
			// Look for any facebook app supporting sharing
			if (app.activityInfo.packageName.toLowerCase().startsWith(
					"com.facebook.katana")) {
				shareIntent.setPackage(app.activityInfo.packageName);
				found = true;
				break;

			}
		}

		// Uri.encode percent-encodes the product URL, so characters such as & or ? stay inside the
		// u parameter's value.
		if (!found) {
			// If the Facebook app can't be found, open the web sharer
			// so the user can still share
			String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u="
					+ Uri.encode(url);
			shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
		}

		MainActivity.instance.startActivity(shareIntent);

	}

	/**
	 * Shares the product's name, link, first image and short description through the native share
	 * dialog when FacebookDialog reports it can be shown, else through a web feed dialog on the
	 * active session.
	 */
	private void publishFeedDialog() {
		String short_description = mProduct.getShortDecripition();
		String name = mProduct.getName();

		String[] images = mProduct.getImages();
		String image_url = "";

		// An empty images array leaves the picture as an empty string.
		if (images.length > 0) {
			image_url = images[0];

		}

		String link_url = mProduct_url;
		if (FacebookDialog.canPresentShareDialog(mContext,
				FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
			FacebookDialog shareDialog;

			// The native dialog adds a description only when it has more than one character, the
			// web dialog adds any non-empty one; a one-character description appears only in the
			// web dialog.
			if (short_description.length() > 1) {
				shareDialog = new FacebookDialog.ShareDialogBuilder(mActivity).setLink(link_url).setName(name)
						.setPicture(image_url).setDescription(short_description).build();
			} else {
				shareDialog = new FacebookDialog.ShareDialogBuilder(mActivity).setLink(link_url).setName(name)
						.setPicture(image_url).build();
			}
			// The pending call is registered with the helper so the dialog's result is routed
			// through it.
			uiHelper.trackPendingDialogCall(shareDialog.present());
		} else {
			Bundle params = new Bundle();
			params.putString("name", name);
			params.putString("link", link_url);
			params.putString("picture", image_url);

			if (short_description.length() > 0) {
				params.putString("description", short_description);
			}

			// The completion listener does nothing, so success, cancel and error all end silently.
			WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(
					mActivity, Session.getActiveSession(), params))
					.setOnCompleteListener(new WebDialog.OnCompleteListener() {

						@Override
						public void onComplete(Bundle values,
								FacebookException error) {
						}

					}).build();
			feedDialog.show();
		}
	}
}
