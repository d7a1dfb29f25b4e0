/*
 * Themed cart view. initView finds the cart widgets, tints the clear-all and update icons and
 * labels with the main color, and wires their clicks to mListenerController from CartBlock, which
 * must already be set because it is dereferenced here. drawView fills the product list from a
 * collection of Cart entities and keeps DataLocal.listCarts in step while the view is shown. It
 * then shows either the checkout button or a note, depending on the message. An empty or null
 * collection replaces the whole layout with a centered empty-cart text through visiableView.
 */
package com.obvofen.theme.matrixtheme.checkout.block;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.obvofen.config.Config;
import com.obvofen.config.DataLocal;
import com.obvofen.config.Rconfig;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.checkout.block.CartBlock;
import com.obvofen.core.checkout.entity.Cart;
import com.obvofen.style.NoScrollListView;
import com.obvofen.theme.matrixtheme.adapter.CartListTheme1Adapter;

import java.util.ArrayList;

public class CartTheme1Block extends CartBlock {

    protected RelativeLayout rlt_updates;
    protected RelativeLayout rlt_clearAll;
    protected NoScrollListView lv_products;
    /**
     * Created on the first non-empty drawView and kept; later draws only swap its list and refresh
     * it.
     */
    protected CartListTheme1Adapter mAdapter;

    public CartTheme1Block(View view, Context context) {
        super(view, context);
    }

    @Override
    public void initView() {
        ImageView img_clearAll = (ImageView) mView
                .findViewById(Rconfig.getInstance().id("img_clear_all"));
        ImageView img_update = (ImageView) mView
                .findViewById(Rconfig.getInstance().id("img_updates"));
        Resources res = mContext.getResources();
        Drawable drClearAll = res.getDrawable(Rconfig.getInstance().getIdDraw(
                "theme1_clear_all"));
        // SRC_ATOP keeps the icon's shape but paints its visible pixels in the main color; the
        // update icon below is tinted the same way.
        drClearAll.setColorFilter(Config.getInstance().getColorMain(),
                PorterDuff.Mode.SRC_ATOP);
        img_clearAll.setBackgroundDrawable(drClearAll);

        Drawable drUpdates = res.getDrawable(Rconfig.getInstance().getIdDraw(
                "theme1_updates"));
        drUpdates.setColorFilter(Config.getInstance().getColorMain(),
                PorterDuff.Mode.SRC_ATOP);
        img_update.setBackgroundDrawable(drUpdates);

        TextView tv_clearAll = (TextView) mView
                .findViewById(Rconfig.getInstance().id("tv_clear_all"));
        TextView tv_updates = (TextView) mView
                .findViewById(Rconfig.getInstance().id("tv_updates"));

        tv_clearAll.setText(
                Config.getInstance().getText("Clear All"));
        tv_clearAll.setTextColor(Config.getInstance().getColorMain());
        tv_updates.setText(Config.getInstance().getText("Update"));
        tv_updates.setTextColor(Config.getInstance().getColorMain());

        rlt_updates = (RelativeLayout) mView.findViewById(Rconfig
                .getInstance().id("rlt_updates"));
        // Default clickers come from the listener controller; setUpdateClicker and setClearClicker
        // can replace them later.
        rlt_updates.setOnClickListener(mListenerController.getUpdateClicker());

        rlt_clearAll = (RelativeLayout) mView.findViewById(Rconfig
                .getInstance().id("rlt_clear_all"));
        rlt_clearAll.setOnClickListener(mListenerController.getClearClicker());

        lv_products = (NoScrollListView) mView.findViewById(Rconfig
                .getInstance().id("lv_carts"));
        // layoutPrice and btn_Checkout are fields inherited from CartBlock and are filled here for
        // the base class to use.
        layoutPrice = (TableLayout) mView.findViewById(Rconfig.getInstance()
                .id("ll_pricetotal"));
        btn_Checkout = (Button) mView.findViewById(Rconfig.getInstance().id(
                "bt_checkout"));
        btn_Checkout.setText(Config.getInstance().getText("Check out"));
        btn_Checkout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        GradientDrawable gdDefault = new GradientDrawable();
        gdDefault.setColor(Config.getInstance().getColorMain());
        // The radius of 15 is in pixels, so the corner rounding looks smaller on denser screens.
        gdDefault.setCornerRadius(15);
        btn_Checkout.setBackgroundDrawable(gdDefault);
        // A touch listener, not a click listener, so the controller receives the raw touch events
        // of the button.
        btn_Checkout.setOnTouchListener(mListenerController.getCheckoutClicker());
    }

