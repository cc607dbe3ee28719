package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.time.Duration;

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

/** The recent-sale page of a product: opened by its route after the program's start, it asks the server for the spu's sales. */
@RunWith(RobolectricTestRunner.class)
public class SellRecentSaleActivityTest {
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

    private static SellRecentSaleActivity open(Intent intent) {
        assertNotNull(intent);
        assertEquals(SellRecentSaleActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SellRecentSaleActivity.class, intent).setup().get();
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

    @Test
    public void theRouteOpensThePageWhichAsksForTheSpusSalesAndClosesOnItsIcon() throws Exception {
        ARouter.getInstance().build("/order/seller/product/recentSale").withLong("spuId", 42L).navigation();
        SellRecentSaleActivity activity = open(nextStartedActivity());

        String request = request("/salesTrend/queryOverlayInfo");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"spuId\":42"));
        assertTrue(request, request.contains("APP_QUERY_DATA"));
        assertFalse(activity.isFinishing());

        // The icon's listener drops clicks within its throttle window of the device's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.closeIcon).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutASpuThePageClosesAtOnce() throws Exception {
        ARouter.getInstance().build("/order/seller/product/recentSale").navigation();
        SellRecentSaleActivity activity = open(nextStartedActivity());

        assertTrue(activity.isFinishing());
    }
}
