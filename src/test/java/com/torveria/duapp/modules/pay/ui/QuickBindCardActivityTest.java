package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.dialog.QuickBindChoseBankTypeDialog;
import com.torveria.duapp.modules.pay.view.quickbind.QbBankView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The quick-bind page (the cashier's pre-consult opens it with the order): it lists the banks, and a bank opens its card-type choice. */
@RunWith(RobolectricTestRunner.class)
public class QuickBindCardActivityTest {
    private static final String SUPPORT_BANKS = "/api/v1/app/payment/bankCard/supportBankList";

    @After
    public void forgetTheRouter() throws Exception {
        // the stand-in serves the whole run: later pages get an empty bank list again
        ProgramStart.standIn().answerWith(SUPPORT_BANKS, StandInServer.SUCCESS, "ok", "{}");
        ProgramStart.forgetTheRouter();
    }

    private static QbBankView find(View view) {
        if (view instanceof QbBankView) return (QbBankView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                QbBankView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void thePageListsTheOrdersBanksAndABankOpensItsCardTypeChoice() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(SUPPORT_BANKS, StandInServer.SUCCESS, "ok",
                "{\"quickBindCard\":{\"supportBankList\":[{\"bankCode\":\"FIRST\",\"bankName\":\"First Bank\",\"status\":1}]}}");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/QuickBindCardActivity").withString("orderNum", "ON-71").navigation();
        QuickBindCardActivity page = ProgramStart.open(QuickBindCardActivity.class, ProgramStart.nextStartedActivity());

        QbBankView bank = null;
        for (int i = 0; i < 300 && bank == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            bank = find(page.getWindow().getDecorView());
            if (bank == null) Thread.sleep(50);
        }
        assertNotNull("the bank list shows no bank", bank);
        assertTrue(server.log().stream().anyMatch(r -> r.startsWith("POST " + SUPPORT_BANKS) && r.contains("\"orderNum\":\"ON-71\"")));
        // The rows drop clicks within 500 ms of the clock's start (a device is up far longer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bank.performClick();

        QuickBindChoseBankTypeDialog choice = null;
        for (int i = 0; i < 300 && choice == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof QuickBindChoseBankTypeDialog && f.getView() != null) choice = (QuickBindChoseBankTypeDialog) f;
            }
            if (choice == null) Thread.sleep(50);
        }
        assertNotNull("no card-type choice", choice);
        assertEquals("First Bank", ((TextView) choice.requireView().findViewById(R.id.tvBankName)).getText().toString());
    }
}
