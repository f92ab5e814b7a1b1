/*
 * Checks that init shows an AlertDialog explaining a denied permission. The positive button closes
 * the tip without opening another, and once phone state is also denied, a second init's latest tip
 * names phone state.
 */
package com.eltator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PermissionTipsTest extends SdkTest {

    @Test
    public void tipsShowForMissingPermissions() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        init();
        var tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需要存储权限, 用于保存游戏资源和截图", shadowOf(tip).getMessage().toString());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isShowing());
        assertSame(tip, ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        init();
        assertEquals("需要读取手机状态, 用于识别设备和保护账号安全", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
