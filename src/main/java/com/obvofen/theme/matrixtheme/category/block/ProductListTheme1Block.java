/*
 * The view side of a product list. Through CategoryDetailDelegate a controller pushes each page of
 * products, the item count, whether the bottom menu shows, and the loading footer. drawView gives
 * the same product list to the Theme1ProductListApdapter and to the ProductListListenerController,
 * so a tapped row is looked up in the list being shown. Filter stays hidden until setFilterEvent
 * is called; the sort and scroll listeners come from the caller.
 */
package com.obvofen.theme.matrixtheme.category.block;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvofen.config.Config;
import com.obvofen.config.Rconfig;
import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.catalog.category.delegate.CategoryDetailDelegate;
import com.obvofen.core.catalog.filters.FilterEvent;
import com.obvofen.core.catalog.product.entity.Product;
import com.obvofen.core.home.controller.ProductListListenerController;
import com.obvofen.theme.matrixtheme.adapter.Theme1ProductListApdapter;

import java.util.ArrayList;

/**
 * The product list with its count, a loading footer while a page loads, and a bottom menu holding
 * Sort and Filter.
 */
public class ProductListTheme1Block extends SimiBlock implements CategoryDetailDelegate {
    protected ListView lv_products;
    protected TextView tv_qty;
    protected View ll_menu_bottom;
    protected Button btn_sort, btn_filter;
    protected ProgressBar mFooter;
    protected Theme1ProductListApdapter mAdapter;
    /**
     * Created with the block: initView attaches its item-click listener, and every drawView
     * updates its product list.
     */
    protected ProductListListenerController mListener = new ProductListListenerController();

    public ProductListTheme1Block(View view, Context context) {
        super(view, context);
    }

    @Override
    public void initView() {
        // initView must run before any setter or draw call, because they all use the views found
        // here.
        lv_products = (ListView) mView.findViewById(Rconfig.getInstance().id("lv_products"));
        tv_qty = (TextView) mView.findViewById(Rconfig.getInstance().id("tv_qty"));
        ll_menu_bottom = mView.findViewById(Rconfig.getInstance().id("ll_menu_bottom"));
        btn_sort = (Button) mView.findViewById(Rconfig.getInstance().id("btn_sort"));
        btn_sort.setText(Config.getInstance().getText("Sort"));
        btn_filter = (Button) mView.findViewById(Rconfig.getInstance().id("btn_filter"));
        btn_filter.setText(Config.getInstance().getText("Filter"));
        // Without a FilterEvent (spot products) there is nothing to filter.
        btn_filter.setVisibility(View.GONE);
        // One ProgressBar is kept so removeFooterView removes the same instance that addFooterView
        // added.
        mFooter = new ProgressBar(mContext);
        lv_products.setOnItemClickListener(mListener.createTouchProductList());
    }

    public void setFilterEvent(FilterEvent filter) {
        btn_filter.setVisibility(View.VISIBLE);
        // The FilterEvent is itself the click listener, and giving one makes the button visible.
        btn_filter.setOnClickListener(filter);
    }

    public void setOnScrollGrid(AbsListView.OnScrollListener listener) {
        lv_products.setOnScrollListener(listener);
    }

    public void setOnClickSort(View.OnClickListener listener) {
        btn_sort.setOnClickListener(listener);
    }

    @Override
    public void drawView(SimiCollection collection) {
        ArrayList<Product> products = new ArrayList<>();
        // Every entity is cast to Product, so the collection must hold only products.
        for (SimiEntity entity : collection.getCollection()) {
            products.add((Product) entity);
        }
        mListener.setProductList(products);
        // The first draw creates and sets the adapter; later draws swap its list and call
        // notifyDataSetChanged instead of setting a new adapter.
        if (mAdapter == null) {
            mAdapter = new Theme1ProductListApdapter(mContext, products, false);
            lv_products.setAdapter(mAdapter);
        } else {
            mAdapter.setProducts(products);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setVisibilityMenuBotton(boolean show) {
        ll_menu_bottom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setQty(String qty) {
        // A count of "12" is shown as "12" followed by the translated word for "items".
        tv_qty.setText(qty + " " + Config.getInstance().getText("items"));
    }

    @Override
    public void addFooterView() {
        lv_products.addFooterView(mFooter);
    }

    @Override
    public void removeFooterView() {
        lv_products.removeFooterView(mFooter);
    }
}
