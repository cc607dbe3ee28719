package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.model.RestClient;
import app.debug.StandInConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The merchant account page: the route's applyType (filled by its injector) picks which account the page loads. */
@RunWith(RobolectricTestRunner.class)
public class TccWeChatAccountInfoActivityTest {
    private StandInServer server;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = ProgramStart.standIn();
        StandInConfig.install(server.baseUrl());
        RestClient.instance = null;
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    /** Idles the main looper until the condition holds, up to 15 s: the page's request and its answer run on worker threads. */
    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void aJzbAccountLoadsTheJzbBankDetail() throws Exception {
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // As the aggregate bridge page opens it for a JZB merchant.
        int before = server.log().size();
        ARouter.getInstance().build("/pay/merchant/TccWeChatAccountInfoActivity")
                .withString("applyType", TccAggregateApplyType.JZB.getApplyType()).navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(TccWeChatAccountInfoActivity.class.getName(), intent.getComponent().getClassName());

        TccWeChatAccountInfoActivity page = ProgramStart.open(TccWeChatAccountInfoActivity.class, intent);

        assertEquals(TccAggregateApplyType.JZB.getApplyType(), page.applyType);
        assertTrue(server.log().toString(), waitFor(() -> server.since(before).stream()
                .anyMatch(r -> r.startsWith("POST /api/v1/app/finance-mif-service/account/personal/queryJzbBankDetail"))));
    }
}
