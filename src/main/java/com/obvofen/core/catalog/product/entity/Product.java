package com.obvofen.core.catalog.product.entity;

import com.obvofen.core.base.model.entity.SimiEntity;

import org.json.JSONArray;

import java.util.ArrayList;

public class Product extends SimiEntity {

    public String getId() {
        return getString("product_id");
    }

    public String getName() {
        return getString("product_name");
    }

    public double getPrice() {
        return mJSON.optDouble("product_price", 0);
    }

    public String getShortDecripition() {
        return mJSON.optString("product_short_description");
    }

    public String getManufacturer() {
        return getString("manufacturer_name");
    }

    public boolean getStock() {
        return mJSON.optBoolean("stock");
    }

    public float getRate() {
        return (float) mJSON.optDouble("product_rate", 0);
    }

    public String getReviewNumber() {
        return mJSON.optString("product_review_number", "0");
    }

    public String[] getImages() {
        JSONArray list = mJSON.optJSONArray("product_images");
        String[] images = new String[list == null ? 0 : list.length()];
        for (int i = 0; i < images.length; i++) {
            images[i] = list.optString(i);
        }
        return images;
    }

    /**
     * The options to choose from, {"id", "title", "price"} each; empty when it has none.
     */
    public JSONArray getOptions() {
        JSONArray options = mJSON.optJSONArray("options");
        return options == null ? new JSONArray() : options;
    }

    public ArrayList<Product> getRelated() {
        return parse(mJSON.optJSONArray("related"), Product.class);
    }
}
