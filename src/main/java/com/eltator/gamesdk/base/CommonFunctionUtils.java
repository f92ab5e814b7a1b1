/*
 * Reads the agent and site ids from manifest meta-data, which the pay dialog puts into every
 * order, and the app's version name.
 */
package com.eltator.gamesdk.base;

import android.content.Context;
import android.content.pm.PackageManager;

import com.eltator.game.sdk.utils.TWHttpUtils;

public class CommonFunctionUtils {

    public static String getAgentId(Context context) {
        // Returns null when the key is absent.
        return TWHttpUtils.getStringFromMateData(context, "ELTATOR_AGENT_ID");
    }

    public static String getSiteId(Context context) {
        return TWHttpUtils.getStringFromMateData(context, "ELTATOR_SITE_ID");
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives an empty string rather than null.
            return "";
        }
    }
}
