/*
 * Singleton that forwards each game event, namely creation, role data, logout and payment, to
 * every reporter in a fixed list holding one Nethtpdun, in list order.
 */
package com.eltator.logreport;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.eltator.game.sdk.TWPayParams;
import com.eltator.game.sdk.TWUserExtraData;
import com.eltator.logreport.impl.AbstractReporter;
import com.eltator.logreport.sdk.Nethtpdun;

import java.util.Collections;
import java.util.List;

public class LogReportUtils {
    private static final LogReportUtils instance = new LogReportUtils();
    /**
     * Collections.singletonList is immutable, so the reporter set is fixed when the class loads.
     */
    private final List<AbstractReporter> reporters = Collections.singletonList(new Nethtpdun());

    public static LogReportUtils getDefault() {
        return instance;
    }

    /**
     * TWSDK.init passes the manifest meta-data bundle, which is null when the package lookup
     * fails.
     */
    public void onCreateReport(Context context, Bundle bundle) {
        for (AbstractReporter reporter : reporters) {
            reporter.onCreateReport(context, bundle);
        }
    }

    public void submitExtendData(Activity activity, TWUserExtraData data) {
        for (AbstractReporter reporter : reporters) {
            reporter.submitExtendData(activity, data);
        }
    }

    public void onLogoutResult() {
        for (AbstractReporter reporter : reporters) {
            reporter.onLogoutResult();
        }
    }

    public void onPayReport(TWPayParams params, String channel, boolean success) {
        for (AbstractReporter reporter : reporters) {
            reporter.onPayReport(params, channel, success);
        }
    }
}
