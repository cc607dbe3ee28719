package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The WeChat merchant application result: it asks the server for the application's state and shows it. */
@RunWith(RobolectricTestRunner.class)
public class TccWeChatApplyResultActivityTest {
    private static final String STATUS = "/api/v1/app/merchant-biz/v1/ice/merchant/personalStatus";

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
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
    public void anApplicationUnderReviewShowsItsStateAndBackClosesThePage() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(STATUS, 200, "ok", "{\"status\":10,\"applymentStateDesc\":\"资料待审核\",\"statusDesc\":\"预计1-3个工作日\"}");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/tcc/TccWeChatApplyResultActivity").navigation();
        TccWeChatApplyResultActivity page = ProgramStart.open(TccWeChatApplyResultActivity.class, ProgramStart.nextStartedActivity());

        waitFor(() -> "资料待审核".equals(page.getBinding().tvTitle.getText().toString()));
        assertEquals("资料待审核", page.getBinding().tvTitle.getText().toString());
        assertEquals("预计1-3个工作日", page.getBinding().tvSubTitle.getText().toString());
        assertFalse(page.getBinding().tvToReApply.isShown());

        // The button drops clicks within 500 ms of the clock's start (a device is up far longer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.getBinding().tvBack.performClick();
        assertTrue(page.isFinishing());
    }
}
