package com.torveria.duapp.modules.du_seller_bid.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_common.router.MallServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The seller bid service that the sell suggestions' bid channel asks for through the router's providers. */
@RunWith(RobolectricTestRunner.class)
public class SellerBidServiceTest {
    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void aSellerWhoHasNotSignedTheConsignProtocolIsSentToTheDepositIntroduction() throws Exception {
        String check = "/api/v1/app/merchant/ice/merchant/checkConsignProtocol";
        // the deposit introduction's route first asks about the warehouse service agreement (the router's interceptor)
        String introduction = "/api/v1/app/deposit-biz/js/agreement/checkWarehouseServiceAgreement";
        Activity home = ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(check, StandInServer.SUCCESS, "ok", "{\"isSigned\":false}");
        int seen = server.log().size();
        MallServices.sellerBidService.getValue().openSellerBid(home, 55L);
        String log = "";
        for (int i = 0; i < 300 && !log.contains(introduction); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            log = server.since(seen).toString();
        }
        assertTrue(log, log.contains(check));
        assertTrue(log, log.indexOf(introduction) > log.indexOf(check));
    }
}
