package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** The WeChat merchant bank-card change result: a failed check offers to apply again, starting with the code check. */
@RunWith(RobolectricTestRunner.class)
public class TccWeChatModifyResultActivityTest {
    private static final String STATUS = "/api/v1/app/finance-mif-service/app/ice/merchant/bank/update/process/query";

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
    public void aFailedCheckShowsWhyAndReApplyOpensTheCodeCheck() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(STATUS, 200, "ok", "{\"status\":\"VERIFY_FAIL\",\"statusDesc\":\"验证失败\",\"desc\":\"银行卡信息有误\"}");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/tcc/TccWeChatModifyResultActivity").navigation();
        TccWeChatModifyResultActivity page = ProgramStart.open(TccWeChatModifyResultActivity.class, ProgramStart.nextStartedActivity());

        waitFor(() -> "验证失败".equals(page.getBinding().tvTitle.getText().toString()));
        assertEquals("验证失败", page.getBinding().tvTitle.getText().toString());
        assertEquals("银行卡信息有误", page.getBinding().tvSubTitle.getText().toString());
        assertTrue(page.getBinding().tvToReApply.isShown());
        assertFalse(page.getBinding().tvBack.isShown());

        // The button drops clicks within 500 ms of the clock's start (a device is up far longer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.getBinding().tvToReApply.performClick();
        Intent next = ProgramStart.nextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("TccBeforeApplyVerCodeActivity"));
    }
}
