package com.torveria.duapp.modules.du_seller_bid.modules.bidV3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.FirstSellGuideDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The bid page: opened by its route after the program's start, it asks the server to confirm the routed sku's bid and shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class SellerBidActivityV3Test {
    private static final String CONFIRM = "/newbidding/seller/bidConfirmV2";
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

    private SellerBidActivityV3 openBidPage(long skuId) throws Exception {
        ARouter.getInstance().build("/seller/BidPageV3").withLong("skuId", skuId).withInt("biddingType", 1).navigation();
        // The screens the start opened on its own (the login page, when no one is logged in) come first.
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !SellerBidActivityV3.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        assertNotNull(intent);
        return ProgramStart.open(SellerBidActivityV3.class, intent);
    }

    private String request(String path) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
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

    private static TextView shownText(android.app.Activity page, int id, String text) throws InterruptedException {
        TextView view = page.findViewById(id);
        for (int i = 0; i < 300 && (view == null || !text.contentEquals(view.getText())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            view = page.findViewById(id);
        }
        assertNotNull(view);
        return view;
    }

    @Test
    public void theRouteOpensTheBidPageWhichAsksTheServerAboutTheRoutedSkuAndShowsItsProduct() throws Exception {
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok",
                "{\"topInfoDTO\":{\"topTitle\":\"Presale bid\"},\"spuBasicDTO\":{\"skuPriceDto\":{\"skuDto\":{\"spuTitleV2\":\"Retro Runner\"}}}}");
        SellerBidActivityV3 page = openBidPage(7L);

        String request = request(CONFIRM);
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"skuId\":7"));
        assertTrue(request, request.contains("\"sellerBiddingTypeId\":1"));
        assertEquals("Retro Runner", shownText(page, R.id.tvSpuTitle, "Retro Runner").getText().toString());
        assertEquals("Presale bid", page.binding.toolbarTitle.getText().toString());
    }

    @Test
    public void aFirstSaleShowsTheSellGuideWhoseButtonClosesIt() throws Exception {
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok",
                "{\"bidSellerBasicDTO\":{\"saleType\":3,\"firstSellGuideInfo\":{\"title\":\"First sale\",\"desc\":\"Ship within 36 hours\",\"buttonDesc\":\"Got it\"}}}");
        SellerBidActivityV3 page = openBidPage(8L);
        assertNotNull(request(CONFIRM));
        FirstSellGuideDialog guide = null;
        for (int i = 0; i < 300 && guide == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FirstSellGuideDialog && fragment.getView() != null) {
                    guide = (FirstSellGuideDialog) fragment;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(guide);
        assertEquals("Ship within 36 hours", guide.binding.tvGuide.getText().toString());
        TextView button = guide.getView().findViewById(R.id.btnBottomPositive);
        assertEquals("Got it", button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isRemoving() || !guide.isAdded());
    }
}
