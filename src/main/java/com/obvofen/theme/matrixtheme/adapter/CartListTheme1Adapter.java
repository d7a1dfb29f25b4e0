/*
 * Binds a list of Cart entries to rows inflated from theme1_cart_item, one Cart per row. A
 * quantity edit is written straight into that row's Cart object, so the list the adapter shares
 * with its caller holds the new quantity without any callback. Remove instead passes the Cart to
 * the CartListenerController delegate. setListCart only swaps the list, so the caller must call
 * notifyDataSetChanged for the rows to redraw.
 */
package com.obvofen.theme.matrixtheme.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvofen.common.ImageLoader;
import com.obvofen.common.Utils;
import com.obvofen.config.Config;
import com.obvofen.config.Rconfig;
import com.obvofen.core.checkout.controller.CartListenerController;
import com.obvofen.core.checkout.entity.Cart;

import java.util.ArrayList;

/**
 * Cart rows: image, name, price, an editable quantity and Remove.
 */
public class CartListTheme1Adapter extends BaseAdapter {
    protected Context mContext;
    protected ArrayList<Cart> mCarts;
    /**
     * Must be set through setDelegate before any Remove click, because the click handler calls it
     * directly.
     */
    protected CartListenerController mDelegate;

    public CartListTheme1Adapter(Context context, ArrayList<Cart> carts) {
        mContext = context;
        mCarts = carts;
    }

    public void setDelegate(CartListenerController delegate) {
        mDelegate = delegate;
    }

    /**
     * Replaces the list without notifying, so call notifyDataSetChanged afterwards.
     */
    public void setListCart(ArrayList<Cart> carts) {
        mCarts = carts;
    }

    @Override
    public int getCount() {
        return mCarts.size();
    }

    @Override
    public Cart getItem(int position) {
        return mCarts.get(position);
    }

    /**
     * The position is used as the id, so ids are not stable when rows are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on every call, so each EditText
        // carries only the one TextWatcher added for its own Cart.
        View view = LayoutInflater.from(mContext).inflate(
                Rconfig.getInstance().layout("theme1_cart_item"), parent, false);
        final Cart cart = getItem(position);
        ((TextView) view.findViewById(Rconfig.getInstance().id("tv_name"))).setText(cart.getName());
        ((TextView) view.findViewById(Rconfig.getInstance().id("tv_price")))
                .setText(Utils.getPrice(cart.getPrice()));
        ImageLoader.load((ImageView) view.findViewById(Rconfig.getInstance().id("img_product")),
                cart.getImage());
        EditText et_qty = (EditText) view.findViewById(Rconfig.getInstance().id("et_qty"));
        // The initial quantity is set before the watcher is attached, so filling the field does
        // not run afterTextChanged.
        et_qty.setText(String.valueOf(cart.getQty()));
        et_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on every keystroke: clearing the field sets the quantity to 0, and typing "3"
            // sets it to 3.
            @Override
            public void afterTextChanged(Editable s) {
                cart.setQty(Utils.validateString(s.toString()) ? Integer.parseInt(s.toString()) : 0);
            }
        });
        Button btn_remove = (Button) view.findViewById(Rconfig.getInstance().id("btn_remove"));
        btn_remove.setText(Config.getInstance().getText("Remove"));
        btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelegate.removeItem(cart);
            }
        });
        return view;
    }
}
