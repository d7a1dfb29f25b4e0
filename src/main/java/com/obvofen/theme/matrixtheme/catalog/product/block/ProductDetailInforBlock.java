/*
 * Renders the detail section of a product page: a shortened plain-text description and an
 * add-to-cart button whose label and color depend on stock. It also hosts price and option views
 * that other code builds and pushes in. initView caches the widgets, so it must run before
 * showProductDetail, the update methods or either listener setter.
 */
package com.obvofen.theme.matrixtheme.catalog.product.block;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvofen.config.Config;
import com.obvofen.config.DataLocal;
import com.obvofen.config.Rconfig;
import com.obvofen.core.base.block.SimiBlock;
import com.obvofen.core.catalog.product.entity.Product;
import com.obvofen.theme.matrixtheme.catalog.product.delegate.ProductDetailInforDelegate;

public class ProductDetailInforBlock extends SimiBlock implements ProductDetailInforDelegate{
    /**
     * These fields are set only by initView and are null until it runs.
     */
    protected LinearLayout ll_option, ll_price;
    protected Button btn_addCart;
    protected RelativeLayout rlt_infor;

    public ProductDetailInforBlock(View view, Context context) {
        super(view, context);
    }

    @Override
    public void initView() {
        this.ll_option = (LinearLayout) mView.findViewById(Rconfig.getInstance().id("ll_option"));
        this.ll_price = (LinearLayout) mView.findViewById(Rconfig.getInstance().id("ll_price"));
        this.btn_addCart = (Button) mView.findViewById(Rconfig.getInstance().id("bt_addCart"));
        this.rlt_infor = (RelativeLayout) mView.findViewById(Rconfig.getInstance().id("rlt_description"));
    }

    @SuppressLint("DefaultLocale")
	@Override
    public void showProductDetail(Product product) {
        // Show description
    	this.showProductDescription(product);
    	
        // In stock, the button gets the main color with an "Add to Cart" label; out of stock, it
        // gets light grey with an "Out Stock" label. Both labels are localized through Config and
        // upper-cased, with rounded corners of radius 15.
        btn_addCart.setTextColor(Color.WHITE);
        if(product.getStock()){
            btn_addCart.setText(Config.getInstance().getText("Add to Cart").toUpperCase());
            GradientDrawable gdDefault = new GradientDrawable();
            gdDefault.setColor(Config.getInstance().getColorMain());
            gdDefault.setCornerRadius(15);
            btn_addCart.setBackgroundDrawable(gdDefault);
        } else {
            btn_addCart.setText(Config.getInstance().getText("Out Stock").toUpperCase());
            GradientDrawable gdDefault = new GradientDrawable();
            gdDefault.setColor(Color.LTGRAY);
            gdDefault.setCornerRadius(15);
            btn_addCart.setBackgroundDrawable(gdDefault);
        }
    }

    @Override
    public void onUpdatePriceView(View view) {
        // Clearing first makes each update replace the previous price view rather than stacking
        // under it.
        ll_price.removeAllViewsInLayout();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // For right-to-left languages, both the child and the container are right-aligned;
        // otherwise the default gravity is kept.
        if (DataLocal.isLanguageRTL) {
        	params.gravity = Gravity.RIGHT;
        	ll_price.setGravity(Gravity.RIGHT);
		}
        ll_price.addView(view, params);
    }

    @Override
    public void onUpdateOptionView(View view) {
        // As with the price, any earlier option view is removed before the new one is added.
        ll_option.removeAllViewsInLayout();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_option.addView(view, params);
    }
    
    /**
     * A touch listener, not a click listener, is attached, so the handler receives every touch
     * event on the button.
     */
    public void setAddToCartListener(OnTouchListener clicker) {
        this.btn_addCart.setOnTouchListener(clicker);
    }

    public void setDescriptionListener(OnTouchListener clicker) {
        this.rlt_infor.setOnTouchListener(clicker);
    }
    
    protected void showProductDescription(Product product) {
		TextView tv_label_description = (TextView) mView
				.findViewById(Rconfig.getInstance().id(
						"tv_label_description"));
		tv_label_description.setText(Config.getInstance().getText(
				"Description")
				+ ":");
		TextView tv_description = (TextView) mView.findViewById(Rconfig
				.getInstance().id("tv_productdescription"));
		// Parsing the short description as HTML and calling toString strips tags and leaves plain
		// text.
		String description = Html.fromHtml(product.getShortDecripition()).toString();
        // Text longer than 70 characters is cut to its first 50 plus "....". An 80-character
        // description shows 54 characters, while a 65-character one is shown whole.
        if (description.length() > 70) {
        	tv_description.setText(description.substring(0, 50)+"....");
		} else {
			tv_description.setText(description);
		}
	}
    
}
