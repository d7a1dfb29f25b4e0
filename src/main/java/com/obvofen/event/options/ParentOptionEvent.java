/*
 * Runs registered handlers for a named option event that carries a view and a cached option: every
 * item in the shared UtilsEvent list whose sku passes EventListener.isEvent and whose name matches
 * is instantiated by reflection through a (String, View, CacheOption) constructor, receiving its
 * method string, with null turned into an empty string.
 */
package com.obvofen.event.options;

import android.view.View;

import com.obvofen.core.catalog.product.entity.CacheOption;
import com.obvofen.event.base.EventListener;
import com.obvofen.event.base.ItemMaster;
import com.obvofen.event.base.UtilsEvent;

import java.util.ArrayList;

public class ParentOptionEvent {
    ArrayList<ItemMaster> itemsList;

    public ParentOptionEvent() {
        itemsList = UtilsEvent.itemsList;
    }

    public void dispatchEvent(String name_event, View view, CacheOption cacheOption) {
        for (int i = 0; i < itemsList.size(); i++) {
            if (EventListener.isEvent(itemsList.get(i).getSku()) &&
                    name_event.equals(itemsList.get(i).getName())) {
                String fullname = itemsList.get(i).getPackageName() + "."
                        + itemsList.get(i).getClassName();
                String method =  itemsList.get(i).getMethod();
                if(method ==null){
                    method ="";
                }
                try {
                    Class.forName(fullname).getConstructor(String.class, View.class, CacheOption.class)
                            .newInstance(method,view,cacheOption);
                } catch (Exception e) {
                    // A failure for one item is printed and the loop moves on to the next.
                    e.printStackTrace();
                }

            }
        }
    }
}
