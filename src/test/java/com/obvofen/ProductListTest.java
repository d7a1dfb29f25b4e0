package com.obvofen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.view.*;
import android.widget.*;
import com.obvofen.core.catalog.product.entity.Product;
import com.obvofen.theme.matrixtheme.category.fragment.*;
import com.obvofen.theme.matrixtheme.home.entity.OrderProduct;
import org.junit.Test;

public class ProductListTest extends ShopTestCase {
    String ALL = "12 items: 101 102 103 104 105 106 107 108", MORE = ALL + " 109 110 111 112";

    @Test // J1: paging, menu on scroll, the 5 sorts
    public void categoryList() throws Exception {
        start();
        see(ALL);
        assertEquals(View.GONE, scroll(7));
        see(MORE);
        assertEquals(View.VISIBLE, scroll(0));
        show(new ProductListTheme1Fragment("Shoes", "4"));
        see("5 items: 105 106 107 108 112");
        String[] by = {"105 107 106 112 108", "112 108 105 107 106", "106 107 105 108 112", "108 105 106 107 112", "112 107 106 105 108"};
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.btn_sort).performClick();
            ((ViewGroup) shadowOf(getLatestAlertDialog()).getView()).getChildAt(i).performClick();
            see("5 items: " + by[i]);
        }
    }

    @Test // J2: filter after paging; Remove, Clear All
    public void filter() throws Exception {
        start();
        see(ALL);
        scroll(7);
        see(MORE);
        filter("Red", "4 items: 103 105 108 112");
        filter("Remove", ALL);
        filter("Black", "4 items: 104 106 109 111");
        filter("Clear All", ALL);
    }

    @Test // J3: the menu's Search dialog
    public void search() throws Exception {
        start();
        shadowOf(activity).clickMenuItem(1);
        var d = getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("Bag");
        d.getButton(-1).performClick();
        see("3 items: 109 111 112");
    }

    @Test // J4: best sellers
    public void spot() throws Exception {
        start();
        OrderProduct o = new OrderProduct();
        o.setJSONObject(new org.json.JSONObject("{\"spot_key\":\"best_seller\"}"));
        show(new SpotProductTheme1Fragment(o));
        see("10 items: 105 107 101 110 109 104 102 106");
    }

    private int scroll(int p) throws Exception {
        ListView l = activity.findViewById(R.id.lv_products);
        l.setSelection(p);
        l.fling(0);
        await(() -> true);
        return activity.findViewById(R.id.ll_menu_bottom).getVisibility();
    }

    private void filter(String text, String ids) throws Exception {
        activity.findViewById(R.id.btn_filter).performClick();
        await(() -> true);
        var v = new java.util.ArrayList<View>();
        current().getView().findViewsWithText(v, text, View.FIND_VIEWS_WITH_TEXT);
        v.get(0).performClick();
        see(ids);
    }

    private void see(String ids) throws Exception {
        await(() -> {
            ListView l = activity.findViewById(R.id.lv_products);
            String s = ((TextView) activity.findViewById(R.id.tv_qty)).getText() + ":";
            for (int i = 0; i < l.getCount(); i++)
                if (l.getItemAtPosition(i) instanceof Product p) s += " " + p.getId();
            return s.equals(ids);
        });
    }
}
