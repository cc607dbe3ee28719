package com.torveria.duapp.modules.du_mall_account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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

import api.model.RestClient;
import app.debug.StandInConfig;
import standin.server.StandInServer;

/** The withdrawal records of a settlement account: opened by its route after the program's start, the page asks the server for the routed account's records. */
@RunWith(RobolectricTestRunner.class)
public class MallCashExtractDetailListActivityTest {
    private StandInServer server;

    @Before
    public void startTheProgram() throws Exception {
        server = new StandInServer().start(0);
        // The app keeps its HTTP client (and the host it was built for) in a static; each test's server is new.
        RestClient.instance = null;
        StandInConfig.install(server.baseUrl());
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

    private String request(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String line : server.log()) {
                if (line.contains(path)) {
                    return line;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static MallCashExtractDetailListActivity open(Intent intent) {
        assertNotNull(intent);
        assertEquals(MallCashExtractDetailListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MallCashExtractDetailListActivity.class, intent).setup().get();
    }

    @Test
    public void theRouteOpensTheRoutedAccountsRecordsAndAsksTheServerForThem() throws Exception {
        ARouter.getInstance().build("/mallAccount/MallCashExtractDetailListActivity")
                .withString("accountType", "WECHAT_SETTLEMENT_ACCOUNT").navigation();
        MallCashExtractDetailListActivity activity = open(nextStartedActivity());

        assertEquals(activity.getString(R.string.mall_cash_extract_wechat), activity.getTitle().toString());
        String request = request("/doAccountDetailList");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("accountType=WECHAT_SETTLEMENT_ACCOUNT"));
        assertTrue(request, request.contains("limit=20"));
    }

    @Test
    public void withoutAnAccountTypeThePageShowsTheAlipayAccount() throws Exception {
        ARouter.getInstance().build("/mallAccount/MallCashExtractDetailListActivity").navigation();
        MallCashExtractDetailListActivity activity = open(nextStartedActivity());

        assertEquals(activity.getString(R.string.mall_cash_extract_ali), activity.getTitle().toString());
        String request = request("/doAccountDetailList");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("accountType=ALI_PAY_SETTLEMENT_ACCOUNT"));
    }
}
