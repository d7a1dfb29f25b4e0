/*
 * What the review screen provides: a loading dialog shown around the request, and a place for the
 * totals.
 */
package com.obvofen.core.checkout.delegate;

import com.obvofen.core.base.delegate.SimiDelegate;
import com.obvofen.core.checkout.entity.TotalPrice;

public interface ReviewOrderDelegate extends SimiDelegate {
    void showDialogLoading();

    void dismissDialogLoading();

    void setTotalPrice(TotalPrice totalPrice);
}
