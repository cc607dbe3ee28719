package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import api.model.RestClient;
import app.debug.StandInConfig;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.common_search.activity.RouterBuilder;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_common.api.ApiResult;
import com.torveria.duapp.modules.tcc.dialog.ODIncomeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.StandInServer;

/** An order's bill detail: opened as a search result opens it, it loads the order and copies its number. */
@RunWith(RobolectricTestRunner.class)
public class BillOrderDetailActivityTest {
    private StandInServer server;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = ProgramStart.standIn();
    }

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
    public void theDetailLoadsTheOrderAndCopiesItsNumber() throws Exception {
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        int before = server.log().size();
        RouterBuilder.build("/tcc/BillOrderDetailActivity", "bizOrderNo", "B-7", "sourcePage", "336").navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(BillOrderDetailActivity.class.getName(), intent.getComponent().getClassName());

        BillOrderDetailActivity activity = ProgramStart.open(BillOrderDetailActivity.class, intent);

        assertTrue(server.log().toString(), waitFor(() -> server.since(before).stream()
                .anyMatch(r -> r.contains("\"bizOrderNo\":\"B-7\""))));
        waitFor(() -> activity.getViewModel().getPageResult().getValue() instanceof ApiResult.Success);
        // The stand-in echoes the order number back as the loaded order's; the copy button copies it
        // (its click is throttled for the device's first half second, which the test clock starts in).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.ivCopyOrderNo).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("B-7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theAmountOfAnOrderWithAnIncomeBreakdownShowsTheBreakdown() throws Exception {
        ProgramStart.home();
        server = ProgramStart.standIn();
        server.answerWith("/api/v1/app/finance-data-gateway-biz/finance/dataGateway/orderBillDetail", 200, "ok",
                "{\"bizOrderNo\":\"B-8\",\"incomeCompositionInfo\":{\"overlayTitle\":\"Income\",\"feeAmountText\":\"88.00\","
                        + "\"feeItemList\":[{\"feeDesc\":\"Service fee\",\"feeAmountText\":\"-2.00\"}]}}");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterBuilder.build("/tcc/BillOrderDetailActivity", "bizOrderNo", "B-8", "sourcePage", "336").navigation();
        BillOrderDetailActivity activity = ProgramStart.open(BillOrderDetailActivity.class, ProgramStart.nextStartedActivity());
        waitFor(() -> activity.getViewModel().getPageResult().getValue() instanceof ApiResult.Success);

        // The amount drops clicks within 500 ms of the clock's start (a device is up far longer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.llAmount).performClick();
        ODIncomeDialog[] shown = new ODIncomeDialog[1];
        waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ODIncomeDialog && fragment.getView() != null) shown[0] = (ODIncomeDialog) fragment;
            }
            return shown[0] != null;
        });
        assertNotNull(shown[0]);
        assertEquals("88.00", ((TextView) shown[0].requireView().findViewById(R.id.amountText)).getText().toString());
        assertEquals(1, ((ViewGroup) shown[0].requireView().findViewById(R.id.contentLayout)).getChildCount());
    }
}
