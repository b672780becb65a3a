package com.unity3d.player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric launches MyMainActivity as Android would, and this plays the game's
 * scripts. Run it with mvn -B -q test -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        MyMainActivity activity = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        activity.ReciveMessageFromUnity(Default.ReceiveUnity.InitSDK, "");
        activity.ReciveMessageFromUnity(Default.ReceiveUnity.Login, "");
        activity.ShowPay("{\"ProductName\":\"Gems\",\"ProductId\":\"g1\",\"ProductDesc\":\"100 gems\",\"Price\":600}");
        activity.ShowAd("{\"videoType\":\"RewardAd\"}");
        activity.ShowYouMeng("{\"strId\":\"level_end\",\"message_Str\":\"3\"}");
        System.out.println("getVideoFlag: " + activity.getVideoFlag());
    }
}
