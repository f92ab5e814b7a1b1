/*
 * Sends the WeChat login parameters to the platform's login/wx path. On success it stores the
 * returned account under eltator_account and reports it to the game through TWSDK.onResult with
 * code 1. On error it only shows the message as a toast.
 */
package com.sdk.login.third.tencent;

import com.eltator.game.sdk.TWSDK;
import com.eltator.game.sdk.utils.TWHttpUtils;
import com.eltator.gamesdk.net.http.CallBackAdapter;
import com.eltator.gamesdk.net.model.WxLoginResult;
import com.eltator.gamesdk.net.status.TwBaseInfo;
import com.eltator.gamesdk.statistics.util.ToastUtils;
import com.eltator.gamesdk.utils.TwUtils;

public class TencentLoginControl {
    private static final TencentLoginControl instance = new TencentLoginControl();

    public static TencentLoginControl getInstance() {
        return instance;
    }

    public void toGetWXOpenid(String loginParam) {
        TWHttpUtils.post(TwBaseInfo.gContext, "login/wx", loginParam, new CallBackAdapter<WxLoginResult>(WxLoginResult.class) {
            @Override
            protected void onError(int code, String msg) {
                ToastUtils.toastShow(TwBaseInfo.gContext, msg);
            }

            @Override
            protected void onNext(WxLoginResult result) {
                TwUtils.setStringKeyForValue(TwBaseInfo.gContext, "eltator_account", result.getAccount());
                TWSDK.getInstance().onResult(1, result.getAccount());
            }
        });
    }
}
