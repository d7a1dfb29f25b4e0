package com.obvofen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.*;
import com.obvofen.core.checkout.model.CartModel;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CheckoutTest extends ShopTestCase {
    // J9: rows, totals, over-stock note hides checkout, Update sends edited qty, Clear All
    @Test public void cart() throws Exception {
        open("102", "102", "102", "105");
        ListView lv = v(R.id.lv_carts);
        View note = v(R.id.tv_note), co = v(R.id.rl_button_checkout);
        ViewGroup root = (ViewGroup) lv.getParent().getParent().getParent();
        assertEquals(2, lv.getCount());
        assertEquals("$182.60", total(R.id.ll_pricetotal));
        assertTrue(t(note).startsWith("NOT CHECKOUT") && note.isShown() && !co.isShown());
        this.<TextView>v(R.id.et_qty).setText("2");
        v(R.id.rlt_updates).performClick();
        await(co::isShown);
        assertEquals("$139.70", total(R.id.ll_pricetotal));
        v(R.id.rlt_clear_all).performClick();
        await(() -> root.getChildAt(0) instanceof TextView);
        assertEquals("Your shopping cart is empty", t(root.getChildAt(0)));
    }

    // J10: checkout touch opens the review: totals (in checkout()), payment methods
    @Test public void review() throws Exception {
        checkout();
        ViewGroup rg = v(R.id.rg_payment);
        assertEquals(2, rg.getChildCount());
        assertEquals("Cash On Delivery", t(rg.getChildAt(1)));
    }

    // J11: Apply spends points, 100 = 1.00 off; over the balance: the server's FAIL
    @Test public void points() throws Exception {
        checkout();
        ViewGroup ll = v(R.id.ll_reward);
        TextView et = (TextView) ll.getChildAt(0);
        et.setText("200");
        ll.getChildAt(1).performClick();
        await(() -> total(R.id.tbl_review_price).equals("$51.90"));
        et.setText("999");
        ll.getChildAt(1).performClick();
        await(() -> "You have only 300 points".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() + ""));
    }

    private void checkout() throws Exception {
        open("105");
        v(R.id.bt_checkout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        await(() -> total(R.id.tbl_review_price).equals("$53.90"));
    }

    private void open(String... ids) throws Exception {
        start();
        req("clear", null);
        for (String id : ids) req("add", id);
        shadowOf(activity).clickMenuItem(MainActivity.MENU_CART);
        await(() -> this.<ViewGroup>v(R.id.ll_pricetotal).getChildCount() > 0);
    }

    private void req(String action, String id) throws Exception {
        CartModel m = new CartModel();
        boolean[] ok = {false};
        m.setAction(action);
        m.addParam("product_id", id);
        m.addParam("qty", "1");
        m.setDelegate((s, b) -> ok[0] = b);
        m.request();
        await(() -> ok[0]);
    }

    private String total(int id) { return t(((ViewGroup) this.<ViewGroup>v(id).getChildAt(3)).getChildAt(1)); }

    private String t(View v) { return ((TextView) v).getText() + ""; }

    private <T extends View> T v(int id) { return activity.findViewById(id); }
}
