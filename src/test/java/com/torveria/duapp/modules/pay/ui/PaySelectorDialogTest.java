package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.StandInServer;

/** The finance kit's pay sheet: the repay pages hand a pay instruction to the host's riskTask, which shows the selector. */
@RunWith(RobolectricTestRunner.class)
public class PaySelectorDialogTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theFinanceRepayShowsTheSelectorWhichLoadsTheInstructionsCashier() throws Exception {
        FragmentActivity home = (FragmentActivity) ProgramStart.home();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StandInServer server = ProgramStart.standIn();
        int before = server.log().size();
        // As the repay-all page does on the page's "financePayAction" event.
        FinancialStageKit.config.riskTask.showPaySelector(home, 3, "PI-7", "{\"prior_page_source_title\":\"repay\"}",
                new PaySelectorDialogFinanceSourceModel("finance_stage", "repay", null, null, "FC1", null), null, null);

        PaySelectorDialog sheet = null;
        boolean asked = false;
        for (int i = 0; i < 300 && !(asked && sheet != null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sheet = (PaySelectorDialog) home.getSupportFragmentManager().findFragmentByTag("PaySelectorDialog");
            List<String> log = server.log();
            asked = log.subList(before, log.size()).stream().anyMatch(r -> r.startsWith("GET /api/v1/app/payment/pay/cashier?orderNum=PI-7"));
            Thread.sleep(50);
        }
        assertNotNull(sheet);
        assertTrue(server.log().toString(), asked);
        assertEquals(3, sheet.typeId);
        assertTrue(sheet.isFinanceSource());
    }
}
