package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/**
 * The withdrawal account's bank card: the typed card number is looked up and opens the verify page with its
 * bank, where the phone number is sent with the card for the SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class CashAccountBankCardActivitiesTest {
    private static final String CARD_BIN = "/api/v1/app/card-center/bankcard/getCardbin";
    private static final String AGREEMENTS = "/api/v1/app/payment/bankCard/agreementList";
    private static final String APPLY = "/api/v1/app/userFacade-biz/userAccountFacadeApi/applyAuthBind";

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
    public void theCardNumberLeadsToTheVerifyPageWhichSendsThePhoneWithTheCard() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        server.answerWith(CARD_BIN, 200, "ok", "{\"bankName\":\"Harbour Bank\"}");
        server.answerWith(AGREEMENTS, 200, "ok", "[]");
        // Refused, so that no SMS sheet opens: its countdown's end reads a string (0x7f100827) that no
        // resource holds yet.
        server.answerWith(APPLY, 500, "busy");

        ARouter.getInstance().build("/pay/CashAccountAddBankCardActivity").withString("verifyToken", "vt-9").navigation();
        CashAccountAddBankCardActivity add = ProgramStart.open(CashAccountAddBankCardActivity.class, ProgramStart.nextStartedActivity());
        add.binding.cardNoInput.setContent("6222 0202 0011 2233 445");
        add.binding.nextText.performClick();

        assertTrue(waitFor(() -> shadowOf(add).peekNextStartedActivity() != null));
        Intent verifyIntent = shadowOf(add).getNextStartedActivity();
        assertEquals(CashAccountVerifyBankCardActivity.class.getName(), verifyIntent.getComponent().getClassName());
        assertTrue(server.log().stream().anyMatch(r -> r.startsWith("POST " + CARD_BIN) && r.contains("6222020200112233445")));

        CashAccountVerifyBankCardActivity verify = ProgramStart.open(CashAccountVerifyBankCardActivity.class, verifyIntent);
        assertTrue(waitFor(() -> server.log().stream().anyMatch(r -> r.contains(AGREEMENTS))));
        assertTrue(verify.binding.bankCardNameInput.getContent().startsWith("Harbour Bank"));
        assertEquals("6222020200112233445", verify.binding.bankCardNoInput.getContentWithoutSpace());

        verify.binding.mobileInput.setContent("13800138000");
        verify.binding.nextText.performClick();
        assertTrue(waitFor(() -> server.log().stream().anyMatch(r -> r.startsWith("POST " + APPLY)
                && r.contains("13800138000") && r.contains("6222020200112233445") && r.contains("vt-9"))));
    }
}
