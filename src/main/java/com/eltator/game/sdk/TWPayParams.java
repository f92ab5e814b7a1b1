/*
 * Carries one payment request from the game into the pay dialog, whose order body copies the
 * price, order id and product name, and whose query passes the order id on.
 */
package com.eltator.game.sdk;

public class TWPayParams {
    private float price;
    private String orderID;
    private String productName;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
