/*
 * Gson target for a reply carrying one orderString field.
 */
package com.eltator.gamesdk.net.model;

public class AliPayParams {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
