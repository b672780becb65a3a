/*
 * Drives MyMainActivity and MyMARInitListen under Robolectric and checks their effects only
 * through the Android log, because the SDK stubs and the UnityPlayer stub write each call they get
 * as one log line. The helper logs filters those lines by tag and prefix, keeping log order, and
 * the tests compare exact lists or counts. setUp resets every static flag the stubs read and the
 * two Default.Param fields, then builds a fresh activity. Tests that reach login, pay or exit send
 * InitSDK first, since the platform stub's login, pay and exit use the listener and activity that
 * its init stored.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.mar.sdk.MARSDK;
import com.mar.sdk.gg.MARGgPlatform;
import com.mar.sdk.gg.control.MggControl;
import com.mar.sdk.platform.MARPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * MyMainActivity and MyMARInitListen as the game joins them, read where their calls land: what
 * reaches MarReceive (the "Unity" log tag) and what the SDK stand-ins were asked.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMainActivityTest {
    /**
     * Every Unity log line starts with this, because the UnityPlayer stub logs object, a dot,
     * method, a space, then the message.
     */
    private static final String TO_UNITY = "MarReceive.recieveMessageFromAndroid ";
    /**
     * MARPlatform.init reports code 1 with msg "init", which the activity is expected to forward
     * as type 0.
     */
    private static final String INIT_OK = TO_UNITY + "{\"type\":0,\"msg\":\"init\"}";
    /**
     * A product lacking its closing brace, so a test can append a Price field or close it with no
     * price.
     */
    private static final String GEMS = "{\"ProductName\":\"Gems\",\"ProductId\":\"g1\",\"ProductDesc\":\"100 gems\"";

    private ActivityController<MyMainActivity> controller;
    private MyMainActivity activity;

    @Before
    public void setUp() {
        // Static flags would otherwise keep whatever an earlier test set, so each test starts from
        // the same values.
        MARSDK.gameType = 1;
        MARPlatform.paid = false;
        MggControl.freeFlag = false;
        MARGgPlatform.videoFlag = MARGgPlatform.intersFlag = MARGgPlatform.bigNativeFlag = true;
        Default.Param.ad_msg = null;
        Default.Param.pay_msg = null;
        // setup() runs create, start and resume, so onStart and onResume are already in the log
        // when a test body begins.
        controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        activity = controller.get();
    }

    /** The messages logged under tag that start with prefix. */
    private static List<String> logs(String tag, String prefix) {
        // An empty prefix matches every message of the tag; log order is kept, which the ordered
        // assertEquals checks rely on.
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    @Test
    public void lifecycleReachesSdk() {
        Intent intent = new Intent("open");
        // restart() gives onRestart, and containsAll ignores order and repeats, so a second
        // onStart does not fail the check.
        controller.pause().stop().restart().newIntent(intent).destroy();
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(3, new String[] {"android.permission.CAMERA"}, new int[] {0});
        assertTrue(logs("MARSDK", "").containsAll(Arrays.asList("onStart", "onResume", "onPause", "onStop",
                "onRestart", "onDestroy", "onNewIntent " + intent, "onActivityResult 1 2 null",
                "onRequestPermissionResult 3 [android.permission.CAMERA] [0]")));
    }

    @Test
    public void initSendsOnlySuccessAndFailure() {
        activity.ReciveMessageFromUnity(Default.ReceiveUnity.InitSDK, "");
        MyMARInitListen listen = new MyMARInitListen();
        // Codes 2 and 3 go straight to the listener: code 2 is expected as type 1 carrying its
        // msg, code 3 sends nothing.
        listen.onInitResult(2, "no network");
        listen.onInitResult(3, "other");
        assertEquals(Arrays.asList(INIT_OK, TO_UNITY + "{\"type\":1,\"msg\":\"no network\"}"), logs("Unity", ""));
    }

    @Test
    public void loginSendsUserAndAsksAdControlForTypesOneAndThreeWhileNotFree() {
        activity.ReciveMessageFromUnity(Default.ReceiveUnity.InitSDK, "");
        // Game types 1 and 3 are expected to ask for ad control and type 2 not to; the free-flag
        // login afterwards is also expected not to ask, giving 2 requests over 4 logins.
        for (int gameType : new int[] {1, 3, 2}) {
            MARSDK.gameType = gameType;
            activity.ReciveMessageFromUnity(Default.ReceiveUnity.Login, "");
        }
        MARSDK.gameType = 1;
        MggControl.freeFlag = true;
        activity.ReciveMessageFromUnity(Default.ReceiveUnity.Login, "");

        List<String> sent = logs("Unity", TO_UNITY + "{\"type\":2");
        List<String> users = logs("MARPlatform", "visitorLogin ");
        assertEquals(4, sent.size());
        // The platform stub numbers visitors visitor1, visitor2 and so on, and each login's type 2
        // message must carry the id logged for it, in the same order.
        for (int i = 0; i < 4; i++) {
            String user = users.get(i).substring("visitorLogin ".length());
            assertEquals(TO_UNITY + "{\"type\":2,\"msg\":\"" + user + "\"}", sent.get(i));
        }
        assertEquals(2, logs("MggControl", "reqAdControlInfo").size());
        // One dataType=3 submission is expected per login, whatever the game type or free flag.
        assertEquals(4, logs("MARPlatform", "submitExtraData dataType=3").size());
    }

    @Test
    public void loginCancelFallsBackToVisitorForTypeOneOnly() {
        activity.ReciveMessageFromUnity(Default.ReceiveUnity.InitSDK, "");
        MyMARInitListen listen = new MyMARInitListen();
        // Code 5 is a cancel (type 3, empty msg); under game type 1 it is expected to be followed
        // by a visitor login whose id arrives as type 2, under type 2 by nothing more. Code 6
        // sends nothing.
        listen.onLoginResult(5, null);
        MARSDK.gameType = 2;
        listen.onLoginResult(5, null);
        listen.onLoginResult(6, null);

        String cancel = TO_UNITY + "{\"type\":3,\"msg\":\"\"}";
        String user = logs("MARPlatform", "visitorLogin ").get(0).substring("visitorLogin ".length());
        assertEquals(Arrays.asList(INIT_OK, cancel, TO_UNITY + "{\"type\":2,\"msg\":\"" + user + "\"}", cancel),
                logs("Unity", ""));
        assertEquals(1, logs("MARPlatform", "visitorLogin ").size());
        // Four submissions match the four login callbacks: three called here and one from the
        // visitor login.
        assertEquals(4, logs("MARPlatform", "submitExtraData dataType=3").size());
    }

    @Test
    public void payAsksOneUnitAndSendsOnlyPaidResults() {
        activity.ReciveMessageFromUnity(Default.ReceiveUnity.InitSDK, "");
        // Both priced requests are expected to reach pay with a buy count of 1; only the one
        // answered with code 0 reaches Unity, as type 5 with the result JSON escaped inside msg.
        activity.ReciveMessageFromUnity(Default.ReceiveUnity.Pay, GEMS + ",\"Price\":600}");
        MARPlatform.paid = true;
        activity.ShowPay(GEMS + ",\"Price\":600}");
        // Without a Price no pay call is expected, which is why the pay log holds exactly two
        // entries.
        activity.ShowPay(GEMS + "}");
        assertEquals(Collections.nCopies(2, "pay 1 x Gems (g1, 100 gems) at 600"), logs("MARPlatform", "pay "));
        assertEquals(Arrays.asList(INIT_OK, TO_UNITY + "{\"type\":5,\"msg\":\"{\\\"payResult\\\":0}\"}"),
                logs("Unity", ""));
    }

    @Test
    public void paidResultWithNoPayMessageArrivesAfterTenSeconds() throws InterruptedException {
        long start = System.nanoTime();
        // With pay_msg null, the code 0 result is expected not at once but only after at least 10
        // seconds; the loop polls every 100 ms and gives up at 15 seconds.
        new MyMARInitListen().onPayResult(0, "{\"payResult\":0}");
        assertTrue(logs("Unity", "").isEmpty());
        while (logs("Unity", "").isEmpty() && System.nanoTime() - start < 15_000_000_000L) {
            Thread.sleep(100);
        }
        assertTrue(System.nanoTime() - start >= 10_000_000_000L);
        assertEquals(Collections.singletonList(TO_UNITY + "{\"type\":5,\"msg\":\"{\\\"payResult\\\":0}\"}"),
                logs("Unity", ""));
    }

    @Test
    public void payOkTellsSdkTheItemIsDelivered() {
        activity.ReciveMessageFromUnity(Default.ReceiveUnity.payOK, "order-7");
        assertEquals(Collections.singletonList("setPropDeliveredComplete order-7"),
                logs("MARPlatform", "setPropDeliveredComplete"));
    }

    @Test
    public void adCallsReachTheirAdsCall() {
        // Expected order of ad calls: ShowInerVideo gives showInters, BannerAD gives showBanner 0,
        // ShowRewardedVideo gives showVideo, ShowSplash gives showSplash, HideBanner gives
        // hideBanner.
        for (int type : new int[] {Default.ReceiveUnity.ShowInerVideo, Default.ReceiveUnity.BannerAD,
                Default.ReceiveUnity.ShowRewardedVideo, Default.ReceiveUnity.ShowSplash, Default.ReceiveUnity.HideBanner}) {
            activity.ReciveMessageFromUnity(type, "");
        }
        // RewardAd, BannerAd, BannerHide and SplashAd map to the same four calls; Other is
        // expected to call nothing.
        for (String videoType : new String[] {"RewardAd", "BannerAd", "BannerHide", "SplashAd", "Other"}) {
            activity.ShowAd("{\"videoType\":\"" + videoType + "\"}");
        }
        // Text that is not JSON makes no ad call but is expected to end up in
        // Default.Param.ad_msg.
        activity.ShowAd("not json");
        assertEquals(Arrays.asList("showInters", "showBanner 0", "showVideo", "showSplash", "hideBanner",
                "showVideo", "showBanner 0", "hideBanner", "showSplash"), logs("MARGgPlatform", ""));
        assertEquals("not json", Default.Param.ad_msg);
    }

    @Test
    public void showYouMengSendsEventKeyedByItsId() {
        // strId serves as both event id and map key with message_Str as value; without message_Str
        // no event is expected.
        activity.ShowYouMeng("{\"strId\":\"level_end\",\"message_Str\":\"3\"}");
        activity.ShowYouMeng("{\"strId\":\"level_end\"}");
        assertEquals(Collections.singletonList("customEvent level_end {level_end=3}"), logs("MARAction", ""));
    }

    @Test
    public void exitShowsSdkDialogWithoutFinishing() {
        activity.ReciveMessageFromUnity(Default.ReceiveUnity.InitSDK, "");
        // In the platform stub, exitSDK shows a dialog on the activity init stored and finishes
        // nothing unless Exit is pressed.
        activity.ReciveMessageFromUnity(Default.ReceiveUnity.Exit, "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void flagsAnswerWhatAdsAnswerNow() {
        assertTrue(activity.getVideoFlag() && activity.getIntersFlag() && activity.getBigNativeFlag());
        // The getters must read the ad flags at each call, so a change made after setup shows at
        // once.
        MARGgPlatform.videoFlag = MARGgPlatform.intersFlag = MARGgPlatform.bigNativeFlag = false;
        assertFalse(activity.getVideoFlag() || activity.getIntersFlag() || activity.getBigNativeFlag());
    }

    @Test
    public void onResultSendsOnlyCode100AndNullMsgIsLeftOut() {
        MyMARInitListen listen = new MyMARInitListen();
        // Only code 100 is expected to reach Unity, as type 7.
        listen.onResult(100, "res");
        listen.onResult(99, "other");
        assertEquals(Collections.singletonList(TO_UNITY + "{\"type\":7,\"msg\":\"res\"}"), logs("Unity", ""));
        // A null msg leaves the msg key out of the JSON.
        assertEquals("{\"type\":4}", listen.GetJsonData(4, null));
    }
}
