package com.torveria.duapp.modules.thirdlogin.weixin.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.pay.ccv2.CashierActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** WeChat's answers that are no sign-in or share: they go on to their waiters. */
@RunWith(RobolectricTestRunner.class)
public class WXCallbackActivityTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void aMiniProgramPayAnswerReachesTheCashierWhichAsksForThePayLog() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/CheckoutCounterPage").withString("orderNum", "ON-19").navigation();
        ProgramStart.open(CashierActivity.class, ProgramStart.nextStartedActivity());
        int before = server.log().size();

        // the mini-program that took the pay answers through WeChat to the app's entry
        WXLaunchMiniProgram.Resp paid = new WXLaunchMiniProgram.Resp();
        paid.errCode = 0;
        paid.extMsg = "{\"payLogNum\":\"PL-19\"}";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        paid.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        ProgramStart.open(WXEntryActivity.class, ProgramStart.nextStartedActivity());

        boolean asked = false;
        for (int i = 0; i < 300 && !asked; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            asked = server.since(before).stream()
                    .anyMatch(r -> r.contains("/api/v1/app/payment/pay/payLogResultByOrderNum") && r.contains("ON-19"));
            if (!asked) Thread.sleep(50);
        }
        assertTrue(asked);
    }
}
