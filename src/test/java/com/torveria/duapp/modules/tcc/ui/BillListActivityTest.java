package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity;

import app.router.ServiceLocator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** The merchant bill list: it opens on the "settling" tab, asks for that tab's bills, and its payment tip leads to the merchant info. */
@RunWith(RobolectricTestRunner.class)
public class BillListActivityTest {
    private static final String TIPS = "/api/v1/app/finance-data-gateway/personal/queryTipsInfo";

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void theListAsksForTheSettlingBillsAndTheTipOpensTheMerchantInfo() throws Exception {
        ProgramStart.agreeToPrivacy();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(TIPS, 200, "ok", "{\"hint\":\"Set up a payment method\"}");

        ARouter.getInstance().build("/pay/merchant/BillListActivity").navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(BillListActivity.class.getName(), intent.getComponent().getClassName());
        BillListActivity page = ProgramStart.open(BillListActivity.class, intent);

        assertEquals(1, page.binding.viewPager.getCurrentItem());
        assertTrue(server.log().toString(), waitFor(() -> server.log().stream()
                .anyMatch(r -> r.contains("/listBillOrder") && r.contains("\"stmtStatus\":1"))));
        assertTrue(server.log().stream().anyMatch(r -> r.contains(TIPS) && r.contains("\"type\":3")));
        assertTrue(waitFor(() -> page.binding.containerLayout.getVisibility() == View.VISIBLE));
        assertEquals("Set up a payment method", page.binding.secondTextView.getText().toString());

        // The merchant info is a mini page, which a signed-in seller opens.
        UsersModel seller = new UsersModel();
        seller.userId = "1001";
        seller.setLoginToken("token-1001");
        ServiceLocator.getAccountService().setUserInfo(seller);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.binding.containerLayout.performClick();
        Intent info = ProgramStart.nextStartedActivity();
        assertEquals(MiniOpenActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("MerchantInfoPage", info.getStringExtra("page"));
        // Coming back asks for the payment setting again, and an empty tip then hides the bar.
        assertEquals(Boolean.TRUE, page.needCheckPayment);
        server.answerWith(TIPS, 200, "ok", "{\"hint\":\"\"}");
        page.onRestart();
        assertTrue(waitFor(() -> page.binding.containerLayout.getVisibility() == View.GONE));
        assertEquals(Boolean.FALSE, page.needCheckPayment);
    }
}
