/*
 * Checks six event dispatchers against one shared setup: UtilsEvent.itemsList gets four ItemMaster
 * entries and EventListener.listSku gets "on", then each dispatcher is called for event "e" with
 * its own argument types. Each dispatcher is expected to build the nested Handler through the
 * constructor that matches its arguments. Handler records a tag in calls, so the final list shows
 * which calls arrived and in what order.
 */
package com.obvofen;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;

import com.obvofen.core.catalog.product.entity.CacheOption;
import com.obvofen.core.checkout.entity.TotalPrice;
import com.obvofen.event.base.EventListener;
import com.obvofen.event.base.ItemMaster;
import com.obvofen.event.base.UtilsEvent;
import com.obvofen.event.block.CacheBlock;
import com.obvofen.event.block.EventBlock;
import com.obvofen.event.options.DataOptionSingle;
import com.obvofen.event.options.OptionSingleEvent;
import com.obvofen.event.options.ParentOptionEvent;
import com.obvofen.event.others.AffilateCouponCodeEvent;
import com.obvofen.event.others.TotalPriceViewData;
import com.obvofen.event.others.TotalPriceViewEvent;
import com.obvofen.event.slidemenu.EventSlideMenu;
import com.obvofen.event.slidemenu.SlideMenuData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every dispatcher builds each enabled item of its event, past a failing one. */
@RunWith(RobolectricTestRunner.class)
public class EventDispatchTest {
    /**
     * Static because Handler is built from a class name rather than by the test, so its
     * constructors can only report through a static field.
     */
    static final List<String> calls = new ArrayList<>();

    /**
     * One public constructor per dispatcher signature; each adds its prefix plus the argument that
     * shows what the dispatcher passed.
     */
    public static class Handler {
        public Handler(String method, DataOptionSingle data) { calls.add("option:" + method); }
        public Handler(String method, View view, CacheOption option) { calls.add("parent:" + method); }
        public Handler(Context c, TotalPrice t, TableLayout tbl, String symbol, Integer size, String label,
                String price) { calls.add("coupon:" + symbol + size); }
        public Handler(String method, TotalPriceViewData data) { calls.add("total:" + method); }
        public Handler(String method, SlideMenuData data) { calls.add("menu:" + method); }
        public Handler(String method, CacheBlock cache) { calls.add("block:" + method); }
    }

    @Test
    public void dispatchersBuildEnabledItemsOnly() {
        UtilsEvent.itemsList.clear();
        // Only the second entry is expected to yield a call. The first names a class that does not
        // exist, and the dispatchers must carry on past it; the third carries "off", which is not
        // in listSku; the fourth is for event "f". The nested class is named by its binary name
        // with "$".
        UtilsEvent.itemsList.addAll(Arrays.asList(new ItemMaster("e", "on", "com.obvofen", "Missing", null),
                new ItemMaster("e", "on", "com.obvofen", "EventDispatchTest$Handler", null),
                new ItemMaster("e", "off", "com.obvofen", "EventDispatchTest$Handler", "x"),
                new ItemMaster("f", "on", "com.obvofen", "EventDispatchTest$Handler", "y")));
        // Reset, as listSku is static and may already hold values.
        EventListener.listSku.clear();
        EventListener.listSku.add("on");
        Context c = RuntimeEnvironment.getApplication();
        new OptionSingleEvent().dispatchEvent("e", new DataOptionSingle());
        new ParentOptionEvent().dispatchEvent("e", new View(c), new CacheOption());
        new AffilateCouponCodeEvent().dispatchEvent("e", c, new TotalPrice(), new TableLayout(c), "$", 16, "#000", "red");
        new TotalPriceViewEvent().dispatchEvent("e", new TotalPriceViewData());
        new EventSlideMenu().dispatchEvent("e", new SlideMenuData());
        new EventBlock().dispatchEvent("e", new CacheBlock(null, c, null));
        // The bare "option:" shows these dispatchers pass an empty string for the second entry's
        // null last field, while "menu:null" shows EventSlideMenu passes the null itself; "$16"
        // comes from the symbol and size arguments.
        assertEquals(Arrays.asList("option:", "parent:", "coupon:$16", "total:", "menu:null", "block:"), calls);
    }
}
