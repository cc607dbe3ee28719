package com.torveria.duapp.modules.du_mall_account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
    private int seen;

    @Before
    public void startTheProgram() throws Exception {
        ProgramStart.home();
        server = ProgramStart.standIn();
        // The stand-in serves the whole run; this test's requests are those after this point.
        seen = server.log().size();
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static MallCashExtractDetailListActivity open() throws Exception {
        // The screens the start opened on its own (the login page, when no one is logged in) come first.
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !MallCashExtractDetailListActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        assertNotNull(intent);
        return ProgramStart.open(MallCashExtractDetailListActivity.class, intent);
    }

    private String request(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String line : server.since(seen)) {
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
