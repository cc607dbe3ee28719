package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import api.model.RestClient;
import app.debug.StandInConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The bill search screen: opened by its route after DuApplication's start, a search goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class BillSearchActivityTest {
    private StandInServer server;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = ProgramStart.standIn();
        // The user's first start: the launcher's privacy dialog, agreed to.
        ProgramStart.agreeToPrivacy();
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private BillSearchActivity openSearch() throws Exception {
        ARouter.getInstance().build("/tcc/BillSearchActivity").navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertNotNull(intent);
        assertEquals(BillSearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BillSearchActivity.class, intent).setup().get();
    }

    private static View waitForView(BillSearchActivity activity, int id) throws InterruptedException {
        View view = null;
        for (int i = 0; i < 300 && (view == null || !view.isShown()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            view = activity.findViewById(id);
        }
        return view;
    }

    @Test
    public void theRouteOpensTheScreenAndASearchReachesTheServer() throws Exception {
        BillSearchActivity activity = openSearch();

        activity.binding.etSearch.setText("  B-1 ");
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View empty = waitForView(activity, R.id.emptyHint);

        assertTrue(server.log().toString(), server.log().stream()
                .anyMatch(r -> r.contains("/finance/dataGateway/listBillOrders") && r.contains("\"bizOrderNo\":\"B-1\"")));
        // The stand-in's answer holds no orders, so the list stays empty and the empty state shows.
        assertNotNull(empty);
        assertEquals(0, activity.adapter.items.size());
    }

    @Test
    public void aBlankSearchSendsNothingAndAFailedOneOffersARetry() throws Exception {
        BillSearchActivity activity = openSearch();
        int before = server.log().size();
        activity.binding.etSearch.setText("   ");
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(before, server.log().size());

        server.answerWith("/api/v1/app/finance-data-gateway-biz/finance/dataGateway/listBillOrders", 500, "busy");
        activity.binding.etSearch.setText("B-2");
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View retry = waitForView(activity, R.id.networkErrorBt);
        assertTrue(retry != null && retry.isShown());

        retry.performClick();
        for (int i = 0; i < 300 && server.log().size() < before + 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The retry searches the box's text again.
        assertEquals(before + 2, server.log().size());
        assertTrue(server.log().get(before + 1).contains("\"bizOrderNo\":\"B-2\""));
    }
}
