// Stand-in for the SwiftPass payment SDK (billing): the trade type of a WeChat H5 pay.
package com.switfpass.pay;

public class MainApplication {
    public static final String PAY_WX_WAP = "pay.weixin.wappay";
}
