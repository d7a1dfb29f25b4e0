/*
 * Shows the product given through setProduct, which must be called before the view is built
 * because onCreateView reads mProduct at once. It fills a ProductDetailInforBlock, adds its own
 * price TextView and a radio group of options, and keeps the chosen option in mOption for
 * showPrice and addToCart. It then sends two EventBlock events. One lets a listener supply the
 * related-products block; the other hands the plug-ins the whole view and the product in a
 * collection.
 */
package com.obvofen.theme.matrixtheme.catalog.product.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvofen.common.Utils;
import com.obvofen.config.Config;
import com.obvofen.config.Rconfig;
import com.obvofen.core.base.delegate.ModelDelegate;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.base.manager.SimiManager;
import com.obvofen.core.base.model.collection.SimiCollection;
import com.obvofen.core.catalog.product.entity.Product;
import com.obvofen.core.checkout.model.CartModel;
import com.obvofen.event.block.CacheBlock;
import com.obvofen.event.block.EventBlock;
import com.obvofen.theme.matrixtheme.catalog.product.block.ProductDetailInforBlock;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The part of the detail below the header: description, price, options, Add to Cart, related
 * products and the plug-ins' panels.
 */
public class SubDetailFragmentTheme1 extends SimiFragment {
    protected Product mProduct;
    /**
     * Null until an option button is clicked; then it holds that option's JSON, with its "price"
     * and "id" used below.
     */
    protected JSONObject mOption;
    /**
     * Created in onCreateView, so showPrice can run only after the view is built.
     */
    protected TextView tv_price;

    public void setProduct(Product product) {
        mProduct = product;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(Rconfig.getInstance().layout("theme1_sub_detail_layout"), null);
        ProductDetailInforBlock block = new ProductDetailInforBlock(view, getActivity());
        block.initView();
        block.showProductDetail(mProduct);
        // The block places this TextView in the layout; showPrice then fills it with the base
        // price, since no option has been picked yet.
        tv_price = new TextView(getActivity());
        tv_price.setTextColor(Config.getInstance().getColorMain());
        tv_price.setTextSize(20);
        block.onUpdatePriceView(tv_price);
        showPrice();
        JSONArray options = mProduct.getOptions();
        // With an empty options array no radio group is added and mOption stays null.
        if (options.length() > 0) {
            block.onUpdateOptionView(createOptionView(options));
        }
        block.setAddToCartListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Adds only on ACTION_UP and only when the product is in stock. Returning true
                // consumes every touch, so a touch on an out-of-stock product does nothing.
                if (event.getAction() == MotionEvent.ACTION_UP && mProduct.getStock()) {
                    addToCart();
                }
                return true;
            }
        });
        block.setDescriptionListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Html.fromHtml(...).toString() turns the HTML short description into plain
                    // text for the notify dialog.
                    SimiManager.getIntance().showNotify(Config.getInstance().getText("Description"),
                            Html.fromHtml(mProduct.getShortDecripition()).toString(), "OK");
                }
                return true;
            }
        });

        // The related products are copied into a new collection. A listener of
        // "SubDetailFragment.RelatedProduct" may set a block on the cache; if none does, getBlock
        // stays null and the ll_related view is left as inflated.
        SimiCollection related = new SimiCollection();
        related.getCollection().addAll(mProduct.getRelated());
        View relatedView = view.findViewById(Rconfig.getInstance().id("ll_related"));
        CacheBlock relatedCache = new CacheBlock(relatedView, getActivity(), related);
        new EventBlock().dispatchEvent("SubDetailFragment.RelatedProduct", relatedView,
                getActivity(), relatedCache);
        if (relatedCache.getBlock() != null) {
            relatedCache.getBlock().initView();
            relatedCache.getBlock().updateView(related);
        }

        // The plug-in event receives the product as the only entity of a collection, together with
        // the root view.
        SimiCollection product = new SimiCollection();
        product.addEntity(mProduct);
        new EventBlock().dispatchEvent("SubDetailFragment.Plugin",
                new CacheBlock(view, getActivity(), product));
        return view;
    }

    /**
     * One RadioButton per option, and the RadioGroup keeps one selected at a time. An option
     * titled "Gift wrap" with price 2 is labelled "Gift wrap (+" followed by Utils.getPrice(2) and
     * ")".
     */
    protected View createOptionView(JSONArray options) {
        RadioGroup group = new RadioGroup(getActivity());
        for (int i = 0; i < options.length(); i++) {
            final JSONObject option = options.optJSONObject(i);
            RadioButton button = new RadioButton(getActivity());
            button.setText(option.optString("title") + " (+" + Utils.getPrice(option.optDouble("price")) + ")");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own option, so a click stores that option and
                    // refreshes the price.
                    mOption = option;
                    showPrice();
                }
            });
            group.addView(button);
        }
        return group;
    }

    protected void showPrice() {
        // The option price is added to the base price: a base of 20 with an option priced 5 shows
        // 25, and with no option it shows 20.
        double price = mProduct.getPrice() + (mOption == null ? 0 : mOption.optDouble("price"));
        tv_price.setText(Utils.getPrice(price));
    }

    /**
     * Adds one unit of the product through CartModel's "add" action, with the chosen option's id
     * when there is one.
     */
    protected void addToCart() {
        CartModel model = new CartModel();
        model.setAction("add");
        model.addParam("product_id", mProduct.getId());
        model.addParam("qty", "1");
        if (mOption != null) {
            model.addParam("option", mOption.optString("id"));
        }
        model.setDelegate(new ModelDelegate() {
            @Override
            public void callBack(String message, boolean isSuccess) {
                // The server's message is shown whether the add succeeded or failed.
                SimiManager.getIntance().showNotify(message);
            }
        });
        model.request();
    }
}
