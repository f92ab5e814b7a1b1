package com.eltator.twsdk.order.wxwap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.hardy.bus.BusEvent;
import cn.hardy.bus.EventBus;

import com.eltator.logger.Logger;
import com.eltator.twsdk.model.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

public class WXH5PayActivity extends Activity {
    private String payUrl; //调取支付的地址
    private WebView webView;
    private boolean urlLoaded;

    private int redirectCount; //重定向次数
    private int maxRedirects = 10;  //最大重定向请求次数

    private JSONObject requestOrder;
    private void onPageLoaded() {
    }


    /**
     * With an order, WXH5PayResultService queries the outcome. Without one, a PayResult with code
     * 10002 is posted as a "pay_result_notice" bus event.
     */
    private void finishPayResult() {
        if (requestOrder != null) {
            new WXH5PayResultService().createOrder(requestOrder);
        } else {
            EventBus.getInstance().post(new BusEvent("pay_result_notice", new PayResult(10002, "args is null")));
        }
        finish();
    }



    protected ProgressDialog loadingDialog = null;
    /**
     * Clears the field after dismissing, so a later showLoading builds a new dialog. Errors from a
     * dialog whose window is gone are logged, not thrown.
     */
    public void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
                loadingDialog = null;
            }
        } catch (Exception e) {
            Log.e("ProgressDialog", "dismissMyLoading " + e);
        }
    }

    public void showLoading(boolean isCanCancel, String message, Context context) {
        // Only a cancelable dialog is ever shown; with isCanCancel false the call does nothing. An
        // existing dialog is reused with the new message.
        if (isCanCancel) {
            try {
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(context);
                    loadingDialog.setCancelable(isCanCancel);
                }
                loadingDialog.setMessage(message);
                loadingDialog.show();
            } catch (Exception e) {
                Log.e("ProgressDialog", "showNewLoading " + e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishPayResult();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Restores whether the pay URL was already loaded, so recreation after WeChat opens does
        // not load the page again.
        if (savedInstanceState != null) {
            urlLoaded = savedInstanceState.getBoolean("flg");   //支付发启标识
        }
        Intent intent = getIntent();
        if (intent.hasExtra("pay_url")) {
            payUrl = intent.getStringExtra("pay_url");  //获取支付URL
        }

        if (intent.hasExtra("request_order")) {
            // A malformed order string posts a PayResult with code 10000 and leaves requestOrder
            // null.
            try {
                requestOrder = new JSONObject(intent.getStringExtra("request_order"));
            } catch (JSONException e) {
                EventBus.getInstance().post(new BusEvent("pay_result_notice", new PayResult(10000, e.getMessage())));
            }
        }

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setDisplayZoomControls(false);
        }
        settings.setLoadWithOverviewMode(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        // Picks the default zoom from screen density: low uses CLOSE, medium MEDIUM, high FAR.
        // Other densities keep the WebView default.
        if (mDensity == DisplayMetrics.DENSITY_LOW) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setWebViewClient(new PayWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
        });
        showLoading(true, "正在打开微信", this);
        Log.w(getClass().getSimpleName(), "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the pay flow with its result; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPayResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.w(getClass().getSimpleName(), "內存很低，存在回收風險");
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume loads the URL and sets the flag. Any later resume, such as coming back
        // from WeChat, ends the flow through finishPayResult.
        if (urlLoaded) {
            finishPayResult();
        } else {
            urlLoaded = true;
            webView.loadUrl(payUrl);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "flg", the same key onCreate reads back.
        outState.putBoolean("flg", urlLoaded);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.w(getClass().getSimpleName(), "onTrimMemory：" + level);
    }


    private boolean weixinLaunched;
    private class PayWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onPageLoaded();
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.w(getClass().getSimpleName(), "onReceivedError:" + error.getErrorCode() + "," + error.getDescription());
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.i("url : " + url);
            if (url.startsWith("weixin://") && !weixinLaunched) {
                weixinLaunched = true;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }else {
                // Example: redirectCount starts at 0, so the tenth other URL sees 9 and loads. The
                // eleventh sees 10, which destroys the view and finishes the pay flow.
                if (redirectCount >= maxRedirects && view != null) {
                    view.destroy();
                    finishPayResult();
                }
                redirectCount++;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
