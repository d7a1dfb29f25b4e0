/*
 * Starts the app and checks the first screen: MainActivity registers itself as
 * MainActivity.instance, the product list shows the first eight catalog products in order, and the
 * count label counts the whole catalog. It then renders the window at 480 by 800 to a PNG and
 * prints every shown, non-empty text in view tree order.
 */
package com.obvofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app starts on all products. It also writes the screen to target/screen.png and prints
 * the texts it shows (the README's start command).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends ShopTestCase {

    @Test
    public void startsOnAllProducts() throws Exception {
        start();
        assertSame(activity, MainActivity.instance);
        final ListView list = (ListView) activity.findViewById(R.id.lv_products);
        // The adapter is set and filled after the server answers, so both are awaited.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        JSONArray products = catalog().getJSONArray("products");
        // Eight rows are shown while the label below counts every catalog product, so the list
        // holds only a first page.
        assertEquals(8, list.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(products.getJSONObject(i).getString("name"),
                    ((com.obvofen.core.catalog.product.entity.Product) list.getAdapter().getItem(i)).getName());
        }
        assertEquals(products.length() + " items",
                ((TextView) activity.findViewById(R.id.tv_qty)).getText().toString());

        View root = activity.getWindow().getDecorView();
        // Measure and layout must run before draw; EXACTLY fixes the root at the bitmap's size so
        // the whole bitmap is covered.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because of the NATIVE graphics mode on the class.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG ignores the quality value; the target directory must already exist, relative to
            // the working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen texts: " + texts);
    }

    private void collectTexts(View view, List<String> texts) {
        // isShown also rejects views inside a hidden parent; empty texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first in child order, so texts print in view tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
