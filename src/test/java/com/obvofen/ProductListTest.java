/*
 * Checks the product lists against the stub server by reading each one as text: listText gives the
 * count label, a colon and the id of each Product row, and awaitList polls until that text
 * matches. categoryList covers paging, the bottom menu and sorts; filter covers filtering after
 * paging; search covers the menu dialog and a category search; spot covers spot lists. Fragments
 * are swapped in with show, while scrollTo and filterBy drive the list and the filter panel.
 */
package com.obvofen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvofen.core.catalog.product.entity.Product;
import com.obvofen.theme.matrixtheme.category.fragment.ProductListTheme1Fragment;
import com.obvofen.theme.matrixtheme.category.fragment.SearchTheme1Fragment;
import com.obvofen.theme.matrixtheme.category.fragment.SpotProductTheme1Fragment;
import com.obvofen.theme.matrixtheme.home.entity.OrderProduct;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;

/** The product lists, their sorts, filter, search and best sellers. */
public class ProductListTest extends ShopTestCase {
    /**
     * The label counts all twelve products while only the first eight rows are loaded; BOTH_PAGES
     * is the list after the second page is appended.
     */
    static final String FIRST_PAGE = "12 items: 101 102 103 104 105 106 107 108";
    static final String BOTH_PAGES = FIRST_PAGE + " 109 110 111 112";

    /** Paging, the bottom menu on scroll, the 5 sorts. */
    @Test
    public void categoryList() throws Exception {
        start();
        awaitList(FIRST_PAGE);
        // Reaching row 7, the last loaded one, hides the bottom menu and is expected to load the
        // second page.
        assertEquals(View.GONE, scrollTo(7));
        awaitList(BOTH_PAGES);
        // Back at the top, the bottom menu shows again.
        assertEquals(View.VISIBLE, scrollTo(0));
        show(new ProductListTheme1Fragment("Shoes", "4"));
        awaitList("5 items: 105 106 107 108 112");
        // sorted[i] is the order expected after picking the i-th row of the sort dialog.
        String[] sorted = {"105 107 106 112 108", "112 108 105 107 106", "106 107 105 108 112",
                "108 105 106 107 112", "112 107 106 105 108"};
        for (int i = 0; i < 5; i++) {
            // The sort dialog is reopened each round, and its rows are taken from the latest
            // dialog's view in child order.
            activity.findViewById(R.id.btn_sort).performClick();
            ((ViewGroup) shadowOf(getLatestAlertDialog()).getView()).getChildAt(i).performClick();
            awaitList("5 items: " + sorted[i]);
        }
    }

    /** A filter after paging; Remove, Clear All. */
    @Test
    public void filter() throws Exception {
        start();
        awaitList(FIRST_PAGE);
        // Both pages are loaded first, so the filter is checked after paging.
        scrollTo(7);
        awaitList(BOTH_PAGES);
        // "Red" picks up 112 from the second page; Remove and Clear All go back to FIRST_PAGE, so
        // only the first page is loaded again.
        filterBy("Red", "4 items: 103 105 108 112");
        filterBy("Remove", FIRST_PAGE);
        filterBy("Black", "4 items: 104 106 109 111");
        filterBy("Clear All", FIRST_PAGE);
    }

    /** The menu's Search dialog; a search in one category. */
    @Test
    public void search() throws Exception {
        start();
        // The Search dialog's view is the EditText itself; its positive button runs the search.
        shadowOf(activity).clickMenuItem(MainActivity.MENU_SEARCH);
        AlertDialog dialog = getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Bag");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitList("3 items: 109 111 112");
        // Query "Shoe" narrowed with setCateID("5") is expected to list only 112.
        SearchTheme1Fragment inBags = new SearchTheme1Fragment();
        inBags.setQuery("Shoe");
        inBags.setCateID("5");
        show(inBags);
        awaitList("1 items: 112");
    }

    /** Best sellers; an unknown spot lists nothing, also at the bottom. */
    @Test
    public void spot() throws Exception {
        start();
        OrderProduct spot = new OrderProduct();
        // The label says 10 but eight ids are listed, in best-seller order, so only a first page
        // is loaded.
        spot.setJSONObject(new JSONObject("{\"spot_key\":\"best_seller\"}"));
        show(new SpotProductTheme1Fragment(spot));
        awaitList("10 items: 105 107 101 110 109 104 102 106");
        // An unknown spot_key is expected to leave an empty label and no rows, giving ":";
        // scrolling to the bottom first checks that this still holds there.
        spot.setJSONObject(new JSONObject("{\"spot_key\":\"none\"}"));
        show(new SpotProductTheme1Fragment(spot));
        scrollTo(0);
        awaitList(":");
    }

    /** Flings the list from position; returns the bottom menu's visibility. */
    private int scrollTo(int position) throws Exception {
        ListView list = activity.findViewById(R.id.lv_products);
        // setSelection moves to the row and fling(0) makes the list report a scroll, which drives
        // paging and the bottom menu; await(() -> true) then idles the main looper once to run the
        // work that follows.
        list.setSelection(position);
        list.fling(0);
        await(() -> true);
        return activity.findViewById(R.id.ll_menu_bottom).getVisibility();
    }

    private void filterBy(String text, String expected) throws Exception {
        activity.findViewById(R.id.btn_filter).performClick();
        await(() -> true);
        ArrayList<View> found = new ArrayList<>();
        // Searched in the current fragment's view. The match is a case-insensitive contains, and
        // the first view found is clicked, so the text must not appear earlier in another view.
        current().getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        awaitList(expected);
    }

    /** Waits until the count and the listed product ids read expected. */
    private void awaitList(String expected) throws Exception {
        await(() -> expected.equals(listText()));
    }

    private String listText() {
        ListView list = activity.findViewById(R.id.lv_products);
        // Rows that are not Product items add nothing; an empty label and an empty list give ":".
        String text = ((TextView) activity.findViewById(R.id.tv_qty)).getText() + ":";
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof Product) {
                text += " " + ((Product) list.getItemAtPosition(i)).getId();
            }
        }
        return text;
    }
}
