package com.obvofen.core.catalog.product.block;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.obvofen.config.Rconfig;
import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.catalog.product.entity.Product;

import java.util.ArrayList;

/**
 * The related products of a detail; a theme says how they are shown.
 */
public abstract class RelatedProductBlock extends SimiBlock {
    protected ListView lv_relatedProduct;

    public RelatedProductBlock(View view, Context context) {
        super(view, context);
    }

    @Override
    public void initView() {
        lv_relatedProduct = (ListView) mView.findViewById(Rconfig.getInstance().id("lv_relatedProduct"));
    }

    @Override
    public void drawView(SimiCollection collection) {
        ArrayList<Product> products = new ArrayList<>();
        for (SimiEntity entity : collection.getCollection()) {
            products.add((Product) entity);
        }
        showRelatedProduct(products);
    }

    public abstract void showRelatedProduct(ArrayList<Product> collection);
}
