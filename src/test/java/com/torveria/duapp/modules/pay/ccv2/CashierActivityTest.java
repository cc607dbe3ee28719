package com.torveria.duapp.modules.pay.ccv2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The checkout counter: opened for an order, it shows the cashier and asks the server for the order's pay methods. */
@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {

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
    public void openingForAnOrderShowsTheCashierAndAsksForItsPayMethods() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        int before = server.log().size();

        ARouter.getInstance().build("/pay/CheckoutCounterPage").withString("orderNum", "ON-77").navigation();
        CashierActivity page = ProgramStart.open(CashierActivity.class, ProgramStart.nextStartedActivity());

        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("CASHIER_FRAGMENT"));
        assertTrue(waitFor(() -> server.log().subList(before, server.log().size()).stream()
                .anyMatch(r -> r.startsWith("GET /api/v1/app/payment/pay/cashier?orderNum=ON-77"))));
    }
}
