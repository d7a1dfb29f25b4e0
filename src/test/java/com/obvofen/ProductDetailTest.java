package com.obvofen;

import static android.view.MotionEvent.*;
import static com.obvofen.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;
import com.obvofen.core.checkout.model.CartModel;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProductDetailTest extends ShopTestCase {
    // J5: a tapped product shows its header, a page per image, then the sub-detail
    @Test public void header() throws Exception {
        open(0);
        assertEquals("Linen Shirt Maple Row (18) 4.5 2 true", t(tv_name) + " " + t(tv_manufacturer) + " " + t(tv_qty)
                + " " + ((RatingBar) f(rt_star)).getRating() + " " + ((ViewPager) f(pager)).getAdapter().getCount()
                + " " + f(indicator).isShown());
        open(7);
        assertFalse(f(tv_manufacturer).isShown());
    }

    // J6: stock, cut description, option price, add to cart, whole description on a tap
    @Test public void info() throws Exception {
        open(3);
        String s = t(bt_addCart);
        open(0);
        ((ViewGroup) c(ll_option)).getChildAt(1).performClick();
        up(bt_addCart);
        await(() -> msg().endsWith("cart"));
        CartModel m = new CartModel();
        m.request();
        await(() -> m.getTotalPrice() != null);
        String d = catalog().getJSONArray("products").getJSONObject(0).getString("description");
        assertEquals("OUT OF STOCK ADD TO CART " + d.substring(0, 50) + ".... $34.50 Large", s + " " + t(bt_addCart)
                + " " + t(tv_productdescription) + " " + ((TextView) c(ll_price)).getText() + " "
                + m.getCollection().getCollection().get(0).getData("option"));
        up(rlt_description);
        assertEquals(d, msg());
    }

    // J7: the related products are listed; a tap opens one
    @Test public void related() throws Exception {
        open(0);
        ListView l = f(lv_relatedProduct);
        assertEquals(2, l.getCount());
        tap(l, 1);
        assertEquals("Flannel Shirt", t(tv_name));
    }

    void open(int i) throws Exception { tap(start().findViewById(lv_products), i); }
    void tap(ListView l, int i) throws Exception {
        await(() -> l.getCount() > i);
        l.performItemClick(null, i, 0);
        await(() -> f(bt_addCart) != null);
    }
    <T extends View> T f(int id) { return activity.findViewById(id); }
    String t(int id) { return "" + ((TextView) f(id)).getText(); }
    View c(int id) { return ((ViewGroup) f(id)).getChildAt(0); }
    String msg() { return "" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage(); }
    void up(int id) { f(id).dispatchTouchEvent(obtain(0, 0, ACTION_UP, 0, 0, 0)); }
}
