package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.event.QuickBindResultEvent;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import events.EventDispatcher;
import standin.server.StandInServer;

/** Adding a card by quick bind: the card and phone ask the server for the bank's signing page, which opens in the browser; its bind result closes the page. */
@RunWith(RobolectricTestRunner.class)
public class AllInPayAddBankCardActivityTest {
    private static final String BIND = "/api/v1/app/card-center/bankcard/bindCard";

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theCardAndPhoneOpenTheBanksSigningPageAndItsResultClosesThePage() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        server.answerWith(BIND, 200, "ok", "{\"pageSignJumpUrl\":\"https://bank.example/sign?t=1\"}");

        ARouter.getInstance().build("/pay/AllInPayAddBankCardActivity")
                .withString("bankCode", "HB").withString("bankName", "Harbour Bank").withString("cardType", "1").navigation();
        AllInPayAddBankCardActivity page = ProgramStart.open(AllInPayAddBankCardActivity.class, ProgramStart.nextStartedActivity());
        page.binding.duInputViewBankCard.setContent("6222020200112233445");
        page.binding.duInputViewPhone.setContent("13800138000");
        // The button drops clicks within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.binding.tvSubmit.performClick();

        Intent browser = ProgramStart.nextStartedActivity();
        assertEquals("https://bank.example/sign?t=1", browser.getStringExtra("loadUrl"));
        assertTrue(server.log().stream().anyMatch(r -> r.startsWith("POST " + BIND)
                && r.contains("6222020200112233445") && r.contains("13800138000") && r.contains("HB")));

        EventDispatcher.getDefault().post(new QuickBindResultEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
