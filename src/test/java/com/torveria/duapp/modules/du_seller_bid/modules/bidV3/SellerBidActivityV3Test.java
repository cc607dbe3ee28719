package com.torveria.duapp.modules.du_seller_bid.modules.bidV3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The bid page: opened by its route after the program's start, it asks the server to confirm the routed sku's bid. */
@RunWith(RobolectricTestRunner.class)
public class SellerBidActivityV3Test {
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

    private String request(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String line : server.log().subList(seen, server.log().size())) {
                if (line.contains(path)) {
                    return line;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void theRouteOpensTheBidPageWhichAsksTheServerAboutTheRoutedSku() throws Exception {
        ARouter.getInstance().build("/seller/BidPageV3").withLong("skuId", 7L).withInt("biddingType", 1).navigation();
        // The screens the start opened on its own (the login page, when no one is logged in) come first.
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !SellerBidActivityV3.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        assertNotNull(intent);
        ProgramStart.open(SellerBidActivityV3.class, intent);

        String request = request("/newbidding/seller/bidConfirmV2");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"skuId\":7"));
        assertTrue(request, request.contains("\"sellerBiddingTypeId\":1"));
    }
}
