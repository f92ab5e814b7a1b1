/*
 * Process-wide static state; TWSDK.init sets gContext to the application context.
 */
package com.eltator.gamesdk.net.status;

import android.content.Context;

public class TwBaseInfo {
    public static Context gContext;
    public static int gTencentLoginType;
}
