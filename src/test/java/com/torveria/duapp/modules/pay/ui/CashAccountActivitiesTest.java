package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_account.ui.VerifyTransAndSmsActivity;
import com.torveria.duapp.modules.pay.model.PayCashAccountType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/** The withdrawal account screens: choosing the account type, and the bound account's settings. */
@RunWith(RobolectricTestRunner.class)
public class CashAccountActivitiesTest {
    private StandInServer server;

    @Before
    public void startTheProgram() throws Exception {
        ProgramStart.home();
        server = ProgramStart.standIn();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private <T extends Activity> T openByRoute(String path, Class<T> type) throws Exception {
        ARouter.getInstance().build(path).navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return ProgramStart.open(type, intent);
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
    public void choosingTheBankCardVerifiesForItAndHandsTheResultBack() throws Exception {
        SelectCashAccountTypeActivity page = openByRoute("/pay/SelectCashAccountTypeActivity", SelectCashAccountTypeActivity.class);

        page.findViewById(com.melnetec.seller.R.id.clBankCard).performClick();

        ShadowActivity.IntentForResult verify = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(VerifyTransAndSmsActivity.class.getName(), verify.intent.getComponent().getClassName());
        assertEquals(PayCashAccountType.PAY_CASH_ACCOUNT_BANK_CARD.getType(), verify.intent.getStringExtra("sceneType"));
        // The verification set the account up: the choice is done and passes its result on.
        Intent data = new Intent().putExtra("accountType", PayCashAccountType.PAY_CASH_ACCOUNT_BANK_CARD.getType());
        shadowOf(page).receiveResult(verify.intent, Activity.RESULT_OK, data);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(data, shadowOf(page).getResultIntent());
    }

    @Test
    public void theSettingsLoadTheAccountAndUnbindingReportsItsType() throws Exception {
        int before = server.log().size();
        CashAccountSettingActivity page = openByRoute("/pay/CashAccountSettingActivity", CashAccountSettingActivity.class);
        assertTrue(waitFor(() -> server.since(before).stream().anyMatch(r -> r.contains("queryAccountDetail"))));

        // A click before the account has loaded only toasts: click until the loaded account lets the page close.
        waitFor(() -> {
            page.findViewById(com.melnetec.seller.R.id.tvUnbind).performClick();
            return page.isFinishing();
        });

        // The loaded account is not an Alipay one, so it is reported as a bank card.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(PayCashAccountType.PAY_CASH_ACCOUNT_BANK_CARD.getType(),
                shadowOf(page).getResultIntent().getStringExtra("accountType"));
    }
}
