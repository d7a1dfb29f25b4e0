/*
 * Binds a product list to rows inflated from theme1_product_item and reuses a recycled row when
 * the ListView offers one. Each bind sets the name and the formatted price, sizes the image by the
 * isSmall flag and loads the product's first image. setProducts only swaps the list, so the caller
 * must notify the adapter, as ProductListTheme1Block does.
 */
package com.obvofen.theme.matrixtheme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvofen.common.ImageLoader;
import com.obvofen.common.Utils;
import com.obvofen.config.Rconfig;
import com.obvofen.core.catalog.product.entity.Product;

import java.util.List;

/**
 * Rows of products: image, name and price. Small rows (related products) show a smaller image.
 */
public class Theme1ProductListApdapter extends BaseAdapter {
    protected Context mContext;
    protected List<Product> mProducts;
    /**
     * Fixed at construction, so every row of one adapter gets the same image size.
     */
    protected boolean isSmall;

    public Theme1ProductListApdapter(Context context, List<Product> products, boolean small) {
        mContext = context;
        mProducts = products;
        isSmall = small;
    }

    public void setProducts(List<Product> products) {
        mProducts = products;
    }

    @Override
    public int getCount() {
        return mProducts.size();
    }

    @Override
    public Product getItem(int position) {
        return mProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled one; every field is rebound below
        // either way.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    Rconfig.getInstance().layout("theme1_product_item"), parent, false);
        }
        Product product = getItem(position);
        ((TextView) convertView.findViewById(Rconfig.getInstance().id("tv_name")))
                .setText(product.getName());
        ((TextView) convertView.findViewById(Rconfig.getInstance().id("tv_price")))
                .setText(Utils.getPrice(product.getPrice()));
        ImageView image = (ImageView) convertView.findViewById(Rconfig.getInstance().id("img_product"));
        // The 50 or 90 is converted by Utils.getValueDp and written to the existing layout params.
        // Writing it on every bind gives recycled rows the same size.
        int size = Utils.getValueDp(isSmall ? 50 : 90);
        image.getLayoutParams().width = size;
        image.getLayoutParams().height = size;
        String[] images = product.getImages();
        // Only the first image URL is used, and no load is started for a product with no images.
        if (images.length > 0) {
            ImageLoader.load(image, images[0]);
        }
        return convertView;
    }
}
