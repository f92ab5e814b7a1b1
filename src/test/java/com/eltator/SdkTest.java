/*
 * Base for the Robolectric SDK tests. Before each test it starts a loopback PlatformServer, points
 * the ELTATOR_SERVER meta-data at it, grants both permissions and builds a host Activity; after
 * each test it stops the server. It is the CallBack for ZFT pays, and it and the init listener
 * append "code message" strings to results, which the tests compare. Helpers open the pay dialog,
 * tap channels by view tag, fake a WeChat login answer and run the WeChat H5 pay page.
 */
package com.eltator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.*;

import com.eltator.game.sdk.*;
import com.eltator.gamesdk.dialog.TwPayDialog;
import com.eltator.gamesdk.utils.IsFastClickUtils;
import com.eltator.mobile.tqfy.wxapi.WXEntryActivity;
import com.eltator.server.PlatformServer;
import com.eltator.twsdk.ZFTSdk;
import com.eltator.twsdk.model.PayResult;
import com.eltator.twsdk.order.*;
import com.eltator.twsdk.order.wxwap.WXH5PayActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI.Token;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest implements CallBack {
    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, so callbacks can add while waitFor polls it.
     */
    protected final List<String> results = new CopyOnWriteArrayList<>();
    protected PlatformServer server;
    protected ActivityController<Activity> controller;
    protected Activity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; url() reports the one chosen.
        server = new PlatformServer(0);
        metaData().putString("ELTATOR_SERVER", server.url());
        IsFastClickUtils.setFastClickTrue("AliPayTag");
        // Both are granted so that init shows no permission tip; PermissionTipsTest denies them
        // again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void init() {
        TWSDK.getInstance().init(activity, (code, msg) -> results.add(code + " " + msg));
    }

    protected Bundle metaData() {
        // The installed package's live meta-data, so a put here changes what the SDK reads at its
        // next lookup. PayDialogTest relies on this to switch servers mid-test.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times at 10 ms, about ten seconds. Each round runs queued main-looper
        // work so posted callbacks can land, and the final assert fails the test on timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds a SendAuth.Resp bundle as WeChat sends it and delivers it to WXEntryActivity through
     * MMessageActV2, from a context reporting WeChat's package name.
     */
    protected void answerWxLogin(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(Token.WX_TOKEN_KEY, Token.WX_TOKEN_VALUE_MSG);
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = Token.WX_TOKEN_VALUE_MSG;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // send only starts the activity; building it from the started intent is what runs it on
        // the answer.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    protected TwPayDialog pay(String orderId) {
        init();
        TWPayParams params = new TWPayParams();
        params.setOrderID(orderId);
        params.setPrice(6.5f);
        params.setProductName("60 gems");
        TWSDK.getInstance().pay(activity, params);
        // Idles the main looper so the dialog fragment is added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (TwPayDialog) activity.getFragmentManager().findFragmentByTag("TwPayDialog");
    }

    protected static void tap(TwPayDialog dialog, String channel) {
        // Buttons are found by view tag; a tag the dialog lacks gives null and the click throws.
        dialog.getView().findViewWithTag(channel).performClick();
    }

    @Override
    public void onSuccess(PayResult result) {
        results.add(result.getCode() + " " + result.getMsg());
    }

    @Override
    public void onFailed(OrderException e) {
        results.add(e.getCode() + " " + e.getMessage());
    }

    protected void zftPay(Object order) {
        ZFTSdk.create(app);
        ZFTSdk.getInstance().pay("wx h5 proxy pay", order, this);
    }

    protected void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /**
     * Clears earlier results, starts a proxy pay and builds WXH5PayActivity from the intent the
     * order reply started.
     */
    protected ActivityController<WXH5PayActivity> openPayPage(String orderId) throws Exception {
        results.clear();
        zftPay(new JSONObject().put("order_id", orderId));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(WXH5PayActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    protected String payThroughWeChat(String orderId) throws Exception {
        // The tests rely on pausing and resuming the page to trigger the query whose notice fills
        // results.
        openPayPage(orderId).pause().resume();
        waitFor(() -> !results.isEmpty());
        return results.get(0);
    }
}
