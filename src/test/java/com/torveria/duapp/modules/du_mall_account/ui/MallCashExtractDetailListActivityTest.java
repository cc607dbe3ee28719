package com.torveria.duapp.modules.du_mall_account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.model.RestClient;
import app.debug.StandInConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The withdrawal records of a settlement account: opened by its route after the program's start, the page asks the server for the routed account's records. */
@RunWith(RobolectricTestRunner.class)
public class MallCashExtractDetailListActivityTest {
    private StandInServer server;

    @Before
    public void startTheProgram() throws Exception {
        server = new StandInServer().start(0);
        // The app keeps its HTTP client (and the host it was built for) in a static; each test's server is new.
        RestClient.instance = null;
        StandInConfig.install(server.baseUrl());
        ProgramStart.home();
    }

    @After
    public void forgetTheRouter() throws Exception {
        server.stop();
        ProgramStart.forgetTheRouter();
    }

    private static MallCashExtractDetailListActivity open() throws Exception {
        Intent intent = ProgramStart.nextStartedActivity();
        assertNotNull(intent);
        return ProgramStart.open(MallCashExtractDetailListActivity.class, intent);
    }

    private String request(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String line : server.log()) {
                if (line.contains(path)) {
                    return line;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void theRouteOpensTheRoutedAccountsRecordsAndAsksTheServerForThem() throws Exception {
        ARouter.getInstance().build("/mallAccount/MallCashExtractDetailListActivity")
                .withString("accountType", "WECHAT_SETTLEMENT_ACCOUNT").navigation();
        MallCashExtractDetailListActivity activity = open();

        assertEquals(activity.getString(R.string.mall_cash_extract_wechat), activity.getTitle().toString());
        String request = request("/doAccountDetailList");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("accountType=WECHAT_SETTLEMENT_ACCOUNT"));
        assertTrue(request, request.contains("limit=20"));
    }

    @Test
    public void withoutAnAccountTypeThePageShowsTheAlipayAccount() throws Exception {
        ARouter.getInstance().build("/mallAccount/MallCashExtractDetailListActivity").navigation();
        MallCashExtractDetailListActivity activity = open();

        assertEquals(activity.getString(R.string.mall_cash_extract_ali), activity.getTitle().toString());
        String request = request("/doAccountDetailList");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("accountType=ALI_PAY_SETTLEMENT_ACCOUNT"));
    }
}
