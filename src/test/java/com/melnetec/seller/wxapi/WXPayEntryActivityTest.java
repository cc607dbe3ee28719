package com.melnetec.seller.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.pay.ccv2.CashierActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** WeChat's pay answer: the app's pay entry takes it, hands it to the open cashier and closes. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void aPaidAnswerReachesTheCashierWhichAsksTheServerForThePayResult() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/CheckoutCounterPage").withString("orderNum", "ON-88").navigation();
        ProgramStart.open(CashierActivity.class, ProgramStart.nextStartedActivity());
        int before = server.log().size();

        // WeChat sends its answer to the app's pay entry through its SDK's channel
        PayResp paid = new PayResp();
        paid.errCode = 0;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        paid.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        WXPayEntryActivity entry = ProgramStart.open(WXPayEntryActivity.class, ProgramStart.nextStartedActivity());

        assertTrue(entry.isFinishing());
        assertTrue(waitFor(() -> server.since(before).stream()
                .anyMatch(r -> r.contains("/api/v1/app/payment/pay/payLogResultByOrderNum") && r.contains("ON-88"))));
    }
}
