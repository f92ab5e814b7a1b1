/*
 * Checks the dialog chosen when ELTATOR_NEW_PAY is true. It has no heepay button, and its wxwap
 * channel reaches PayPlugin. Its web channel opens TwWebReActivity for a result, and each
 * RESULT_OK then queries the order: first "not paid", then, after markPaid, success and a closed
 * dialog.
 */
package com.eltator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.eltator.gamesdk.activity.TwWebReActivity;
import com.eltator.gamesdk.dialog.*;
import com.switfpass.pay.activity.PayPlugin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PayNewDialogTest extends SdkTest {

    @Test
    public void newDialogPaysAndQueriesAfterThePage() throws Exception {
        metaData().putString("ELTATOR_NEW_PAY", "true");
        var dialog = pay("n1");
        assertEquals(TwPayNewDialog.class, dialog.getClass());
        assertNull(dialog.getView().findViewWithTag("heepay"));
        tap(dialog, "wxwap");
        waitFor(() -> PayPlugin.lastRequest != null && "S1".equals(PayPlugin.lastRequest.outTradeNo));
        assertEquals(6, PayPlugin.lastRequest.money);
        tap(dialog, "web");
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        var web = shadowOf(activity).getNextStartedActivityForResult().intent;
        Robolectric.buildActivity(TwWebReActivity.class, web).setup().get().onBackPressed();
        shadowOf(activity).receiveResult(web, Activity.RESULT_OK, null);
        waitFor(() -> "order n1 not paid".equals(ShadowToast.getTextOfLatestToast()));
        server.markPaid("n1");
        // The same result again, now with the order paid.
        shadowOf(activity).receiveResult(web, Activity.RESULT_OK, null);
        waitFor(() -> !results.isEmpty());
        assertEquals("[10 pay success]", results.toString());
        assertFalse(dialog.isAdded());
    }
}
