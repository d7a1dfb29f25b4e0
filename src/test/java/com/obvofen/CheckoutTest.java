package com.obvofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obvofen.core.checkout.model.CartModel;

import org.junit.Test;

/** The cart, the order review and reward points. */
public class CheckoutTest extends ShopTestCase {

    /** Rows, totals, an over-stock note hides checkout, Update sends the edited qty, Clear All. */
    @Test
    public void cart() throws Exception {
        openCart("102", "102", "102", "105");
        ListView rows = activity.findViewById(R.id.lv_carts);
        View note = activity.findViewById(R.id.tv_note);
        View checkout = activity.findViewById(R.id.rl_button_checkout);
        ViewGroup root = (ViewGroup) rows.getParent().getParent().getParent();
        assertEquals(2, rows.getCount());
        assertEquals("$182.60", grandTotal(R.id.ll_pricetotal));
        assertTrue(text(note).startsWith("NOT CHECKOUT") && note.isShown() && !checkout.isShown());
        ((TextView) activity.findViewById(R.id.et_qty)).setText("2");
        activity.findViewById(R.id.rlt_updates).performClick();
        await(checkout::isShown);
        assertEquals("$139.70", grandTotal(R.id.ll_pricetotal));
        activity.findViewById(R.id.rlt_clear_all).performClick();
        await(() -> root.getChildAt(0) instanceof TextView);
        assertEquals("Your shopping cart is empty", text(root.getChildAt(0)));
    }

    /** A checkout touch opens the review: its totals (in checkout()), the payment methods. */
    @Test
    public void review() throws Exception {
        checkout();
        ViewGroup payments = activity.findViewById(R.id.rg_payment);
        assertEquals(2, payments.getChildCount());
        assertEquals("Cash On Delivery", text(payments.getChildAt(1)));
    }

    /** Apply spends points, 100 = 1.00 off; over the balance: the server's FAIL. */
    @Test
    public void points() throws Exception {
        checkout();
        ViewGroup reward = activity.findViewById(R.id.ll_reward);
        TextView points = (TextView) reward.getChildAt(0);
        points.setText("200");
        reward.getChildAt(1).performClick();
        await(() -> grandTotal(R.id.tbl_review_price).equals("$51.90"));
        points.setText("999");
        reward.getChildAt(1).performClick();
        await(() -> "You have only 300 points".equals(dialogMessage()));
    }

    private void checkout() throws Exception {
        openCart("105");
        touch(R.id.bt_checkout);
        await(() -> grandTotal(R.id.tbl_review_price).equals("$53.90"));
    }

    /** Empties the server's cart, adds one of each product id, and opens the cart from the menu. */
    private void openCart(String... productIds) throws Exception {
        start();
        sendCart("clear", null);
        for (String productId : productIds) {
            sendCart("add", productId);
        }
        shadowOf(activity).clickMenuItem(MainActivity.MENU_CART);
        await(() -> ((ViewGroup) activity.findViewById(R.id.ll_pricetotal)).getChildCount() > 0);
    }

    private void sendCart(String action, String productId) throws Exception {
        CartModel model = new CartModel();
        boolean[] done = {false};
        model.setAction(action);
        model.addParam("product_id", productId);
        model.addParam("qty", "1");
        model.setDelegate((message, success) -> done[0] = success);
        model.request();
        await(() -> done[0]);
    }

    /** The price of the fourth row of a totals table. */
    private String grandTotal(int tableId) {
        ViewGroup table = activity.findViewById(tableId);
        return text(((ViewGroup) table.getChildAt(3)).getChildAt(1));
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
