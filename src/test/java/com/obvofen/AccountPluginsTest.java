package com.obvofen;

import static org.junit.Assert.*;

import android.view.*;
import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.customer.entity.*;
import com.obvofen.plugins.paypalexpress.fragment.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccountPluginsTest extends ShopTestCase {
    // J12: the passbook controller's model gets the history
    @Test public void passbook() throws Exception {
        start();
        var c = new com.obvofen.plugins.rewardpoint.controller.RewardPassbookController() { SimiModel m() { return mModel; } };
        c.onStart();
        assertEquals("Welcome bonus", first(c.m()).getData("title"));
    }

    // J13: the server's hidden-address settings
    @Test public void hidden() throws Exception {
        start();
        var m = new com.obvofen.plugins.hiddeaddress.HiddenAddressModel();
        m.request();
        assertEquals("req", ((ConfigCustomerAddress) first(m)).getZipcode());
    }

    // J14: billing Edit: incomplete Save refused, states, Save
    @Test public void paypal() throws Exception {
        start();
        show(new FragmentAddress(addr("{name:A}"), addr("{name:B,street:S,city:C,phone:2}")));
        at(0, 5).performClick();
        await(() -> current() instanceof FragmentEditAddressExpress);
        at(0, 0, 7).performClick();
        assertEquals("Please select all (*) fields", dialog().getMessage());
        choose(at(0, 0, 3), 0);
        assertEquals("California", choose(at(0, 0, 4), 1)[0]);
        at(0, 0, 7).performClick();
        await(() -> current() instanceof FragmentAddress);
        assertEquals("A", t(1));
        assertEquals("B, S, C, United States, New York, 2", t(4));
    }
    private Object[] choose(View v, int item) throws Exception {
        await(() -> v.performClick() && dialog().getItems().length > item);
        dialog().clickOnItem(item);
        return dialog().getItems();
    }
    private ShadowAlertDialog dialog() {
        return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }
    private com.obvofen.core.base.model.entity.SimiEntity first(SimiModel m) throws Exception {
        await(() -> m.getCollection().getCollection().size() > 0);
        return m.getCollection().getCollection().get(0);
    }
    private View at(int... path) {
        View v = current().getView();
        for (int i : path) v = ((ViewGroup) v).getChildAt(i);
        return v;
    }
    private Object t(int i) { return ((android.widget.TextView) at(0, i)).getText(); }
    private MyAddress addr(String json) throws Exception {
        MyAddress a = new MyAddress();
        a.setJSONObject(new org.json.JSONObject(json));
        return a;
    }
}
