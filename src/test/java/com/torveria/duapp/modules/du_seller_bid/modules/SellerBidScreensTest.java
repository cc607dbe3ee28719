package com.torveria.duapp.modules.du_seller_bid.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.dialog.SellerPoundageActivityDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import app.router.RouterHelper;
import app.router.ServiceLocator;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BatchBidActivityV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BidGraySwitchActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.SalePlatformWaringActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.MatchWantBuyResultActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.AskLowPriceActivityV2;
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.activity.PreferentialActivity;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui.SellerSelectSkuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The bidding screens that a guest can reach by route: each opens from the program's start and asks the server about what was routed to it. */
@RunWith(RobolectricTestRunner.class)
public class SellerBidScreensTest {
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
    public void thePreferentialPageAsksForTheRoutedActivitysRate() throws Exception {
        ARouter.getInstance().build("/order/preferentialPage").withLong("activityId", 3L).withLong("skuId", 4L).navigation();
        open(PreferentialActivity.class);

        String request = request("/poundage/app/activity/queryTechnicalRateInfo");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("activityId=3"));
        assertTrue(request, request.contains("skuId=4"));
    }

    @Test
    public void theMatchWantBuyResultAsksForTheRoutedSkusMatches() throws Exception {
        ARouter.getInstance().build("/seller/MatchWantBuyResultPage").withLong("skuId", 11L).withInt("quantity", 2)
                .withString("submitResultCacheKey", "k1").navigation();
        open(MatchWantBuyResultActivity.class);

        String request = request("/biz-aggregate/seller/queryMatchWantBuy");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"skuId\":11"));
        assertTrue(request, request.contains("\"quantity\":2"));
        assertTrue(request, request.contains("\"submitResultCacheKey\":\"k1\""));
    }

    @Test
    public void theAskLowPricePageAsksTheIncomeForTheRoutedBidAndPrice() throws Exception {
        ARouter.getInstance().build("/seller/AskLowPricePage").withString("sellerBiddingNo", "B9").withLong("price", 1200L).navigation();
        open(AskLowPriceActivityV2.class);

        String request = request("/sellerBiddingAppService/queryIncomeInfo4SetWantBuyBottomPriceLayer");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"sellerBiddingNo\":\"B9\""));
    }

    @Test
    public void theBatchBidPageAsksToConfirmTheRoutedSku() throws Exception {
        ARouter.getInstance().build("/seller/BatchBidPageV2").withLong("skuId", 21L).withInt("biddingType", 1).navigation();
        open(BatchBidActivityV2.class);

        String request = request("/newbidding/seller/batchConfirm");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"skuId\":21"));
        assertTrue(request, request.contains("\"bidType\":1"));
    }

    private static UsersModel loggedIn() {
        UsersModel user = new UsersModel();
        user.userId = "1001";
        user.setLoginToken("token-1001");
        return user;
    }

    @Test
    public void theSpotBidPageHandsTheRoutedBidToTheBidPagesMiniProgramAndCloses() throws Exception {
        // The mini program asks for a login: a seller is logged in.
        ServiceLocator.getAccountService().setUserInfo(loggedIn());
        ARouter.getInstance().build("/seller/SpotBidPage").withLong("skuId", 12L).withLong("price", 300L)
                .withString("stockNo", "S1").withString("extra", "x1").navigation();
        BidGraySwitchActivity activity = open(BidGraySwitchActivity.class);

        assertTrue(activity.isFinishing());
        Intent mini = ProgramStart.nextStartedActivity();
        assertNotNull(mini);
        assertEquals("DuMerchantBidRN", mini.getStringExtra("miniId"));
        assertEquals("BidSourcePrePage", mini.getStringExtra("page"));
        String options = mini.getStringExtra("options");
        assertTrue(options, options.contains("\"skuId\":12"));
        assertTrue(options, options.contains("\"price\":300"));
        assertTrue(options, options.contains("\"stockNo\":\"S1\""));
        // an extra that the page does not name goes on as it came
        assertTrue(options, options.contains("\"extra\":\"x1\""));
    }

    @Test
    public void theSaleWarningPageAsksForItsTabsAndItsFirstTabAsksForThatChannelsSkus() throws Exception {
        server.answerWith("/api/v1/app/platform/warning/queryMainTabInfo", StandInServer.SUCCESS, "ok",
                "{\"tabInfos\":[{\"bidType\":3,\"tabDesc\":\"Presale\"},{\"bidType\":1,\"tabDesc\":\"Spot\"}]}");
        ARouter.getInstance().build("/seller/SalePlatformWaringPage").navigation();
        open(SalePlatformWaringActivity.class);

        assertNotNull(server.log().toString(), request("/platform/warning/queryMainTabInfo"));
        String skus = request("/platform/warning/queryHotSkuList");
        assertNotNull(server.log().toString(), skus);
        assertTrue(skus, skus.contains("\"bidType\":3"));
    }

    @Test
    public void theSaleWarningPageShowsTheTagFilterThatItsTabsAnswerBrings() throws Exception {
        // the tabs' answer brings one commodity tag to filter by: "Hot"
        server.answerWith("/api/v1/app/platform/warning/queryMainTabInfo", StandInServer.SUCCESS, "ok", "{\"tabInfos\":[{\"bidType\":3,\"tabDesc\":\"Presale\"}],"
                + "\"commodityTagFilter\":{\"filterDesc\":\"Tags\",\"filterItems\":[{\"filterItemDesc\":\"Hot\",\"filterItemType\":1}]}}");
        ARouter.getInstance().build("/seller/SalePlatformWaringPage").navigation();
        SalePlatformWaringActivity page = open(SalePlatformWaringActivity.class);
        View tags = null;
        for (int i = 0; i < 300 && tags == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            tags = page.binding.filterView.findViewById(R.id.recyclerView);
        }
        assertNotNull(tags);
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tags.layout(0, 0, 1080, 1920);
        ArrayList<View> shown = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(shown, "Hot", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(String.valueOf(shown), !shown.isEmpty());
        assertEquals("Hot", ((TextView) shown.get(0)).getText().toString());
    }

    @Test
    public void theSelectSkuPageAsksForTheRoutedProductsSaleInfo() throws Exception {
        // The page's route asks for a login: a seller is logged in.
        ServiceLocator.getAccountService().setUserInfo(loggedIn());
        // the router's RN dispatcher keeps the native page when the caller forces it
        ARouter.getInstance().build("/product/seller/SellerSelectSkuActivity").withLong("spuId", 15L).withBoolean("forceOldPage", true).navigation();
        open(SellerSelectSkuActivity.class);

        String request = request("/inventory/price/sell/querySellerCenterSaleInfo");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"spuId\":15"));
    }

    @Test
    public void aChannelsFeeCutOnTheSelectSkuPageOpensTheFeeCutsDialog() throws Exception {
        server.answerWith("/api/v1/app/inventory/price/sell/querySellerCenterSaleInfo", StandInServer.SUCCESS, "ok",
                "{\"spuId\":15,\"bidChannelList\":[{\"bidName\":\"Spot\",\"bidType\":0,\"poundageTextInfoDTO\":"
                        + "{\"havePoundageActivity\":true,\"poundageLayerPoundagePercentText\":\"Fee 3%\",\"poundageActivityTimeText\":\"Until May\"}}]}");
        ServiceLocator.getAccountService().setUserInfo(loggedIn());
        ARouter.getInstance().build("/product/seller/SellerSelectSkuActivity").withLong("spuId", 15L).withBoolean("forceOldPage", true).navigation();
        SellerSelectSkuActivity page = open(SellerSelectSkuActivity.class);
        View arrow = page.binding.productView.viewBinding.arrowFavour;
        for (int i = 0; i < 300 && arrow.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, arrow.getVisibility());
        // the listeners drop clicks within their throttle window of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        arrow.performClick();
        SellerPoundageActivityDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SellerPoundageActivityDialog && fragment.getView() != null) {
                    dialog = (SellerPoundageActivityDialog) fragment;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(dialog);
        ViewGroup rows = dialog.getView().findViewById(R.id.contentLayout);
        assertEquals(1, rows.getChildCount());
        assertEquals("Fee 3%", ((TextView) rows.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Until May", ((TextView) rows.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void aBidListLinkOpensTheBidManagersMiniPageOnTheLinksTabAndCloses() throws Exception {
        // The bridge asks for a login: a seller is logged in.
        ServiceLocator.getAccountService().setUserInfo(loggedIn());
        // a link to the bid list (a push's or a web page's) names its tab: 2, the sold-out bids
        RouterHelper.openUrl(RuntimeEnvironment.getApplication(), RouterHelper.routerPath + "/order/bid/list?tab=2");
        SellerBidBridgeActivity bridge = open(SellerBidBridgeActivity.class);

        Intent mini = ProgramStart.nextStartedActivity();
        assertNotNull(mini);
        assertEquals("DuMerchantBidRN", mini.getStringExtra("miniId"));
        assertEquals("BidManagerV2Page", mini.getStringExtra("page"));
        String options = mini.getStringExtra("options");
        assertTrue(options, options.contains("\"firstTabCode\":\"soldOut\""));
        assertTrue(bridge.isFinishing());
    }
}