    @Override
    public void drawView(SimiCollection collection) {
        ArrayList<SimiEntity> entity = collection.getCollection();
        // A null list and an empty list both end in visiableView.
        if (entity != null && entity.size() > 0) {
            ArrayList<Cart> carts = new ArrayList<>();
            // DataLocal.listCarts is cleared and refilled only when isShown() is true; a draw
            // while hidden updates the adapter and controller but leaves the shared list as it
            // was.
            if (isShown()) {
                DataLocal.listCarts.clear();
            }
            for (SimiEntity simiEntity : entity) {
                // Every entity is cast to Cart; any other type throws ClassCastException.
                Cart cart = (Cart) simiEntity;
                carts.add(cart);
                if (isShown())
                    DataLocal.listCarts.add(cart);
            }
            if (carts.size() > 0) {
                // The controller and the adapter receive the same list instance.
                mListenerController.setListCart(carts);
                // First non-empty draw creates and attaches the adapter and gives it the
                // controller as delegate; later draws reuse it.
                if (mAdapter == null) {
                    mAdapter = new CartListTheme1Adapter(mContext, carts);
                    lv_products.setAdapter(mAdapter);
                    mAdapter.setDelegate(mListenerController);
                } else {
                    mAdapter.setListCart(carts);
                    mAdapter.notifyDataSetChanged();
                }
                // Hide the checkout button when the message forbids checkout
                RelativeLayout rl = (RelativeLayout) mView.findViewById(Rconfig
                        .getInstance().id("rl_button_checkout"));
                TextView tv_note = (TextView) mView.findViewById(Rconfig
                        .getInstance().id("tv_note"));
                // The note text is always set from the message, even when the note stays hidden.
                tv_note.setText(Config.getInstance().getText(message));
                // For example, a message containing "NOT CHECKOUT" hides rl_button_checkout and
                // shows the note; any other message shows the button and hides the note.
                if (message.contains("NOT CHECKOUT")) {
                    rl.setVisibility(View.GONE);
                    tv_note.setVisibility(View.VISIBLE);
                } else {
                    rl.setVisibility(View.VISIBLE);
                    tv_note.setVisibility(View.GONE);
                }
            } else {
                visiableView();
            }
        } else {
            visiableView();
        }
    }

    @Override
    public void setListViewClicker(AdapterView.OnItemClickListener clicker) {
        lv_products.setOnItemClickListener(clicker);
    }

    @Override
    public void setClearClicker(View.OnClickListener clicker) {
        // Replaces the clear clicker installed in initView.
        rlt_clearAll.setOnClickListener(clicker);
    }

    @Override
    public void setUpdateClicker(View.OnClickListener clicker) {
        rlt_updates.setOnClickListener(clicker);
    }

    @Override
    public void visiableView() {
        ((ViewGroup) mView).removeAllViewsInLayout();
        // The layout has just been emptied, so this text becomes the only child of mView.
        TextView tv_notify = new TextView(mContext);
        tv_notify.setText(Config.getInstance().getText("Your shopping cart is empty"));
        tv_notify.setTypeface(null, Typeface.BOLD);
        // Tablets get 24sp text, other devices 20sp.
        if (DataLocal.isTablet) {
            tv_notify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } else {
            tv_notify.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The text view fills the parent, and gravity CENTER centers the text within it.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        tv_notify.setGravity(Gravity.CENTER);
        tv_notify.setLayoutParams(params);
        ((ViewGroup) mView).addView(tv_notify);
    }
}
