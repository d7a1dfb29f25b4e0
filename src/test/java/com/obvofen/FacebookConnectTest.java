package com.obvofen;

import static com.obvofen.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.*;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.catalog.product.entity.Product;
import com.obvofen.event.block.CacheBlock;
import com.obvofen.plugins.facebookconnect.*;
import org.junit.Test;

public class FacebookConnectTest extends ShopTestCase {
    ListView l;

    // J8: a detail shows likes, web share, comments; Z theme adds an icon
    @Test public void panel() throws Exception {
        assertEquals("42 1.5k 12k", likes(1) + " " + likes(0) + " " + likes(4));
        Product p = (Product) l.getAdapter().getItem(4);
        up(btn_fbShare);
        var s = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.VIEW https://www.facebook.com/sharer/sharer.php?u="
                + p.getData("product_url"), s.getAction() + " " + s.getData());
        up(btn_fbComment);
        await(() -> activity.getFragmentManager().findFragmentByTag("simi") instanceof CommentFragment);
        SimiCollection c = new SimiCollection();
        c.addEntity(p);
        new FacebookConnect("addLayoutConnectZTheme", new CacheBlock(f(container), activity, c));
        assertTrue(((ViewGroup) f(rlt_fbConnect)).getChildAt(0) instanceof ImageView);
    }

    // FBUIUtils: under 1000 as is, else in "k"
    @Test public void shortens() { assertEquals("999 1.5k 12k", n(999) + " " + n(1500) + " " + n(12345)); }

    String likes(int i) throws Exception {
        l = start().findViewById(lv_products);
        await(() -> l.getCount() > i);
        l.performItemClick(null, i, 0);
        await(() -> t().length() > 0);
        return t();
    }
    String t() { return "" + (f(fb_like_cloud_text) instanceof TextView v ? v.getText() : ""); }
    String n(long v) { return FBUIUtils.numberToShortenedString(null, v); }
    View f(int id) { return activity.findViewById(id); }
    void up(int id) { f(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)); }
}
