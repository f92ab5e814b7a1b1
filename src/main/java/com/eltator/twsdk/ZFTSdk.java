/*
 * Singleton entry point for starting payment orders. create stores an application context, and pay
 * picks an order service by type string and reports problems to the caller's callback as an
 * OrderException. Only "wx h5 proxy pay" builds a service, WXH5ProxyOrderService, which is kept so
 * interruptPay can stop the latest order. create must run before pay, or pay fails with code
 * 10002.
 */
package com.eltator.twsdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.eltator.logger.AndroidLogAdapter;
import com.eltator.logger.Logger;
import com.eltator.twsdk.order.CallBack;
import com.eltator.twsdk.order.IOrderService;
import com.eltator.twsdk.order.OrderException;
import com.eltator.twsdk.order.wxwap.WXH5ProxyOrderService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZFTSdk {

    private IOrderService iOrderService;
    private Context context;

    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final ZFTSdk instance = new ZFTSdk();
    }

    public static ZFTSdk getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Logging starts disabled; switchDebug(true) turns it on.
     */
    private ZFTSdk() {
        switchDebug(false);
    }

    public static void create(@NonNull Context context) {
        ZFTSdk zftSdk = getInstance();
        // A null context is stored as null rather than throwing, so the null check in pay reports
        // it through the callback.
        zftSdk.context = context == null ? null : context.getApplicationContext();

    }

    public Context getContext() {
        return context;
    }

    /**
     * Detects WeChat by collecting every installed package name and looking for "com.tencent.mm".
     * A null package list counts as not installed.
     */
    private boolean isWXInstalled(Context context) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = null;
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packages != null) {
            packageNames = new ArrayList<String>();
            for (int i = 0; i < packages.size(); i++) {
                String packName = packages.get(i).packageName;
                packageNames.add(packName);
            }
        } else {
            return false;
        }
        return packageNames.contains("com.tencent.mm");
    }

    public static void switchDebug(final boolean debug) {
        Logger.clearLogAdapters();
        // The anonymous adapter captures the flag, so each call replaces all adapters with one
        // that either logs everything or nothing.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return debug;
            }
        });

    }

    public void interruptPay() {
        if (iOrderService != null) iOrderService.interrupt();
    }

    /**
     * Failure codes: 10000 means t1 is not a JSONObject, 10002 means no context or an unknown
     * type, and 10003 means WeChat is not installed.
     */
    public <T> void pay(@NonNull String type, @NonNull T t1, @NonNull CallBack callBack) {
        OrderException e = null;

        if (context == null) {
            callBack.onFailed(new OrderException("context can not be null !", 10002));
            return;
        }

        switch (type) {
            case "ali_pay":
                return;
            case "wx h5 pay":
                return;
            case "wx pay":
                return;
            case "wx h5 proxy pay":
                if (isWXInstalled(context)) {
                    iOrderService = new WXH5ProxyOrderService(callBack, context);
                    if (t1 instanceof JSONObject) {
                        // Returns without reaching onFailed; from here the order service owns the
                        // callback.
                        iOrderService.createOrder(t1);
                        return;
                    } else {
                        e = new OrderException("class type not match", 10000);
                    }
                } else {
                    e = new OrderException("wx app is not installed", 10003);
                }
                break;
            default:
                e = new OrderException("nonexistent channel", 10002);
                break;

        }

        callBack.onFailed(e);
    }
}
