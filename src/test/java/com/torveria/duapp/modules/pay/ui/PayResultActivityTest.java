package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.pay.R;
import com.torveria.model.SuccessFloorPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result page after a withdrawal (MallCashExtractActivity's route): it tells where the money stands; "sure" closes it. */
@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void aCashAccountWithdrawalBeingAppliedShowsTheServersWordAndSureClosesThePage() throws Exception {
        ProgramStart.home();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/PayResultPage")
                .withSerializable("floorPage", SuccessFloorPage.CashExtractApplying)
                .withString("accountType", "CASH_ACCOUNT")
                .withString("msg", "预计明天到账")
                .navigation();
        PayResultActivity page = ProgramStart.open(PayResultActivity.class, ProgramStart.nextStartedActivity());

        assertEquals("预计明天到账", ((TextView) page.findViewById(R.id.tvVerifyDesc)).getText().toString());
        // The button drops clicks within 500 ms of the clock's start (a device is up far longer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.btn_sure).performClick();
        assertTrue(page.isFinishing());
    }
}
