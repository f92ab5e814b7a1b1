/*
 * Holder for a WeChat login reply's openid and account, with getters only.
 */
package com.eltator.gamesdk.net.model;

public class WxLoginResult {
    private String openid;
    private String account;

    public String getOpenid() {
        return openid;
    }

    public String getAccount() {
        return account;
    }
}
