/*
 * Gson target used for both the upmp and wxwap order replies.
 */
package com.eltator.gamesdk.net.model;

public class AlipayOrderResult {
    private String orderid;
    private String token_id;

    public String getOrderid() {
        return orderid;
    }

    public String getToken_id() {
        return token_id;
    }
}
