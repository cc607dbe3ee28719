package com.torveria.duapp.modules.pay.ccv2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import java.util.function.BooleanSupplier;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.pay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The checkout counter: opened for an order, it shows the cashier and asks the server for the order's pay methods; a pay that can't start brings the floating cashier up. */
@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {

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
    public void openingForAnOrderShowsTheCashierAndAsksForItsPayMethods() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        int before = server.log().size();

        ARouter.getInstance().build("/pay/CheckoutCounterPage").withString("orderNum", "ON-77").navigation();
        CashierActivity page = ProgramStart.open(CashierActivity.class, ProgramStart.nextStartedActivity());

        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("CASHIER_FRAGMENT"));
        assertTrue(waitFor(() -> server.since(before).stream()
                .anyMatch(r -> r.startsWith("GET /api/v1/app/payment/pay/cashier?orderNum=ON-77"))));
    }

    @Test
    public void payingByWeChatWhereItIsNotInstalledAsksToInstallItAndSendsNoPay() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        server.answerWith("/api/v1/app/payment/pay/cashier", 200, "ok",
                "{\"supportPayMethods\":[{\"methodCode\":\"weixinPay\",\"methodName\":\"WeChat\",\"status\":1}],\"defaultPayMethod\":\"weixinPay\"}");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/CheckoutCounterPage").withString("orderNum", "ON-78").navigation();
        CashierActivity page = ProgramStart.open(CashierActivity.class, ProgramStart.nextStartedActivity());
        CashierFragment cashier = (CashierFragment) page.getSupportFragmentManager().findFragmentByTag("CASHIER_FRAGMENT");
        // The loaded list selects WeChat, the one method that the answer offers.
        assertTrue(waitFor(() -> cashier.getViewModel().currentPayMethodLiveData.getValue() != null));

        // The button drops clicks within 500 ms of the clock's start (a device is up far longer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int before = server.log().size();
        cashier.requireView().findViewById(R.id.textPrimary).performClick();

        // the pay goes through the cashier's commit check: WeChat isn't on this device, so the check stops it
        // (its loading goes and it asks for WeChat) before any pay is sent
        assertTrue(waitFor(() -> Boolean.FALSE.equals(cashier.getViewModel().loadingShowLiveData.getValue())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(server.since(before).stream().noneMatch(r -> r.contains("/appSend")));
    }
}
