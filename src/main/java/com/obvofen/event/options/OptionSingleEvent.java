/*
 * Runs registered handlers for a named option event: each item in the shared UtilsEvent list whose
 * sku passes EventListener.isEvent and whose name equals name_event has its package and class name
 * joined into a class that is constructed with the item's method and the DataOptionSingle payload.
 */
package com.obvofen.event.options;

import com.obvofen.event.base.EventListener;
import com.obvofen.event.base.ItemMaster;
import com.obvofen.event.base.UtilsEvent;

import java.util.ArrayList;

public class OptionSingleEvent {
    ArrayList<ItemMaster> itemsList;

    public OptionSingleEvent() {
        itemsList = UtilsEvent.itemsList;
    }

    public void dispatchEvent(String name_event,DataOptionSingle data) {
        for (int i = 0; i < itemsList.size(); i++) {
            if (EventListener.isEvent(itemsList.get(i).getSku()) &&
                    name_event.equals(itemsList.get(i).getName())) {
                String fullname = itemsList.get(i).getPackageName() + "."
                        + itemsList.get(i).getClassName();
                String method =  itemsList.get(i).getMethod();
                // A null method is passed to the constructor as an empty string.
                if(method ==null){
                    method ="";
                }
                try {
                    Class.forName(fullname).getConstructor(String.class, DataOptionSingle.class)
                            .newInstance(method,data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
