/*
 * Drives the product detail's Facebook panel against the stub server. Each likesOf call starts a
 * fresh MainActivity, taps a product row and waits for the like text, leaving products and
 * activity on that start. panel then uses the last opened product for the share intent, the
 * comment fragment and the Z theme layout. shortensLikeCounts calls FBUIUtils directly.
 */
package com.obvofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.catalog.product.entity.Product;
import com.obvofen.event.block.CacheBlock;
import com.obvofen.plugins.facebookconnect.CommentFragment;
import com.obvofen.plugins.facebookconnect.FBUIUtils;
import com.obvofen.plugins.facebookconnect.FacebookConnect;

import org.junit.Test;

/** The Facebook panel of a product's detail. */
public class FacebookConnectTest extends ShopTestCase {
    /**
     * Set by each likesOf call, so it refers to the latest start.
     */
    private ListView products;

    /** A detail shows likes, web share, comments; the Z theme adds an icon. */
    @Test
    public void panel() throws Exception {
        // Position 4 is opened last, so getItem(4) below is the product whose detail is on screen.
        assertEquals("42 1.5k 12k", likesOf(1) + " " + likesOf(0) + " " + likesOf(4));
        Product product = (Product) products.getAdapter().getItem(4);
        touch(R.id.btn_fbShare);
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The product URL is percent-encoded whole into the u parameter, so its own ? and & cannot
        // split the sharer query.
        assertEquals("android.intent.action.VIEW https://www.facebook.com/sharer/sharer.php?u="
                + Uri.encode((String) product.getData("product_url")), share.getAction() + " " + share.getData());
        touch(R.id.btn_fbComment);
        // The fragment commits through the main looper, so await idles it until the comment
        // fragment is in place under tag "simi".
        await(() -> activity.getFragmentManager().findFragmentByTag("simi") instanceof CommentFragment);
        SimiCollection collection = new SimiCollection();
        collection.addEntity(product);
        // The constructor itself does the work named by its first argument; the collection holds
        // just the product on screen.
        new FacebookConnect("addLayoutConnectZTheme",
                new CacheBlock(activity.findViewById(R.id.container), activity, collection));
        assertTrue(((ViewGroup) activity.findViewById(R.id.rlt_fbConnect)).getChildAt(0) instanceof ImageView);
    }

    /** FBUIUtils: under 1000 as is, else in "k". */
    @Test
    public void shortensLikeCounts() {
        // A null Context is passed, so the formatting must not need one; 999 stays as is.
        assertEquals("999 1.5k 12k", FBUIUtils.numberToShortenedString(null, 999L) + " "
                + FBUIUtils.numberToShortenedString(null, 1500L) + " "
                + FBUIUtils.numberToShortenedString(null, 12345L));
    }

    /** Opens the product at position in a new start and returns its like count. */
    private String likesOf(int position) throws Exception {
        products = start().findViewById(R.id.lv_products);
        await(() -> products.getCount() > position);
        products.performItemClick(null, position, 0);
        // The like text arrives after the detail loads, so the wait is on non-empty text.
        await(() -> likeText().length() > 0);
        return likeText();
    }

    private String likeText() {
        View likes = activity.findViewById(R.id.fb_like_cloud_text);
        // Empty while the view is missing or not a TextView (instanceof is false for null), so
        // await keeps polling.
        return likes instanceof TextView ? ((TextView) likes).getText().toString() : "";
    }
}
