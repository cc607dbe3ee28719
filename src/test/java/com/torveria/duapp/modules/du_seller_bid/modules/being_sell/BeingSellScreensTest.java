package com.torveria.duapp.modules.du_seller_bid.modules.being_sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.view.SellOutRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The seller's selling records: the sell-out records of a product and the 95-point inventory list, each opened by its route. */
@RunWith(RobolectricTestRunner.class)
public class BeingSellScreensTest {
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
    public void theSellOutRecordsAskForTheRoutedProductAndShowEmptyWithoutRecords() throws Exception {
        ARouter.getInstance().build(Uri.parse("/order/sellOutRecord?spuId=5")).navigation();
        SellOutRecordActivity activity = open(SellOutRecordActivity.class);

        String request = request("/newbidding/seller/querySellOutList");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"spuId\":5"));
        assertTrue(request, request.contains("\"lastId\":0"));
        // The stand-in's answer holds no records: the first page shows the empty state.
        shadowOf(Looper.getMainLooper()).idle();
        View empty = activity.findViewById(R.id.emptyHint);
        assertNotNull(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void theInventoryListAsksForTheRoutedProductsInventory() throws Exception {
        ARouter.getInstance().build("/orderV2/InventoryManager95FenPage").withLong("spuId", 8L).navigation();
        open(InventoryManager95FenActivity.class);

        String request = request("/biz-aggregate/sale/query95SaleInventoryList");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"spuId\":8"));
    }
}
