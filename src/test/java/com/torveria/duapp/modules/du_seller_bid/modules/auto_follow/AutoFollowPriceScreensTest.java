package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_common.model.seller.AutoFollowPriceParamsModel;
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The follow-price pages of a bid and of a batch bid: each opens the way its caller opens it and asks the server for the skus' follow settings. */
@RunWith(RobolectricTestRunner.class)
public class AutoFollowPriceScreensTest {
    private Activity home;
    private StandInServer server;
    private int seen;

    @Before
    public void startTheProgram() throws Exception {
        home = ProgramStart.home();
        server = ProgramStart.standIn();
        // The stand-in serves the whole run; this test's requests are those after this point.
        seen = server.log().size();
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static <T extends Activity> T open(Class<T> type) throws Exception {
        // The screens the start opened on its own (the login page, when no one is logged in) come first.
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        assertNotNull(intent);
        return ProgramStart.open(type, intent);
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
    public void aBidWithoutANumberOpensTheNativePageWhichAsksForItsSkusSettings() throws Exception {
        MallRouteNavigator.openAutoFollowPriceV2(home,
                new AutoFollowPriceParamsModel(null, Arrays.asList(31L), 1, null, null, false, 9L, null, false, null), 100, false);
        open(AutoFollowPriceActivityV2.class);

        String request = request("/newbidding/me/bids/get-auto-follow-price");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"skuIdList\":[31]"));
        assertTrue(request, request.contains("\"sellerBiddingTypeId\":1"));
        assertTrue(request, request.contains("\"spuId\":9"));
    }

    @Test
    public void theBatchPageAsksForTheRoutedSkusSettings() throws Exception {
        ARouter.getInstance().build("/order/seller/batchFollowPrice")
                .withParcelable("paramsModel", new AutoFollowPriceParamsModel(null, Arrays.asList(41L, 42L), 3, null, null, false, null, null, true, null))
                .withBoolean("isFloating", true)
                .navigation(home, 1000);
        open(BatchAutoFollowPriceActivity.class);

        String request = request("/newbidding/me/bids/get-auto-follow-price");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"skuIdList\":[41,42]"));
        assertTrue(request, request.contains("\"sellerBiddingTypeId\":3"));
    }
}
