/*
 * Drives the cart screen through CartModel. Every action (get, update, clear) sends one request
 * and, on success, pushes the same three things into the CartBlock: the server message, the item
 * collection and the totals. A failed request only shows the server message as a notice. The
 * delegate must be set before onStart. The cart list must be set to the list the block displays,
 * because Update and item taps read it by position.
 */
package com.obvofen.core.checkout.controller;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.obvofen.core.base.controller.SimiController;
import com.obvofen.core.base.delegate.ModelDelegate;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.checkout.block.CartBlock;
import com.obvofen.core.checkout.entity.Cart;
import com.obvofen.core.checkout.model.CartModel;
import com.obvofen.theme.matrixtheme.catalog.product.fragment.ProductDetailTheme1Fragment;
import com.obvofen.theme.matrixtheme.checkout.fragment.ReviewOrderTheme1Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the server's cart into the cart block and answers its buttons: Update, Clear All,
 * remove, checkout and tapping an item.
 */
public class CartListenerController extends SimiController {
    /**
     * The cart block this controller fills; every request shows and hides its loading indicator.
     */
    protected CartBlock mDelegate;
    /**
     * The items in the order the block lists them; it starts empty until setListCart is called.
     */
    protected ArrayList<Cart> mCarts = new ArrayList<>();

    public void setDelegate(CartBlock delegate) {
        mDelegate = delegate;
    }

    /**
     * Stores the caller's list itself rather than a copy, so quantities edited through Cart.setQty
     * are the ones Update sends.
     */
    public void setListCart(ArrayList<Cart> carts) {
        mCarts = carts;
    }

    @Override
    public void onStart() {
        // Each start loads the cart fresh with "cart/get".
        request("get", null);
    }

    @Override
    public void onResume() {
        // Returning to the screen reloads the cart, so changes made elsewhere show up.
        onStart();
    }

    protected void request(String action, JSONObject items) {
        // Each call builds a new model, and mModel keeps only the latest one; the callback reads
        // its own model through the final local.
        final CartModel model = new CartModel();
        mModel = model;
        model.setAction(action);
        if (items != null) {
            model.addParam("items", items);
        }
        // Every request shows the loading indicator, and the callback hides it on both success and
        // failure.
        mDelegate.showLoading();
        model.setDelegate(new ModelDelegate() {
            @Override
            public void callBack(String message, boolean isSuccess) {
                mDelegate.dismissLoading();
                if (isSuccess) {
                    // The message is set before drawView, so the block has it when it draws the
                    // items.
                    mDelegate.setMessage(message);
                    mDelegate.drawView(model.getCollection());
                    mDelegate.showTotalPrice(model.getTotalPrice());
                } else {
                    SimiManager.getIntance().showNotify(message);
                }
            }
        });
        model.request();
    }

    /**
     * Sends the quantity of each item; 0 removes it.
     */
    protected void updateItems(ArrayList<Cart> carts, boolean remove) {
        JSONObject items = new JSONObject();
        try {
            for (Cart cart : carts) {
                // Maps item id to quantity as a string. For example, item "12" edited to 3 gives
                // {"12":"3"}, while removing it gives {"12":"0"}. getQty returns the edited
                // quantity, or the server's when the item was not edited.
                items.put(cart.getItemId(), String.valueOf(remove ? 0 : cart.getQty()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes to "cart/update"; the answer redraws the whole cart and its totals.
        request("update", items);
    }

    public void removeItem(Cart cart) {
        ArrayList<Cart> carts = new ArrayList<>();
        carts.add(cart);
        updateItems(carts, true);
    }

    public View.OnClickListener getUpdateClicker() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateItems(mCarts, false);
            }
        };
    }

    public View.OnClickListener getClearClicker() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear All sends no items; the server's answer is drawn like any other.
                request("clear", null);
            }
        };
    }

    public View.OnTouchListener getCheckoutClicker() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lifting opens the order review, so a press and its moves do
                // nothing.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SimiManager.getIntance().replaceFragment(new ReviewOrderTheme1Fragment());
                }
                // Returning true consumes every touch event, including the ones that open nothing.
                return true;
            }
        };
    }

    public AdapterView.OnItemClickListener getListViewClicker() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mCarts, so the list must match the adapter's row order.
                SimiManager.getIntance().replaceFragment(
                        new ProductDetailTheme1Fragment(mCarts.get(position).getProductId()));
            }
        };
    }
}
