package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.melnetec.seller.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The Alipay application result, as the submit step opens it: it asks the server for the review and shows it. */
@RunWith(RobolectricTestRunner.class)
public class AlipayApplyResultActivityTest {
    private static final String STATUS = "/api/v1/app/merchant-biz/v1/ice/merchant/alipay/queryAlipayApplyStatus";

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
    public void aRejectedApplicationShowsTheReasonAndModifyReopensTheForm() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(STATUS, 200, "ok", "{\"status\":30,\"reviewDesc\":\"审核不通过\",\"failReason\":\"营业执照不清晰\"}");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/tcc/AlipayApplyResultActivity").navigation();
        AlipayApplyResultActivity page = ProgramStart.open(AlipayApplyResultActivity.class, ProgramStart.nextStartedActivity());

        waitFor(() -> "营业执照不清晰".equals(((TextView) page.findViewById(R.id.tvReason)).getText().toString()));
        assertEquals("营业执照不清晰", ((TextView) page.findViewById(R.id.tvReason)).getText().toString());
        assertTrue(page.binding.tvModify.isShown());
        assertFalse(page.binding.tvBack.isShown());

        // The button drops clicks within 500 ms of the clock's start (a device is up far longer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.binding.tvModify.performClick();
        Intent next = ProgramStart.nextStartedActivity();
        assertEquals(TccAggregateApplyActivity.class.getName(), next.getComponent().getClassName());
    }
}
