/*
 * Shows permission explanations at startup one at a time: showNextTip opens a non-cancellable
 * dialog for the first tip still marked to repeat whose permission is not granted, and
 * PermissionTipClickListener either ends the process or marks the tip done and calls showNextTip
 * again.
 */
package com.eltator.gamesdk.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionDataManager {
    private final Activity activity;
    private final List<PermissionTips> tips = new ArrayList<>();

    public PermissionDataManager(Activity activity) {
        this.activity = activity;
        tips.add(new PermissionTips(Manifest.permission.READ_PHONE_STATE, "需要读取手机状态, 用于识别设备和保护账号安全", true));
        tips.add(new PermissionTips(Manifest.permission.WRITE_EXTERNAL_STORAGE, "需要存储权限, 用于保存游戏资源和截图", false));
    }

    static List<PermissionTips> getTips(PermissionDataManager manager) {
        return manager.tips;
    }

    public static void showNextTip(PermissionDataManager manager) {
        // With both permissions denied, the phone-state tip comes first; it is required, so its
        // click exits before the storage tip is reached.
        for (int i = 0; i < manager.tips.size(); i++) {
            PermissionTips tip = manager.tips.get(i);
            if (tip.isRepeat && manager.activity.checkSelfPermission(tip.permission) != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(manager.activity)
                        .setMessage(tip.tip)
                        .setCancelable(false)
                        .setPositiveButton("确定", new PermissionTipClickListener(manager, tip, i))
                        .show();
                return;
            }
        }
    }

    static class PermissionTips {
        String permission;
        String tip;
        boolean isMust;
        /**
         * Only tips with isRepeat true are shown; the click listener sets it false after an
         * optional tip.
         */
        boolean isRepeat = true;

        PermissionTips(String permission, String tip, boolean isMust) {
            this.permission = permission;
            this.tip = tip;
            this.isMust = isMust;
        }
    }
}
