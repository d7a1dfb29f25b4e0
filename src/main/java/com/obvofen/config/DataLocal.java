package com.obvofen.config;

import com.obvofen.core.checkout.entity.Cart;

import java.util.ArrayList;

/**
 * Values the screens share while the app runs.
 */
public class DataLocal {
    public static boolean isLanguageRTL = false;
    public static boolean isTablet = false;
    public static ArrayList<Cart> listCarts = new ArrayList<>();
    private static String mCateID = "-1";
    private static String mCateName = "";

    public static void saveCateID(String id, String name) {
        mCateID = id;
        mCateName = name;
    }

    public static String getCatName() {
        return mCateName;
    }
}
