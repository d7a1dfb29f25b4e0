/*
 * Checks a product's detail screen, each test opening it by starting MainActivity and tapping a
 * row of lv_products. tapItem waits until the rows exist and then until bt_addCart appears, which
 * marks the detail as shown. text and firstChild read views of the current activity. info also
 * reads the server's cart through its own CartModel.
 */
package com.obvofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obvofen.core.checkout.model.CartModel;
import com.obvofen.theme.matrixtheme.catalog.product.fragment.ProductDetailTheme1Fragment;

import org.junit.Test;

/** A product's detail. */
public class ProductDetailTest extends ShopTestCase {

    /** A tapped product shows its header, a page per image, then the sub-detail; one not loaded stays blank. */
    @Test
    public void header() throws Exception {
        openProduct(0);
        // Product 0's expected header: name, manufacturer, "(18)" in tv_qty, a 4.5 rating, two
        // pager pages and a visible indicator, joined so one mismatch shows them all.
        assertEquals("Linen Shirt Maple Row (18) 4.5 2 true", text(R.id.tv_name) + " "
                + text(R.id.tv_manufacturer) + " " + text(R.id.tv_qty) + " "
                + ((RatingBar) activity.findViewById(R.id.rt_star)).getRating() + " "
                + ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount() + " "
                + activity.findViewById(R.id.indicator).isShown());
        openProduct(7);
        // Product 7 is expected to have no manufacturer, so its view is hidden.
        assertFalse(activity.findViewById(R.id.tv_manufacturer).isShown());
        // Id "0" is not a loaded product; it is shown twice so the back press below is expected to
        // return to the first of them, whose name stays blank.
        show(new ProductDetailTheme1Fragment("0"));
        show(new ProductDetailTheme1Fragment("0"));
        activity.onBackPressed();
        assertEquals("", text(R.id.tv_name));
    }

    /** Stock, the cut description, an option's price, Add to Cart, the whole description on a tap. */
    @Test
    public void info() throws Exception {
        openProduct(3);
        // Read now, as openProduct(0) starts a new activity and replaces these views.
        String outOfStock = text(R.id.bt_addCart);
        openProduct(0);
        ((ViewGroup) firstChild(R.id.ll_option)).getChildAt(1).performClick();
        // The option clicked just above changes the price and goes with this add.
        touch(R.id.bt_addCart);
        // The add is confirmed by a dialog whose message ends in "cart".
        await(() -> dialogMessage().endsWith("cart"));
        // A separate CartModel asks the server for the cart, independent of the screen; a non-null
        // total marks the answer.
        CartModel cart = new CartModel();
        cart.request();
        await(() -> cart.getTotalPrice() != null);
        String description = catalog().getJSONArray("products").getJSONObject(0).getString("description");
        // The description is cut at 50 characters plus "....", so the catalog text must be at
        // least that long; "$34.50" and "Large" reflect the chosen option.
        assertEquals("OUT OF STOCK ADD TO CART " + description.substring(0, 50) + ".... $34.50 Large",
                outOfStock + " " + text(R.id.bt_addCart) + " " + text(R.id.tv_productdescription) + " "
                + ((TextView) firstChild(R.id.ll_price)).getText() + " "
                + cart.getCollection().getCollection().get(0).getData("option"));
        // A touch on the description block shows the whole text in a dialog.
        touch(R.id.rlt_description);
        assertEquals(description, dialogMessage());
    }

    /** The related products are listed; a tap opens one. */
    @Test
    public void related() throws Exception {
        openProduct(0);
        ListView related = activity.findViewById(R.id.lv_relatedProduct);
        // Product 0 is expected to list two related products; the second opens Flannel Shirt.
        assertEquals(2, related.getCount());
        tapItem(related, 1);
        assertEquals("Flannel Shirt", text(R.id.tv_name));
    }

    private void openProduct(int position) throws Exception {
        tapItem(start().findViewById(R.id.lv_products), position);
    }

    private void tapItem(ListView list, int position) throws Exception {
        // Rows arrive from the server, so the count is awaited before the click; a null view and
        // id 0 are enough for performItemClick.
        await(() -> list.getCount() > position);
        list.performItemClick(null, position, 0);
        await(() -> activity.findViewById(R.id.bt_addCart) != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View firstChild(int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildAt(0);
    }
}
