package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Adding a bank card: a card number of card length is checked by the server, then verified on the next page. */
@RunWith(RobolectricTestRunner.class)
public class AddBankCardActivityTest {
    private static final String SEND_SMS = "/api/v1/app/payacq/bankcard/qso/sendMsgAuthenticateUseLogin";

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void aCardNumberIsCheckedAndHandedToTheVerifyPage() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/AddBankCardActivity").navigation();
        AddBankCardActivity page = ProgramStart.open(AddBankCardActivity.class, ProgramStart.nextStartedActivity());

        page.binding.cardNoInput.getEtContent().setText("62220212");
        assertFalse(page.binding.nextText.isEnabled());
        page.binding.cardNoInput.getEtContent().setText("6222021234567890");
        assertTrue(page.binding.nextText.isEnabled());
        int before = server.log().size();
        page.binding.nextText.performClick();

        ShadowActivity.IntentForResult verify = null;
        for (int i = 0; i < 150 && verify == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            verify = shadowOf(page).getNextStartedActivityForResult();
        }
        String check = server.log().get(before);
        assertTrue(check, check.startsWith("POST /api/v1/app/card-center/bankcard/bindCardPreCheck")
                && check.contains("\"cardNo\":\"6222021234567890\""));
        assertEquals(VerifyBankCardActivity.class.getName(), verify.intent.getComponent().getClassName());
        assertEquals("6222021234567890", verify.intent.getStringExtra("bankNum").replace(" ", ""));

        // The verify page asks the card's reserved phone and sends it with the card for an SMS code.
        VerifyBankCardActivity verifyPage = ProgramStart.open(VerifyBankCardActivity.class, verify.intent);
        verifyPage.binding.mobileInput.getEtContent().setText("1381234");
        assertFalse(verifyPage.binding.nextText.isEnabled());
        verifyPage.binding.mobileInput.getEtContent().setText("13812345678");
        assertTrue(verifyPage.binding.nextText.isEnabled());
        // The SMS sheet that a sent code opens is not this test's: the server refuses the request.
        server.answerWith(SEND_SMS, 400, "busy");
        before = server.log().size();
        verifyPage.binding.nextText.performClick();
        String sms = null;
        for (int i = 0; i < 150 && sms == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            sms = server.since(before).stream()
                    .filter(r -> r.startsWith("POST " + SEND_SMS)).findFirst().orElse(null);
        }
        assertTrue(sms, sms.contains("\"tel\":\"13812345678\"") && sms.contains("\"cardNo\":\"6222021234567890\""));
    }

    @Test
    public void aCreditCardThatExpiresThisMonthIsStillTaken() throws Exception {
        ProgramStart.home();
        ProgramStart.standIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/VerifyBankCardActivity").withInt("cardType", 2).navigation();
        VerifyBankCardActivity page = ProgramStart.open(VerifyBankCardActivity.class, ProgramStart.nextStartedActivity());

        page.binding.mobileInput.getEtContent().setText("13812345678");
        page.binding.securityCodeInput.getEtContent().setText("123");
        page.binding.validityPeriodInput.getEtContent().setText(new SimpleDateFormat("MM/yy", Locale.US).format(new Date()));
        assertTrue(page.binding.nextText.isEnabled());
    }
}
