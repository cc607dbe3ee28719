package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import api.model.RestClient;
import app.debug.StandInConfig;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.modules.pay.model.bankcard.BlAddBankCardModel;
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

/** The wallet's bank card list: opened by its route after DuApplication's start, it asks the server for the bound cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletBankCardListActivityTest {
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

    @Test
    public void theRouteOpensTheListAndNoBoundCardsLeaveTheAddCardEntry() throws Exception {
        ARouter.getInstance().build("/pay/PayBankCardListActivity").navigation();
        Intent intent = nextStartedActivity();
        assertNotNull(intent);
        assertEquals(WalletBankCardListActivity.class.getName(), intent.getComponent().getClassName());
        WalletBankCardListActivity activity = Robolectric.buildActivity(WalletBankCardListActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.cardList);
        NormalModuleAdapter adapter = (NormalModuleAdapter) list.getAdapter();
        for (int i = 0; i < 100 && adapter.getItems().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String request = server.log().get(server.log().size() - 1);
        assertTrue(request, request.startsWith("POST /api/v1/app/card-center/bankcard/boundCards"));
        // The stand-in's answer lists no cards: the list is the add-card entry between two spacers.
        assertEquals(3, adapter.getItems().size());
        assertTrue(adapter.getItems().get(1) instanceof BlAddBankCardModel);
    }
}
