/*
 * Checks that an order is checked again on the SDK's own schedule after both manual queries
 * failed. After two "not paid" toasts the order is marked paid and the main looper is advanced
 * five seconds. The test then expects a success result and a notice dialog whose button closes it.
 */
package com.eltator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.shadows.*;

import java.time.Duration;

public class DelayedCheckTest extends SdkTest {

    @Test
    public void failedQueryIsCheckedAgainAndNoticed() throws Exception {
        var dialog = pay("d1");
        tap(dialog, "web");
        waitFor(() -> server.orders.containsKey("d1"));
        tap(dialog, "query");
        tap(dialog, "query");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        server.markPaid("d1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Four answers: the order, the two manual queries and the delayed check.
        waitFor(() -> server.answered.get() == 4 && !results.isEmpty());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[10 pay success]", results.toString());
        var notice = ShadowDialog.getLatestDialog();
        var layout = (ViewGroup) ((ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("order d1 paid", ((TextView) layout.getChildAt(0)).getText().toString());
        layout.getChildAt(1).performClick();
        assertFalse(notice.isShowing());
    }
}
