/*
 * Links a CartTheme1Block and a CartListenerController in both directions each time the view is
 * built. The block gets the controller before initView and the controller's list clicker after it.
 * The controller gets the block as its delegate before onStart, so the block is ready when the
 * controller begins loading.
 */
package com.obvofen.theme.matrixtheme.checkout.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvofen.config.Rconfig;
import com.obvofen.core.base.fragment.SimiFragment;
import com.obvofen.core.checkout.controller.CartListenerController;
import com.obvofen.theme.matrixtheme.checkout.block.CartTheme1Block;

/**
 * The cart screen; it loads the server's cart each time its view is built.
 */
public class CartTheme1Fragment extends SimiFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        setScreenName("Cart Screen");
        View view = inflater.inflate(Rconfig.getInstance().layout("theme1_cart_layout"), null);
        CartListenerController controller = new CartListenerController();
        CartTheme1Block block = new CartTheme1Block(view, getActivity());
        block.setListenerController(controller);
        block.initView();
        block.setListViewClicker(controller.getListViewClicker());
        controller.setDelegate(block);
        controller.onStart();
        return view;
    }
}
