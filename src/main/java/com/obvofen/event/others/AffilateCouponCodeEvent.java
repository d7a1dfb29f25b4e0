/*
 * Runs registered handlers for a named event carrying checkout price data: each item in the shared
 * UtilsEvent list with an enabled sku and an equal name is instantiated by reflection with the
 * context, TotalPrice, target TableLayout, currency symbol, text size and label and price colors,
 * with no method string passed.
 */
package com.obvofen.event.others;

import android.content.Context;
import android.widget.TableLayout;

import com.obvofen.core.checkout.entity.TotalPrice;
import com.obvofen.event.base.EventListener;
import com.obvofen.event.base.ItemMaster;
import com.obvofen.event.base.UtilsEvent;

import java.util.ArrayList;

public class AffilateCouponCodeEvent {
    ArrayList<ItemMaster> itemsList;

    public AffilateCouponCodeEvent() {
        itemsList = UtilsEvent.itemsList;
    }


    public void dispatchEvent(String name_event, Context context, TotalPrice total_price, TableLayout tbl_price,
                              String symbol, Integer text_size, String color_label, String color_price) {
        for (int i = 0; i < itemsList.size(); i++) {
            if (EventListener.isEvent(itemsList.get(i).getSku())
                    && name_event.equals(itemsList.get(i).getName())) {
                String fullname = itemsList.get(i).getPackageName() + "."
                        + itemsList.get(i).getClassName();
                try {
                    // getConstructor needs a public constructor with these seven types in this
                    // order, and Integer.class does not match a primitive int parameter.
                    Class.forName(fullname).getConstructor(Context.class, TotalPrice.class, 
                            TableLayout.class,String.class,Integer.class,String.class,
                            String.class).newInstance(context, total_price, tbl_price,symbol,text_size,
                            color_label,color_price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
