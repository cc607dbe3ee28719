package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import api.model.RestClient;
import app.debug.StandInConfig;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.common.dialog.PrivacyDialogV2;
import com.torveria.duapp.libs.seller_homes.SplashActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The bill search screen: opened by its route after DuApplication's start, a search goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class BillSearchActivityTest {
    private StandInServer server;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = new StandInServer().start(0);
        StandInConfig.install(server.baseUrl());
        // The network layer keeps its Retrofit (and so an earlier test's host) in statics.
        RestClient.getInstance().dewuJavaRetrofit = null;
        // The user's first start: the launcher's privacy dialog, agreed to; it goes on to the home screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrivacyDialogV2) {
                ((PrivacyDialogV2) fragment).binding.tvAgreeAndContinue.performClick();
            }
        }
        nextStartedActivity();
    }

    /** Each test has an application of its own; the router keeps its first init in statics, so it starts over. */
    @After
    public void forgetTheRouter() throws Exception {
        server.stop();
        for (String name : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /** The router hands a navigation to its interceptors on a worker thread, then starts the screen on the main thread. */
    private static Intent nextStartedActivity() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private BillSearchActivity openSearch() throws Exception {
        ARouter.getInstance().build("/tcc/BillSearchActivity").navigation();
        Intent intent = nextStartedActivity();
        assertNotNull(intent);
        assertEquals(BillSearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BillSearchActivity.class, intent).setup().get();
    }

    private static View waitForView(BillSearchActivity activity, int id) throws InterruptedException {
        View view = null;
        for (int i = 0; i < 100 && (view == null || !view.isShown()); i++) {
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

        String request = server.log().get(server.log().size() - 1);
        assertTrue(request, request.contains("/finance/dataGateway/listBillOrders"));
        assertTrue(request, request.contains("\"bizOrderNo\":\"B-1\""));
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
        for (int i = 0; i < 100 && server.log().size() < before + 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The retry searches the box's text again.
        assertEquals(before + 2, server.log().size());
        assertTrue(server.log().get(before + 1).contains("\"bizOrderNo\":\"B-2\""));
    }
}
