package com.obvofen.event.base;

import java.util.ArrayList;

public class EventListener {
    public static ArrayList<String> listSku = new ArrayList<>();

    /**
     * True when the registry enables sku.
     */
    public static boolean isEvent(String sku) {
        return listSku.contains(sku);
    }
}
