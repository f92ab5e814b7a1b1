/*
 * Gson target for the heepay order reply; field names match the JSON keys, since Gson maps by
 * field name.
 */
package com.eltator.gamesdk.net.model;

public class HeepayInfo {
    private String token_id;
    private String agent_id;
    private String agent_bill_id;

    public String getToken_id() {
        return token_id;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public String getAgent_bill_id() {
        return agent_bill_id;
    }
}
