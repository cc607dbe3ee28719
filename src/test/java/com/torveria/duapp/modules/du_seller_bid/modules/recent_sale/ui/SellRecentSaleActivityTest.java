package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The recent-sale page of a product: opened by its route after the program's start, it asks the server for the spu's sales. */
@RunWith(RobolectricTestRunner.class)
public class SellRecentSaleActivityTest {
    private StandInServer server;
    private int seen;

    @Before
    public void startTheProgram() throws Exception {
        ProgramStart.home();
        server = ProgramStart.standIn();
        // The stand-in serves the whole run; this test's requests are those after this point.
        seen = server.log().size();
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static SellRecentSaleActivity open() throws Exception {
        // The screens the start opened on its own (the login page, when no one is logged in) come first.
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !SellRecentSaleActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        assertNotNull(intent);
        return ProgramStart.open(SellRecentSaleActivity.class, intent);
    }

    private String request(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String line : server.since(seen)) {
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
        SellRecentSaleActivity activity = open();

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

        assertTrue(open().isFinishing());
    }
}
