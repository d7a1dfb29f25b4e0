/*
 * Runs registered handlers for a named total-price view event: each item in the shared UtilsEvent
 * list with a sku accepted by EventListener.isEvent and a name equal to name_event is constructed
 * by reflection from its package and class name, receiving the item's method string and the
 * TotalPriceViewData.
 */
package com.obvofen.event.others;

import com.obvofen.event.base.EventListener;
import com.obvofen.event.base.ItemMaster;
import com.obvofen.event.base.UtilsEvent;

import java.util.ArrayList;

public class TotalPriceViewEvent {
    ArrayList<ItemMaster> itemsList;

    public TotalPriceViewEvent() {
        itemsList = UtilsEvent.itemsList;
    }

    public void dispatchEvent(String name_event, TotalPriceViewData totalPriceViewData) {
        for (int i = 0; i < itemsList.size(); i++) {
            if (EventListener.isEvent(itemsList.get(i).getSku()) &&
                    name_event.equals(itemsList.get(i).getName())) {
                String fullname = itemsList.get(i).getPackageName() + "."
                        + itemsList.get(i).getClassName();
                String method = itemsList.get(i).getMethod();
                // Null methods become empty strings before the constructor call.
                if (method == null) {
                    method = "";
                }
                try {
                    Class.forName(fullname).getConstructor(String.class, TotalPriceViewData.class)
                            .newInstance(method, totalPriceViewData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
