/*
 * Robolectric tests built on ShopTestCase's start, show, current and await. The passbook test
 * reads the controller's model through a small subclass. The hidden-address test requests the
 * model itself. The PayPal test walks the address screens by index paths of child views and reads
 * the replies from the latest alert dialog. The helpers wait for data to arrive before asserting.
 */
package com.obvofen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvofen.core.base.model.SimiModel;
import com.obvofen.core.base.model.entity.SimiEntity;
import com.obvofen.core.customer.entity.ConfigCustomerAddress;
import com.obvofen.core.customer.entity.MyAddress;
import com.obvofen.plugins.hiddeaddress.HiddenAddressModel;
import com.obvofen.plugins.paypalexpress.fragment.FragmentAddress;
import com.obvofen.plugins.paypalexpress.fragment.FragmentEditAddressExpress;
import com.obvofen.plugins.rewardpoint.controller.RewardPassbookController;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The reward passbook, the hidden-address settings, PayPal Express addresses. */
public class AccountPluginsTest extends ShopTestCase {

    /** Lets the test read the passbook controller's model. */
    static class PassbookController extends RewardPassbookController {
        /**
         * Exposes the protected mModel so the test can wait for its collection.
         */
        SimiModel model() {
            return mModel;
        }
    }

    /** The passbook controller's model gets the history. */
    @Test
    public void passbook() throws Exception {
        start();
        PassbookController controller = new PassbookController();
        controller.onStart();
        // The first entity of the loaded passbook is expected to have the title "Welcome bonus".
        assertEquals("Welcome bonus", firstEntity(controller.model()).getData("title"));
    }

    /** The server's hidden-address settings. */
    @Test
    public void hiddenAddress() throws Exception {
        start();
        HiddenAddressModel model = new HiddenAddressModel();
        model.request();
        assertEquals("req", ((ConfigCustomerAddress) firstEntity(model)).getZipcode());
    }

    /** Billing Edit: an incomplete Save is refused, states, Save. */
    @Test
    public void paypalAddress() throws Exception {
        start();
        // org.json accepts unquoted keys here. The first address has only a name; the second has
        // name, street, city and phone but no country or state.
        show(new FragmentAddress(address("{name:A}"), address("{name:B,street:S,city:C,phone:2}")));
        // Child 5 of the root's first child opens the edit screen, so these index paths follow the
        // layout's child order.
        childAt(0, 5).performClick();
        await(() -> current() instanceof FragmentEditAddressExpress);
        // Child 7 of the form is Save. Pressing it before a country and state are picked gets the
        // required-fields message.
        childAt(0, 0, 7).performClick();
        assertEquals("Please select all (*) fields", dialog().getMessage());
        // Picks the first country at index 3, then index 1 of the state list at index 4, whose
        // first entry is California.
        choose(childAt(0, 0, 3), 0);
        assertEquals("California", choose(childAt(0, 0, 4), 1)[0]);
        childAt(0, 0, 7).performClick();
        await(() -> current() instanceof FragmentAddress);
        // After Save, child 1 still shows the untouched address. Child 4 shows the edited one as
        // name, street, city, country, state and phone joined by ", ".
        assertEquals("A", text(1));
        assertEquals("B, S, C, United States, New York, 2", text(4));
    }

    /** Opens a chooser, picks item and returns the chooser's items. */
    private Object[] choose(View chooser, int item) throws Exception {
        // The condition clicks the chooser on every check and holds once the latest dialog lists
        // more than item entries.
        await(() -> chooser.performClick() && dialog().getItems().length > item);
        dialog().clickOnItem(item);
        return dialog().getItems();
    }

    private ShadowAlertDialog dialog() {
        // Always the most recent dialog, so each call sees the chooser or message opened last.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    private SimiEntity firstEntity(SimiModel model) throws Exception {
        // Waits until the model's collection has at least one entity before reading the first.
        await(() -> model.getCollection().getCollection().size() > 0);
        return model.getCollection().getCollection().get(0);
    }

    /** The view of the current fragment reached by child indexes. */
    private View childAt(int... path) {
        View view = current().getView();
        for (int index : path) {
            // Each index goes one level down, so every step but the last must land on a ViewGroup.
            view = ((ViewGroup) view).getChildAt(index);
        }
        return view;
    }

    private CharSequence text(int index) {
        // Reads the text of child index under the root's first child.
        return ((TextView) childAt(0, index)).getText();
    }

    private MyAddress address(String json) throws Exception {
        MyAddress address = new MyAddress();
        address.setJSONObject(new JSONObject(json));
        return address;
    }
}
