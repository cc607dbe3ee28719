package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_common.model.tcc.AggregateResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The aggregate account application's result, as the submit step opens it with the server's outcome. */
@RunWith(RobolectricTestRunner.class)
public class TccAggregateApplyResultActivityTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theOutcomeIsShownAndBackClosesThePage() throws Exception {
        ProgramStart.home();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/tcc/TccAggregateApplyResultActivity")
                .withParcelable("result", new AggregateResult("PROCESS", "账号审核中", "预计1个工作日"))
                .navigation();
        TccAggregateApplyResultActivity page = ProgramStart.open(TccAggregateApplyResultActivity.class, ProgramStart.nextStartedActivity());

        assertEquals("账号审核中", page.binding.tvTitle.getText().toString());
        assertEquals("预计1个工作日", page.binding.tvSubTitle.getText().toString());

        // The button drops clicks within 500 ms of the clock's start (a device is up far longer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.binding.tvBack.performClick();
        assertTrue(page.isFinishing());
    }
}
