/*
 * Checks that a refused WeChat answer (errCode -2) adds no result. An accepted one logs in as
 * wx_c42, the server's "wx_" plus the code, and stores that account.
 */
package com.eltator;

import static org.junit.Assert.assertEquals;

import com.eltator.gamesdk.utils.TwUtils;

import org.junit.Test;

public class WxLoginTest extends SdkTest {

    @Test
    public void wechatAnswerLogsTheGameIn() throws Exception {
        init();
        answerWxLogin(-2, "denied");
        answerWxLogin(0, "c42");
        waitFor(() -> !results.isEmpty());
        assertEquals("[1 wx_c42]", results.toString());
        assertEquals("wx_c42", TwUtils.getStringKeyForValue(app, "eltator_account"));
    }
}
