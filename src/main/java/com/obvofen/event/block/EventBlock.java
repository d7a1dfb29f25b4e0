package com.obvofen.event.block;

import android.content.Context;
import android.view.View;

import com.obvofen.event.base.EventListener;
import com.obvofen.event.base.ItemMaster;
import com.obvofen.event.base.UtilsEvent;

import java.util.ArrayList;

public class EventBlock {
    ArrayList<ItemMaster> itemsList;

    public EventBlock() {
        itemsList = UtilsEvent.itemsList;
    }

    /**
     * Builds each enabled item of name_event through a public (View, Context, CacheBlock)
     * constructor.
     */
    public void dispatchEvent(String name_event, View view, Context context, CacheBlock cacheBlock) {
        dispatch(name_event, false, new Class[]{View.class, Context.class, CacheBlock.class},
                view, context, cacheBlock);
    }

    /**
     * Builds each enabled item of name_event through a public (String method, CacheBlock)
     * constructor.
     */
    public void dispatchEvent(String name_event, CacheBlock cacheBlock) {
        dispatch(name_event, true, new Class[]{String.class, CacheBlock.class}, cacheBlock);
    }

    /**
     * Builds each enabled item of name_event through a public (String method) constructor.
     */
    public void dispatchEvent(String name_event) {
        dispatch(name_event, true, new Class[]{String.class});
    }

    /**
     * With withMethod the item's method, "" when it has none, goes before args.
     */
    private void dispatch(String name_event, boolean withMethod, Class[] types, Object... args) {
        for (int i = 0; i < itemsList.size(); i++) {
            ItemMaster item = itemsList.get(i);
            if (EventListener.isEvent(item.getSku()) && name_event.equals(item.getName())) {
                String method = item.getMethod();
                if (method == null) {
                    method = "";
                }
                Object[] values = args;
                if (withMethod) {
                    values = new Object[args.length + 1];
                    values[0] = method;
                    System.arraycopy(args, 0, values, 1, args.length);
                }
                try {
                    Class.forName(item.getPackageName() + "." + item.getClassName())
                            .getConstructor(types).newInstance(values);
                } catch (Exception e) {
                    // A failing handler is printed; the others still run.
                    e.printStackTrace();
                }
            }
        }
    }
}
