/*
 * Outcome of an order: PayResult on success, OrderException on failure.
 */
package com.eltator.twsdk.order;

import com.eltator.twsdk.model.PayResult;

public interface CallBack {
    void onSuccess(PayResult result);

    void onFailed(OrderException e);
}
