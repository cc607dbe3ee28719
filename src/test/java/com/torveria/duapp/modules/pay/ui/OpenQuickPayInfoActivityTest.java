package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** Opening quick pay: the page shows the agreements, and the trade password entered on its keyboard opens quick pay. */
@RunWith(RobolectricTestRunner.class)
public class OpenQuickPayInfoActivityTest {
    private static final String AGREEMENTS = "/api/v1/app/payment/users/agreementList";
    private static final String OPEN = "/api/v1/app/payment/users/openQuickPayConf";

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
    public void theAgreementsShowAndThePasswordOpensQuickPay() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        server.answerWith(AGREEMENTS, 200, "ok", "{\"agreementList\":[{\"agreementName\":\"Quick pay terms\"}]}");
        // Opened with no further check to pass (no confId).
        server.answerWith(OPEN, 200, "ok", "{}");

        ARouter.getInstance().build("/pay/QuickPayInfoActivity").navigation();
        OpenQuickPayInfoActivity page = ProgramStart.open(OpenQuickPayInfoActivity.class, ProgramStart.nextStartedActivity());
        assertTrue(waitFor(() -> page.binding.tvProtocol.getVisibility() == View.VISIBLE
                && page.binding.tvProtocol.getText().toString().contains("《 Quick pay terms》")));

        // The button drops clicks within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.binding.tvNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FinanceBottomTransactionPwdDialog dialog = (FinanceBottomTransactionPwdDialog)
                page.getSupportFragmentManager().findFragmentByTag("FinanceBottomTransactionPwdDialog");
        assertNotNull(dialog);

        // Six taps on the key "1" make the trade password.
        int before = server.log().size();
        RecyclerView keys = dialog.getView().findViewById(com.melnetec.seller.R.id.recyclerView);
        keys.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        keys.layout(0, 0, 1080, 1200);
        for (int i = 0; i < 6; i++) {
            keys.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        assertTrue(waitFor(() -> server.since(before).stream().anyMatch(r -> r.startsWith("POST " + OPEN))
                && page.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
