package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.router.ServiceLocator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui.SellerSelectSkuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The sku selection page's sale channel tabs: the product's sale info names the channels, and the first is chosen. */
@RunWith(RobolectricTestRunner.class)
public class SellerSelectSkuTabLayoutTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theSaleInfosChannelsShowAsTabsAndTheFirstIsChosen() throws Exception {
        ProgramStart.home();
        ProgramStart.standIn().answerWith("/api/v1/app/inventory/price/sell/querySellerCenterSaleInfo", StandInServer.SUCCESS, "ok",
                "{\"spuId\":15,\"bidChannelList\":[{\"bidName\":\"Spot\",\"bidType\":0},{\"bidName\":\"Presale\",\"bidType\":1}]}");
        // The page's route asks for a login: a seller is logged in.
        UsersModel user = new UsersModel();
        user.userId = "1001";
        user.setLoginToken("token-1001");
        ServiceLocator.getAccountService().setUserInfo(user);
        // the router's RN dispatcher keeps the native page when the caller forces it
        ARouter.getInstance().build("/product/seller/SellerSelectSkuActivity").withLong("spuId", 15L).withBoolean("forceOldPage", true).navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !SellerSelectSkuActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        SellerSelectSkuActivity page = ProgramStart.open(SellerSelectSkuActivity.class, intent);

        for (int i = 0; i < 300 && page.binding.bidTypeLayout.getTabCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, page.binding.bidTypeLayout.getTabCount());
        assertEquals("Spot", page.binding.bidTypeLayout.getTabItem(0).getText().toString());
        assertEquals("Presale", page.binding.bidTypeLayout.getTabItem(1).getText().toString());
        assertNotNull(page.getViewModel().getSelectedTabLiveData().getValue());
        assertEquals(0, page.getViewModel().getSelectedTabLiveData().getValue().position);
    }
}
