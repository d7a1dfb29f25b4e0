/*
 * Runs registered handlers for a named slide-menu event: each item in the shared UtilsEvent list
 * with an enabled sku and a matching name is logged and then constructed by reflection with its
 * method string and the SlideMenuData; an exception for one item is printed and does not stop the
 * loop.
 */
package com.obvofen.event.slidemenu;

import android.util.Log;

import com.obvofen.event.base.EventListener;
import com.obvofen.event.base.ItemMaster;
import com.obvofen.event.base.UtilsEvent;

import java.util.ArrayList;

public class EventSlideMenu {

    ArrayList<ItemMaster> itemsList;

    public EventSlideMenu() {
        itemsList = UtilsEvent.itemsList;
    }

    public void dispatchEvent(String eventName,
                              SlideMenuData slideMenuData) {
        for (int i = 0; i < itemsList.size(); i++) {
            if (EventListener.isEvent(itemsList.get(i).getSku())
                    && eventName.equals(itemsList.get(i).getName())) {

                String fullname = itemsList.get(i).getPackageName() + "."
                        + itemsList.get(i).getClassName();
                // Logs at error level with the name and sku joined without a separator.
                Log.e("EventSlideMenu dispatchEvent : ",
                        itemsList.get(i).getName()
                                + itemsList.get(i).getSku());
                // The method is passed as stored, so a handler can receive null here.
                String method = itemsList.get(i).getMethod();
                try {
                    Class.forName(fullname).getConstructor(String.class, SlideMenuData.class)
                            .newInstance(method, slideMenuData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
