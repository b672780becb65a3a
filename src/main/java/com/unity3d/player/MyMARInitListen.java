/*
 * Receives MAR SDK callbacks and relays selected ones to Unity as JSON with an integer "type" from
 * Default.SendToUnity and a string "msg". Init, login, pay and resource-update results are
 * forwarded, while logout, redeem and account-switch callbacks do nothing. Login also triggers
 * follow-up SDK calls that depend on the game type. The pay path reads Default.Param.pay_msg,
 * which MyMainActivity.ShowPay sets before starting a payment.
 */
package com.unity3d.player;

import android.util.Log;

import com.mar.sdk.MARSDK;
import com.mar.sdk.UserExtraData;
import com.mar.sdk.gg.control.MggControl;
import com.mar.sdk.platform.MARInitListener;
import com.mar.sdk.platform.MARPlatform;
import com.mar.sdk.verify.UToken;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMARInitListen implements MARInitListener {
    private final String TAG = "MyMARInitListen";

    /**
     * For example, type 5 with msg "ok" gives {"type":5,"msg":"ok"}. If building the JSON throws,
     * the error is printed and an empty string is returned.
     */
    public String GetJsonData(int type, String msg) {
        String retJson = "";
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("msg", msg);
            retJson = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return retJson;
    }

    public void SendToUnity(String json_str) {
        Log.d(TAG, "msg: " + json_str);
        UnityPlayer.UnitySendMessage("MarReceive", "recieveMessageFromAndroid", json_str);
    }

    @Override
    public void onInitResult(int code, String msg) {
        // SDK code 1 maps to InitSdkSuccessful (0) and code 2 maps to InitSDKFail (1). Any other
        // code sends nothing.
        switch (code) {
            case 1:
                // 初始化成功
                SendToUnity(GetJsonData(Default.SendToUnity.InitSdkSuccessful, msg));
                break;
            case 2:
                // 初始化失败
                SendToUnity(GetJsonData(Default.SendToUnity.InitSDKFail, msg));
                break;
        }
    }

    @Override
    public void onLoginResult(int code, UToken uToken) {
        switch (code) {
            case 4:
                // 登陆成功
                SendToUnity(GetJsonData(Default.SendToUnity.LoginSuccess, uToken.getUserID()));
                // After a successful login, game types 1 and 3 request ad control info, but only
                // while the free flag is false.
                if (MARSDK.getInstance().getGameType() == 1 || MARSDK.getInstance().getGameType() == 3) {
                    if (MggControl.getInstance().getFreeFlag() == false) {
                        MggControl.getInstance().reqAdControlInfo();
                    }
                }
                break;
            case 5:
                // 登陆取消
                SendToUnity(GetJsonData(Default.SendToUnity.LoginFail, ""));
                // For game type 1, a cancelled login falls back to visitor login after Unity has
                // been told of the failure.
                if (MARSDK.getInstance().getGameType() == 1) {
                    MARPlatform.getInstance().visitorLogin();
                }
                break;
        }
        // 提交角色信息
        UserExtraData userExtraData = new UserExtraData();
        userExtraData.setDataType(3);
        MARPlatform.getInstance().submitExtraData(userExtraData);
    }

    @Override
    public void onLogout() {
        // 注销
    }

    @Override
    public void onPayResult(int code, String payResult) {
        // 支付结果回调
        try {
            JSONObject jsonObject = new JSONObject(payResult);
            // Only payResult 0 reaches Unity, and the whole raw payResult string is sent as msg. A
            // missing key or unparsable string is caught below, and then nothing is sent.
            int payCode = jsonObject.getInt("payResult");
            if (payCode == 0) {
                if (Default.Param.pay_msg == null || Default.Param.pay_msg.isEmpty()) {
                    // 没有支付信息时延迟10秒再通知Unity
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(10000);
                                SendToUnity(GetJsonData(Default.SendToUnity.PayResult, payResult));
                            } catch (InterruptedException e) {

                            }
                        }
                    }.start();
                } else {
                    SendToUnity(GetJsonData(Default.SendToUnity.PayResult, payResult));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRedeemResult(String msg) {
        // 兑换码回调
    }

    @Override
    public void onResult(int code, String msg) {
        // 资源更新模块
        if (100 == code) {
            // Only code 100 is forwarded, as type onResult (7).
            SendToUnity(GetJsonData(Default.SendToUnity.onResult, msg));
        }
    }

    @Override
    public void onSwitchAccount(UToken uToken) {
        // 切换账号
    }
}
