package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Why the seller ends Alipay password-free pay: "keep using it" leaves the page with a cancelled result, so the settings page stays open. */
@RunWith(RobolectricTestRunner.class)
public class AliPasswordFreeUnSignReasonActivityTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void keepUsingItClosesThePageAsCancelled() throws Exception {
        ProgramStart.home();
        ProgramStart.standIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/AliPasswordFreeUnSignReasonActivity").navigation();
        AliPasswordFreeUnSignReasonActivity page = ProgramStart.open(AliPasswordFreeUnSignReasonActivity.class, ProgramStart.nextStartedActivity());

        // The button drops clicks within 500 ms of the clock's start (a device is up far longer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.binding.btnContinueUse.performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }
}
