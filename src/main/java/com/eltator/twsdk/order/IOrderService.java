/*
 * Contract for placing an order of any type and for interrupting one.
 */
package com.eltator.twsdk.order;

public interface IOrderService {
    void createOrder(Object order);

    void interrupt();
}
