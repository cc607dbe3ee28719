package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** Alipay password-free pay: turning it off from the settings page, and the page that asks why. */
@RunWith(RobolectricTestRunner.class)
public class AliPasswordFreePayActivitiesTest {
    private static final String UNSIGN = "/api/v1/app/card-center/unSign";
    private static final String REASONS = "/api/v1/app/card-center/getUnSignReasonOption";
    private StandInServer server;

    @Before
    public void startTheProgram() throws Exception {
        ProgramStart.home();
        server = ProgramStart.standIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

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

    private boolean requested(int before, String path, String bodyPart) {
        return server.since(before).stream()
                .anyMatch(r -> r.startsWith("POST " + path) && r.contains(bodyPart));
    }

    @Test
    public void confirmingTheCloseDialogUnsignsAndFinishesWithOk() throws Exception {
        server.answerWith(UNSIGN, 200, "ok", "\"done\"");
        ARouter.getInstance().build("/pay/AliPasswordFreePaySettingPage").withString("productCode", "SELLER").navigation();
        AliPasswordFreePaySettingActivity page =
                ProgramStart.open(AliPasswordFreePaySettingActivity.class, ProgramStart.nextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.findViewById(com.melnetec.seller.R.id.tvUnSign).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog dialog = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) dialog = (CommonDialog) f;
        }
        assertNotNull(dialog);
        int before = server.log().size();
        dialog.getView().findViewById(com.melnetec.seller.R.id.tv_ok).performClick();

        assertTrue(waitFor(() -> requested(before, UNSIGN, "\"businessCode\":\"SELLER\"") && page.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void theReasonPageSendsTheChosenReasonWithTheUnsign() throws Exception {
        server.answerWith(REASONS, 200, "ok",
                "{\"leftButton\":\"Close it\",\"rightButton\":\"Keep it\",\"options\":[{\"id\":7,\"context\":\"Rarely used\"}]}");
        server.answerWith(UNSIGN, 200, "ok", "\"done\"");
        ARouter.getInstance().build("/pay/AliPasswordFreeUnSignReasonActivity").withString("productCode", "DOMESTIC_BUSINESS").navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        AliPasswordFreeUnSignReasonActivity page = ProgramStart.open(AliPasswordFreeUnSignReasonActivity.class, intent);
        RecyclerView list = page.binding.reasonList;
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && "Close it".contentEquals(page.binding.btnConfirmClose.getText())));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        int before = server.log().size();
        page.binding.btnConfirmClose.performClick();
        assertTrue(waitFor(() -> requested(before, UNSIGN, "\"businessCode\":\"DOMESTIC_BUSINESS\"") && page.isFinishing()));
        assertTrue(requested(before, UNSIGN, "Rarely used"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
