/*
 * Hosts the Unity player and forwards activity lifecycle and system callbacks to MARSDK. Its
 * public methods turn integer codes or JSON strings into MAR SDK calls. ReciveMessageFromUnity
 * dispatches on Default.ReceiveUnity codes, and its InitSDK case registers a new MyMARInitListen,
 * which carries init, login and pay results back to Unity. ShowPay and ShowAd record their raw
 * input in Default.Param before parsing, and that listener reads pay_msg to decide when to report
 * a payment.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.mar.sdk.MARSDK;
import com.mar.sdk.PayParams;
import com.mar.sdk.SDKParams;
import com.mar.sdk.gg.MARGgPlatform;
import com.mar.sdk.platform.MARExitListener;
import com.mar.sdk.platform.MARPlatform;
import com.mar.sdk.plugin.MARAction;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMainActivity extends UnityPlayerActivity {

    private final String TAG = "MyMainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // In each lifecycle override, MARSDK is notified before the superclass handler runs.
        MARSDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    public void onResume() {
        MARSDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        MARSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        MARSDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onRestart() {
        MARSDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        MARSDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        MARSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        // Permission results go only to MARSDK, and the superclass handler is not called.
        MARSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MARSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void ReciveMessageFromUnity(int type, String msg) {
        // Every incoming type is logged. A type with no matching case, such as Gift or
        // OpenMoreGame, does nothing.
        Log.d(TAG, "type: " + type + "     msg:" + msg);
        switch (type) {
            case Default.ReceiveUnity.InitSDK:
                // 初始化SDK
                MARPlatform.getInstance().init(this, new MyMARInitListen());
                break;
            case Default.ReceiveUnity.Login:
                // 登录
                MARPlatform.getInstance().login(this);
                break;
            case Default.ReceiveUnity.Pay:
                // 支付
                ShowPay(msg);
                break;
            case Default.ReceiveUnity.ShowRewardedVideo:
                // 激励视频
                MARGgPlatform.getInstance().showVideo();
                break;
            case Default.ReceiveUnity.ShowInerVideo:
                // 插屏
                MARGgPlatform.getInstance().showInters();
                break;
            case Default.ReceiveUnity.BannerAD:
                // Banner
                MARGgPlatform.getInstance().showBanner(0);
                break;
            case Default.ReceiveUnity.payOK:
                // 通知SDK道具已发放
                MARPlatform.getInstance().setPropDeliveredComplete(msg);
                break;
            case Default.ReceiveUnity.Exit:
                // 退出
                exit(this);
                break;
            case Default.ReceiveUnity.ShowSplash:
                // 开屏
                MARGgPlatform.getInstance().showSplash();
                break;
            case Default.ReceiveUnity.HideBanner:
                // 隐藏Banner
                MARGgPlatform.getInstance().hideBanner();
                break;
        }
    }

    public void ShowAd(String msg) {
        // Because this is stored before parsing, ad_msg holds the string even if it is not valid
        // JSON.
        Default.Param.ad_msg = msg;
        try {
            JSONObject json = new JSONObject(msg);
            String videoType = json.getString("videoType");
            // Recognised values are RewardAd, BannerAd, BannerHide and SplashAd, and any other
            // videoType does nothing. A missing key or bad JSON is printed and ignored.
            if (videoType.equals("RewardAd")) {
                MARGgPlatform.getInstance().showVideo();
            } else if (videoType.equals("BannerAd")) {
                MARGgPlatform.getInstance().showBanner(0);
            } else if (videoType.equals("BannerHide")) {
                MARGgPlatform.getInstance().hideBanner();
            } else if (videoType.equals("SplashAd")) {
                MARGgPlatform.getInstance().showSplash();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void ShowPay(String msg) {
        // Because this is stored before parsing, pay_msg is non-empty even when parsing fails and
        // no payment starts. A later onPayResult then reports without the ten-second delay.
        Default.Param.pay_msg = msg;
        try {
            JSONObject json = new JSONObject(msg);
            PayParams p = new PayParams();
            // Each request buys one unit. For example,
            // {"ProductName":"Gems","ProductId":"p1","ProductDesc":"100 gems","Price":600} sets
            // price 600. All four keys are required, and a missing one aborts before pay is
            // called.
            p.setBuyNum(1);
            p.setProductName(json.getString("ProductName"));
            p.setProductId(json.getString("ProductId"));
            p.setProductDesc(json.getString("ProductDesc"));
            p.setPrice(json.getInt("Price"));
            MARPlatform.getInstance().pay(this, p);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 接收Unity数据,上报友盟事件
     */
    public void ShowYouMeng(String msg) {
        try {
            // Expects strId and message_Str. strId is both the event name and the only parameter
            // key, so {"strId":"lvl","message_Str":"5"} reports event lvl with lvl=5.
            JSONObject json = new JSONObject(msg);
            String strId = json.getString("strId");
            String message = json.getString("message_Str");
            SDKParams params = new SDKParams();
            //友盟上传参数//start
            params.put(strId, message);
            //友盟上传参数//end
            MARAction.getInstance().customEvent(strId, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * sdk退出
     */
    public void exit(final Activity activity) {
        // When the SDK supports exit, finishing the activity and ending the process wait for its
        // onGameExit callback. Otherwise the activity finishes and the process ends at once.
        if (MARPlatform.getInstance().isSupportExit() == true) {
            MARPlatform.getInstance().exitSDK(new MARExitListener() {
                @Override
                public void onGameExit() {
                    finish();
                    // System.exit(0) ends the whole process right after finish, without leaving it
                    // to normal activity teardown.
                    System.exit(0);
                }
            });
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * sdk是否包含退出
     */
    public boolean isSupportExit() {
        return MARPlatform.getInstance().isSupportExit();
    }

    /**
     * These flag getters ask the ad platform on every call, and nothing is cached here.
     */
    public boolean getVideoFlag() {
        return MARGgPlatform.getInstance().getVideoFlag();
    }

    public boolean getIntersFlag() {
        return MARGgPlatform.getInstance().getIntersFlag();
    }

    /**
     * 查询大native
     */
    public boolean getBigNativeFlag() {
        return MARGgPlatform.getInstance().getBigNativeFlag();
    }
}
