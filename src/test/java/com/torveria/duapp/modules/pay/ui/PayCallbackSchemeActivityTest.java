package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.model.PayCallbackSchemeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import events.EventDispatcher;

/** The page a payment app returns to: it hands the payment's state on to the cashier and closes at once. */
@RunWith(RobolectricTestRunner.class)
public class PayCallbackSchemeActivityTest {
    /** Listens where the cashier listens (CashierEventBusViewCallback.onPayCallbackSchemeEvent). */
    public static class Cashier {
        final List<PayCallbackSchemeEvent> heard = new ArrayList<>();

        @Subscribe
        public void onPayCallbackSchemeEvent(PayCallbackSchemeEvent event) {
            heard.add(event);
        }
    }

    private final Cashier cashier = new Cashier();

    @After
    public void forgetTheRouter() throws Exception {
        EventDispatcher.getDefault().unregister(cashier);
        ProgramStart.forgetTheRouter();
    }

    private PayCallbackSchemeActivity returnWith(String uri) throws Exception {
        ProgramStart.home();
        EventDispatcher.getDefault().register(cashier);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .setClass(RuntimeEnvironment.getApplication(), PayCallbackSchemeActivity.class);
        return ProgramStart.open(PayCallbackSchemeActivity.class, intent);
    }

    @Test
    public void aPaidReturnTellsTheCashierItsStateAndPayLog() throws Exception {
        PayCallbackSchemeActivity page = returnWith("sellerapp://pay/callback?payState=success&payLogNum=PL-42&methodCode=alipay");
        assertTrue(page.isFinishing());
        assertEquals(1, cashier.heard.size());
        assertEquals("success", cashier.heard.get(0).getPayState());
        assertEquals("PL-42", cashier.heard.get(0).getPayLogNum());
        assertEquals("alipay", cashier.heard.get(0).getMethodCode());
    }

    @Test
    public void aCancelledDepositReturnIsACancelOfTheDepositMethod() throws Exception {
        PayCallbackSchemeActivity page = returnWith("sellerapp://pay/zhimaLeaseDeposit/cancelCallback");
        assertTrue(page.isFinishing());
        assertEquals(1, cashier.heard.size());
        assertEquals("cancel", cashier.heard.get(0).getPayState());
        assertEquals(PayMethodEnum.ZHIMA_LEASE_DEPOSIT.getMethodCode(), cashier.heard.get(0).getMethodCode());
    }
}
