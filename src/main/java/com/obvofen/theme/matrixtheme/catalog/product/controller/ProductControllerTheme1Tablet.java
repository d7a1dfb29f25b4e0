/*
 * Loads one product by id and drives a tablet product delegate to show it. setDelegate and setID
 * must be called before onStart, which shows a loading indicator and sends a ProductModel request.
 * On success, the callback renders the collection, shows the product's image information and, if
 * the view is visible, adds a sub-detail fragment. onResume repeats that rendering from the
 * model's current collection without sending a new request.
 */
package com.obvofen.theme.matrixtheme.catalog.product.controller;

import com.obvofen.core.base.controller.SimiController;
import com.obvofen.core.base.delegate.ModelDelegate;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.catalog.product.entity.Product;
import com.obvofen.core.catalog.product.model.ProductModel;
import com.obvofen.theme.matrixtheme.catalog.product.delegate.ProductDelegateTheme1Tablet;
import com.obvofen.theme.matrixtheme.catalog.product.fragment.SubDetailFragmentTheme1;

import java.util.ArrayList;

public class ProductControllerTheme1Tablet extends SimiController {

    protected ProductDelegateTheme1Tablet mDelegate;
    protected String mID;

    public void setDelegate(ProductDelegateTheme1Tablet delegate) {
        this.mDelegate = delegate;
    }

    public void setID(String id) {
        this.mID = id;
    }

    @Override
    public void onStart() {
        this.requestData(mID);
    }

    @Override
    public void onResume() {
        // Show product information
        mDelegate.updateView(mModel.getCollection());

        // Show image and product infor (name, qty, ...)
        // Before the product has loaded, or after it failed, the screen stays blank.
        Product product = this.getProductFromCollection();
        if (product == null) {
            return;
        }
        this.mDelegate.showImageInfor(product);

        // The sub-detail fragment is added only while the delegate's view is on screen.
        if (mDelegate.isShown()) {
            this.showSubDetail();
        }
    }

    protected void requestData(String id) {
        // Request data
        mDelegate.showLoading();

        ModelDelegate delegate = new ModelDelegate() {
            @Override
            public void callBack(String message, boolean isSuccess) {
                // Loading is dismissed on every callback, failed or not; on failure, nothing else
                // changes.
                mDelegate.dismissLoading();
                if (isSuccess) {
                    // Show product information
                    mDelegate.updateView(mModel.getCollection());

                    // Show image and product infor (name, qty, ...)
                    Product product = getProductFromCollection();
                    mDelegate.showImageInfor(product);

                    if (mDelegate.isShown()) {
                        showSubDetail();
                    }
                }
            }
        };

        // Add param
        mModel = new ProductModel();
        mModel.addParam("product_id", id);
        mModel.setDelegate(delegate);
        mModel.request();
    }

    protected void showSubDetail() {
        SubDetailFragmentTheme1 subFragment = new SubDetailFragmentTheme1();
        subFragment.setProduct(this.getProductFromCollection());
        // Each call adds a new fragment, so both the callback and onResume can add one.
        SimiManager.getIntance().addFragmentSub(subFragment);
    }

    protected Product getProductFromCollection() {
        Product product = null;
        // Only the first entity is used; an empty or null collection yields null.
        ArrayList<SimiEntity> entity = mModel.getCollection().getCollection();
        if (entity != null && entity.size() > 0) {
            product = (Product) entity.get(0);
        }
        return product;
    }
}
