package com.torveria.duapp.modules.du_seller_bid.modules.bidV3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_seller_bid.common.BidActivityInfoDialog;
import com.torveria.duapp.modules.du_seller_bid.common.HighBidProtocolDialog;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.BidWriteOffDialog;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.FirstSellGuideDialog;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.TransferPreSellWayDialog;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.VirtualPreSellDialog;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidAfterSalesViewV3;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidInputPriceViewV3;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidPriceGuideViewV4;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidWriteOffView;
import com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.dialog.MatchWantBuyHintDialog;
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.BidRiskDialog;
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.SpotBidErasingDialog;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.TransferPreSellWayView;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.VirtualPreSellInfoView;

import java.time.Duration;

import app.router.ServiceLocator;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The bid page: opened by its route after the program's start, it asks the server to confirm the routed sku's bid and shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class SellerBidActivityV3Test {
    private static final String CONFIRM = "/api/v1/app/newbidding/seller/bidConfirmV2";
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
        return openBidPage(skuId, 1);
    }

    private SellerBidActivityV3 openBidPage(long skuId, int biddingType) throws Exception {
        ARouter.getInstance().build("/seller/BidPageV3").withLong("skuId", skuId).withInt("biddingType", biddingType).navigation();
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
            for (String line : server.since(seen)) {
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
    public void theRouteOpensTheBidPageWhoseScrolledFormTakesATypedPriceThatTheSubmitBarSendsOnceTheFeesAllowIt() throws Exception {
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"topInfoDTO\":{\"topTitle\":\"Presale bid\"},"
                + "\"spuBasicDTO\":{\"skuPriceDto\":{\"skuDto\":{\"spuTitleV2\":\"Retro Runner\"}}},\"afterSaleDTO\":{\"productAfterSales\":{\"choiceValue\":1}}}");
        // the typed price's fees leave an income, which lets the submit through
        server.answerWith("/api/v1/app/newbidding/seller/poundageCalculate", StandInServer.SUCCESS, "ok",
                "{\"feeDetailList\":[],\"incomeInfo\":{\"expenseIncomeSingle\":12000,\"expenseIncomeTotal\":12000}}");
        SellerBidActivityV3 page = openBidPage(7L);

        String request = request(CONFIRM);
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"skuId\":7"));
        assertTrue(request, request.contains("\"sellerBiddingTypeId\":1"));
        assertEquals("Retro Runner", shownText(page, R.id.tvSpuTitle, "Retro Runner").getText().toString());
        assertEquals("Presale bid", page.binding.toolbarTitle.getText().toString());
        // the price field is the scroll view's (contentLayout's form), not the submit bar's, and shows
        EditText price = shownView(page, BidInputPriceViewV3.class).getBinding().etInput;
        ViewParent parent = price.getParent();
        while (parent instanceof View && parent != page.binding.scrollView) {
            parent = parent.getParent();
        }
        assertSame(page.binding.scrollView, parent);
        assertTrue(price.isShown());
        price.setText("129");
        assertEquals(Long.valueOf(12900L), page.getViewModel().getPriceLiveData().getValue());
        for (int i = 0; i < 300 && !Long.valueOf(12000L).equals(page.getViewModel().getExpenseTotalLiveData().getValue()); i++) {
            // bounded steps of the clock: the view model's fee request waits out a 200 ms debounce
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(Long.valueOf(12000L), page.getViewModel().getExpenseTotalLiveData().getValue());
        seen = server.log().size();
        page.binding.normalModeView.findViewById(R.id.btSubmit).performClick();
        String submit = request("/api/v1/app/newbidding/seller/submit");
        assertNotNull(server.log().toString(), submit);
        assertTrue(submit, submit.contains("\"price\":12900"));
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
        // the button's listener drops clicks within its throttle window of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView button = guide.getView().findViewById(R.id.btnBottomPositive);
        assertEquals("Got it", button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isRemoving() || !guide.isAdded());
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPreSellWayChosenInItsDialogShowsOnTheRetainedForm() throws Exception {
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"sourceType\":\"ENTRY_PRE_SELL\",\"bidSellerBasicDTO\":{\"virtualPreSellSelectInfo\":"
                + "{\"title\":\"Delivery\",\"detailList\":[{\"value\":1,\"displayText\":\"In 3 days\"},{\"value\":2,\"displayText\":\"In 7 days\"}]}}}");
        SellerBidActivityV3 page = openBidPage(9L);
        assertNotNull(request(CONFIRM));
        VirtualPreSellInfoView way = null;
        for (int i = 0; i < 300 && (way == null || way.getVisibility() != View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            way = find(page.getWindow().getDecorView(), VirtualPreSellInfoView.class);
        }
        assertNotNull(way);
        assertEquals(View.VISIBLE, way.getVisibility());
        // the listeners drop clicks within their throttle window of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        way.binding.tvContent.performClick();
        VirtualPreSellDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof VirtualPreSellDialog && fragment.getView() != null) {
                    dialog = (VirtualPreSellDialog) fragment;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(dialog);
        RecyclerView list = dialog.getView().findViewById(R.id.rvList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.getView().findViewById(R.id.btnBottomPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("In 7 days", way.binding.tvContent.getText().toString());
    }

    /** The form's view of the given type once the answer has made it visible. */
    private static <T extends View> T shownView(SellerBidActivityV3 page, Class<T> type) throws InterruptedException {
        T view = null;
        for (int i = 0; i < 300 && (view == null || view.getVisibility() != View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            view = find(page.getWindow().getDecorView(), type);
        }
        assertNotNull(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        // the listeners drop clicks within their throttle window of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return view;
    }

    private static <T extends Fragment> T shownDialog(SellerBidActivityV3 page, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return type.cast(fragment);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void aTransferPreSellWayPickedInItsDialogShowsOnTheRetainedForm() throws Exception {
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"bidSellerBasicDTO\":{\"virtualPreSellWayInfo\":{\"title\":\"Way\",\"preAging\":1,"
                + "\"detailList\":[{\"value\":1,\"displayText\":\"Spot\"},{\"value\":2,\"displayText\":\"Presale\"}]}}}");
        SellerBidActivityV3 page = openBidPage(10L);
        assertNotNull(request(CONFIRM));
        TransferPreSellWayView way = shownView(page, TransferPreSellWayView.class);
        TextView content = way.findViewById(R.id.tvContent);
        assertEquals("Spot", content.getText().toString());
        content.performClick();
        TransferPreSellWayDialog dialog = shownDialog(page, TransferPreSellWayDialog.class);
        dialog.getView().findViewById(R.id.cardOption2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.getView().findViewById(R.id.btnBottomPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Presale", content.getText().toString());
    }

    @Test
    public void aWriteOffCodePickedInItsDialogShowsOnTheRetainedForm() throws Exception {
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"cateringVerificationCodeInfo\":{\"title\":\"Write-off\",\"verificationCodes\":"
                + "[{\"code\":1,\"desc\":\"Counter\",\"selected\":true},{\"code\":2,\"desc\":\"Delivery\",\"selected\":false}]}}");
        SellerBidActivityV3 page = openBidPage(11L);
        assertNotNull(request(CONFIRM));
        BidWriteOffView writeOff = shownView(page, BidWriteOffView.class);
        assertEquals("Write-off", writeOff.binding.writeOffText.getText().toString());
        assertEquals("Counter", writeOff.binding.actionIcon.getText().toString());
        writeOff.binding.actionIcon.performClick();
        BidWriteOffDialog dialog = shownDialog(page, BidWriteOffDialog.class);
        RecyclerView list = dialog.getView().findViewById(R.id.rvVerificationCoce);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Delivery", writeOff.binding.actionIcon.getText().toString());
    }

    @Test
    public void anAfterSalesSectionWithoutOptionsTakesAOneColumnListWhenTheSellerClearsThePrice() throws Exception {
        // an after-sales section with a price limit and no options; the seller types a price and clears it
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"afterSaleDTO\":{\"productAfterSales\":"
                + "{\"title\":\"After-sales\",\"afterSaleLimitPriceV2\":5000,\"productAfterSalesDetail\":{\"details\":[]}}}}");
        SellerBidActivityV3 page = openBidPage(21L);
        assertNotNull(request(CONFIRM));
        RecyclerView list = shownView(page, BidAfterSalesViewV3.class).binding.recyclerView;
        EditText price = shownView(page, BidInputPriceViewV3.class).getBinding().etInput;
        price.setText("129");
        price.setText("");
        for (int i = 0; i < 300 && list.getLayoutManager() == null; i++) {
            // bounded steps of the clock: the view model's after-sales limit waits out a 300 ms debounce
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertNotNull(list.getLayoutManager());
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void aRiskySubmitAsksToConfirmAndContinuingSubmitsAgainWithAutoBid() throws Exception {
        String submit = "/api/v1/app/newbidding/seller/submit";
        server.answerWith(submit, StandInServer.SUCCESS, "ok", "{\"toastInfo\":{\"type\":0,\"title\":\"Below the usual price\",\"content\":\"Sure?\"}}");
        SellerBidActivityV3 page = openBidPage(12L);
        assertNotNull(request(CONFIRM));
        // the submit checks' last step (SubmitStateChecker) hands the bid on through submitEvent
        page.getViewModel().getSubmitEvent().setValue("submit");
        String first = request(submit);
        assertNotNull(server.log().toString(), first);
        BidRiskDialog risk = shownDialog(page, BidRiskDialog.class);
        assertEquals("Below the usual price", risk.binding.dialogTitle.getText().toString());
        // continuing unlocks when the dialog's countdown ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        seen = server.log().size();
        risk.binding.btnCancel.performClick();
        String again = request(submit);
        assertNotNull(server.log().toString(), again);
        assertTrue(again, again.contains("\"autoBidFlag\":true"));
    }

    @Test
    public void aSubmitThatNeedsTheAgreementShowsItAndAgreeingSubmitsAgainWithAutoBidStarted() throws Exception {
        String submit = "/api/v1/app/newbidding/seller/submit";
        server.answerWith(submit, StandInServer.SUCCESS, "ok", "{\"agreementToastInfo\":{\"title\":\"Terms\",\"content\":[{\"context\":\"Clause one\",\"bold\":true}],"
                + "\"agreeButton\":\"Agree\",\"refuseButton\":\"Refuse\"}}");
        SellerBidActivityV3 page = openBidPage(13L);
        assertNotNull(request(CONFIRM));
        page.getViewModel().getSubmitEvent().setValue("submit");
        assertNotNull(server.log().toString(), request(submit));
        SpotBidErasingDialog agreement = shownDialog(page, SpotBidErasingDialog.class);
        TextView agree = agreement.getView().findViewById(R.id.btSure);
        assertEquals("Agree", agree.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        seen = server.log().size();
        agree.performClick();
        String again = request(submit);
        assertNotNull(server.log().toString(), again);
        assertTrue(again, again.contains("\"startAutoBidFlag\":true"));
    }

    @Test
    public void theDefaultPriceHandedOnWhenTheKeyboardClosesAsksTheServerForThePriceGuide() throws Exception {
        String guide = "/api/v1/app/newbidding/seller/bidConfirmGuide";
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"bidSellerBasicDTO\":{\"price\":12900}}");
        SellerBidActivityV3 page = openBidPage(14L);
        assertNotNull(request(CONFIRM));
        for (int i = 0; i < 300 && !Long.valueOf(12900L).equals(page.getViewModel().getPriceLiveData().getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // the page's keyboard watcher: shown while the seller edits the price, then hidden
        SellerBidActivityResultCallback keyboard = new SellerBidActivityResultCallback(page);
        keyboard.onKeyboardChanged(600, true);
        keyboard.onKeyboardChanged(0, false);
        // the guide request waits for 200 ms without a change (the view model's debounce)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String asked = request(guide);
        assertNotNull(server.log().toString(), asked);
        assertTrue(asked, asked.contains("\"skuId\":14"));
        assertTrue(asked, asked.contains("\"price\":12900"));
    }

    @Test
    public void aSubmitAboveTheHighPriceAsksToSignItsProtocolAndSigningClosesTheDialog() throws Exception {
        String submit = "/api/v1/app/newbidding/seller/submit";
        String sign = "/api/v1/app/mitra/protocol/bidding/signHighPriceProtocol";
        server.answerWith(submit, StandInServer.SUCCESS, "ok", "{\"highPriceSignToastDTO\":{\"signed\":false,\"protocolName\":\"High price\","
                + "\"url\":\"\",\"rejectSignDesc\":\"Not now\",\"agreeToSignDesc\":\"Sign\"}}");
        server.answerWith(sign, StandInServer.SUCCESS, "ok", "{\"signResult\":true}");
        SellerBidActivityV3 page = openBidPage(15L);
        assertNotNull(request(CONFIRM));
        page.getViewModel().getSubmitEvent().setValue("submit");
        assertNotNull(server.log().toString(), request(submit));
        HighBidProtocolDialog protocol = shownDialog(page, HighBidProtocolDialog.class);
        assertEquals("Sign", protocol.binding.tvSure.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        protocol.binding.tvSure.performClick();
        assertNotNull(server.log().toString(), request(sign));
        for (int i = 0; i < 300 && protocol.isAdded(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(!protocol.isAdded());
    }

    /** Whether the page's guide of the given key has been shown to the logged-in seller (the guide saves it once shown). */
    private static boolean guideShown(String key) throws InterruptedException {
        String saved = key + ServiceLocator.getAccountService().getUserId();
        for (int i = 0; i < 150 && !(Boolean) MmkvUtils.get(Boolean.FALSE, saved, null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return (Boolean) MmkvUtils.get(Boolean.FALSE, saved, null);
    }

    @Test
    public void aSkuThatTakesDimePricesShowsTheDimeGuideOnce() throws Exception {
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"supportDimeText\":\"Prices may end in .1 to .9\"}");
        openBidPage(16L);
        assertNotNull(request(CONFIRM));
        assertTrue(guideShown("bid_support_dime_guide_key:"));
    }

    @Test
    public void aNewSellerIsWalkedThroughThePriceAndTheFees() throws Exception {
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"bidSellerBasicDTO\":{\"newUserBidInfo\":"
                + "{\"bidGuideDesc\":\"Type your price\",\"feeGuideDesc\":\"These are the fees\"}}}");
        openBidPage(17L);
        assertNotNull(request(CONFIRM));
        assertTrue(guideShown("bid_new_user_guide_key:"));
    }

    @Test
    public void aSkuThatBuyersWantShowsTheSellNowHintOnceWhoseButtonClosesIt() throws Exception {
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"buyerBasicDTO\":{\"immediateSellGuideInfo\":"
                + "{\"title\":\"Sell now\",\"desc\":\"A buyer wants this size\",\"buttonDesc\":\"OK\"}}}");
        SellerBidActivityV3 page = openBidPage(18L);
        assertNotNull(request(CONFIRM));
        MatchWantBuyHintDialog hint = shownDialog(page, MatchWantBuyHintDialog.class);
        assertEquals("A buyer wants this size", hint.binding.tvGuide.getText().toString());
        assertTrue(guideShown("MATCH_WANT_BUY_HINT:"));
        // the button's listener drops clicks within its throttle window of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView button = hint.getView().findViewById(R.id.btnBottomPositive);
        assertEquals("OK", button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hint.isRemoving() || !hint.isAdded());
    }

    @Test
    public void aSubmitForAnActivitysSkuShowsTheActivitysRulesWithTheQuantityAndConfirmingThemGoesOnToTheSubmit() throws Exception {
        String submit = "/api/v1/app/newbidding/seller/submit";
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"activityInfo\":{\"activitySource\":2,\"activityInfoTitle\":\"Flash sale\","
                + "\"activityContentList\":[{\"contentTitle\":\"Rule\",\"contentText\":\"Sell %1s pair\"}],\"buttonInfos\":[{\"buttonText\":\"Join\"}]}}");
        SellerBidActivityV3 page = openBidPage(14L);
        assertNotNull(request(CONFIRM));
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{}");
        // a price entered, and an income above zero (the checks before the activity's ask for both)
        page.getViewModel().getPriceLiveData().setValue(12900L);
        page.getViewModel().getExpenseTotalLiveData().setValue(12000L);
        page.getViewModel().getSubmitClickEvent().setValue("click");
        BidActivityInfoDialog rules = shownDialog(page, BidActivityInfoDialog.class);
        assertEquals("Flash sale", ((TextView) rules.getView().findViewById(R.id.tvTitle)).getText().toString());
        ViewGroup rows = rules.getView().findViewById(R.id.llContent);
        assertEquals(1, rows.getChildCount());
        assertEquals("Sell 1 pair", ((TextView) rows.getChildAt(0).findViewById(R.id.tvRuleContent)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        seen = server.log().size();
        rules.getView().findViewById(R.id.tvSure).performClick();
        assertNotNull(server.log().toString(), request(submit));
    }

    @Test
    public void anAdvicePickedFromTheGuidesMoreBenefitsReplacesTheGuidesAdviceWithoutItsLinks() throws Exception {
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"bidSellerBasicDTO\":{\"price\":12900,\"newGuideDisplayFlag\":true}}");
        server.answerWith("/api/v1/app/newbidding/seller/bidConfirmGuide", StandInServer.SUCCESS, "ok", "{\"newGuideInfo\":{\"adviceGuide\":"
                + "{\"adviceText\":\"Sell at 129\",\"guideType\":0,\"advicePrice\":12900,\"adviceTagIndex\":[{\"startIndex\":0,\"length\":4,\"type\":2}]},"
                + "\"adviceGuideHover\":{\"title\":\"More\",\"guideList\":[{\"adviceText\":\"A\",\"guideType\":0,\"advicePrice\":12900},"
                + "{\"adviceText\":\"B\",\"guideType\":0,\"advicePrice\":12800,\"adviceTagIndex\":[{\"startIndex\":0,\"length\":1,\"type\":2}]}]}}}");
        SellerBidActivityV3 page = openBidPage(15L);
        assertNotNull(request(CONFIRM));
        for (int i = 0; i < 300 && page.getViewModel().getGuideLiveData().getValue() == null; i++) {
            if (i % 20 == 0) {
                // the keyboard closing asks for the guide (as the page's keyboard watcher does)
                SellerBidActivityResultCallback keyboard = new SellerBidActivityResultCallback(page);
                keyboard.onKeyboardChanged(600, true);
                keyboard.onKeyboardChanged(0, false);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        server.answerWith("/api/v1/app/newbidding/seller/bidConfirmGuide", StandInServer.SUCCESS, "ok", "{}");
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{}");
        BidPriceGuideViewV4 guideView = find(page.getWindow().getDecorView(), BidPriceGuideViewV4.class);
        assertNotNull(guideView);
        TextView advice = guideView.getViewBinding().bidGuideCommonView.findViewById(R.id.tvContent);
        // the arrow before the advice opens the more-benefit dialog
        android.text.Spanned text = (android.text.Spanned) advice.getText();
        for (android.text.style.ClickableSpan span : text.getSpans(0, 1, android.text.style.ClickableSpan.class)) {
            span.onClick(advice);
        }
        com.torveria.duapp.modules.du_mall_common.seller.dialog.BidMoreBenefitDialog more =
                shownDialog(page, com.torveria.duapp.modules.du_mall_common.seller.dialog.BidMoreBenefitDialog.class);
        more.getRightBtnClickListener().invoke(page.getViewModel().getGuideLiveData().getValue().getNewGuideInfo().getAdviceGuideHover().getGuideList().get(1));
        shadowOf(Looper.getMainLooper()).idle();
        com.torveria.duapp.modules.du_mall_common.seller.model.AdviceGuideModel shown = guideView.getSellerBidGuide().getNewGuideInfo().getAdviceGuide();
        assertEquals("B", shown.getAdviceText());
        assertTrue(String.valueOf(shown.getAdviceTagIndex()), shown.getAdviceTagIndex().isEmpty());
    }

    @Test
    public void anInstantCashPriceIsNotCoveredByTheOffersMaskUntilAFeeAnswerBringsOffers() throws Exception {
        // the buyer lets the price be changed; no price in the answer, so the page asks for no fees and no answer brings offers
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"buyerBasicDTO\":{\"matchingBuyer\":{\"modificationFlag\":true}}}");
        SellerBidActivityV3 page = openBidPage(17L, 2);
        assertNotNull(request(CONFIRM));
        com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.match.MatchBidInputPriceViewV3 form = null;
        for (int i = 0; i < 300 && form == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            form = find(page.getWindow().getDecorView(), com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.match.MatchBidInputPriceViewV3.class);
        }
        assertNotNull(form);
        // the mask (a tap opens the offers) lies over the editable price field and takes its taps while it shows
        assertEquals(View.GONE, form.findViewById(R.id.maskView).getVisibility());
    }

    @Test
    public void anInstantCashBidsBuyerOffersOpenFromThePriceMaskAndTheCountChosenThereFillsThePriceOfTheLastOfferItReaches() throws Exception {
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"bidSellerBasicDTO\":{\"price\":12900},\"afterSaleDTO\":{\"productAfterSales\":{\"choiceValue\":1}}}");
        server.answerWith("/api/v1/app/newbidding/seller/poundageCalculate", StandInServer.SUCCESS, "ok", "{\"feeDetailList\":[],\"matchBuyerExpectInfo\":{\"dickerInfo\":{"
                + "\"wantBuyerDickerDetailTopTip\":\"Buyers' offers\",\"wantBuyPriceAndNums\":[{\"buyPrice\":13000,\"number\":2},{\"buyPrice\":12500,\"number\":3}],"
                + "\"selectionInfo\":{\"selectionMin\":1,\"selectionMax\":5,\"selectionDesc\":\"How many\"}}}}");
        // biddingType 2: the instant-cash page; with the price in place it asks for the fees, whose answer brings the buyers' offers
        SellerBidActivityV3 page = openBidPage(16L, 2);
        assertNotNull(request(CONFIRM));
        View mask = null;
        for (int i = 0; i < 300 && (mask == null || mask.getVisibility() != View.VISIBLE); i++) {
            // bounded steps of the clock: the view model's fee request waits out a 200 ms debounce
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            mask = page.findViewById(R.id.maskView);
        }
        assertNotNull(server.log().toString(), request("/poundageCalculate"));
        assertEquals(View.VISIBLE, mask.getVisibility());
        // later fee answers bring no offers
        server.answerWith("/api/v1/app/newbidding/seller/poundageCalculate", StandInServer.SUCCESS, "ok", "{\"feeDetailList\":[]}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mask.performClick();
        com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.BidMatchTrackDialog offers =
                shownDialog(page, com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.BidMatchTrackDialog.class);
        assertEquals("Buyers' offers", ((TextView) offers.getView().findViewById(R.id.tvTitle)).getText().toString());
        // three pairs: both of the first offer's, then one of the second's (12500)
        offers.getView().findViewById(R.id.btIncrease).performClick();
        offers.getView().findViewById(R.id.btIncrease).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        offers.getView().findViewById(R.id.btSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(12500L), page.getViewModel().getFillPriceLiveData().getValue());
    }

    @Test
    public void aSubmitUnderADepositRuleShowsTheRuleWhoseButtonGoesOnToTheSubmit() throws Exception {
        String submit = "/api/v1/app/newbidding/seller/submit";
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"bidSellerBasicDTO\":{\"depositDeductRule\":"
                + "{\"title\":\"Deposit rule\",\"content\":\"A late shipment costs the deposit\",\"buttonText\":\"Agree\"}}}");
        SellerBidActivityV3 page = openBidPage(19L);
        assertNotNull(request(CONFIRM));
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{}");
        // a price entered, and an income above zero (the checks before the rule's ask for both)
        page.getViewModel().getPriceLiveData().setValue(12900L);
        page.getViewModel().getExpenseTotalLiveData().setValue(12000L);
        page.getViewModel().getSubmitClickEvent().setValue("click");
        CommonDialog rule = shownDialog(page, CommonDialog.class);
        // the rule's one button is the common dialog's positive one (tvConfirm), which confirms the rule
        TextView agree = rule.getView().findViewById(R.id.tvConfirm);
        assertEquals("Agree", agree.getText().toString());
        assertEquals(View.VISIBLE, agree.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        seen = server.log().size();
        agree.performClick();
        assertNotNull(server.log().toString(), request(submit));
    }

    @Test
    public void aPreSellEntrysPageShowsThePreSellBarWhoseButtonSubmitsTheBid() throws Exception {
        String submit = "/api/v1/app/newbidding/seller/submit";
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"sourceType\":\"ENTRY_PRE_SELL\"}");
        SellerBidActivityV3 page = openBidPage(20L);
        assertNotNull(request(CONFIRM));
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{}");
        // retain mode: the normal bar hides and the pre-sell bar's button shows
        TextView button = page.binding.retainModeView.findViewById(R.id.btSubmit);
        for (int i = 0; i < 300 && !"确认出售".contentEquals(button.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("确认出售", button.getText().toString());
        assertEquals(View.GONE, page.binding.normalModeView.getVisibility());
        assertEquals(View.VISIBLE, page.binding.retainModeView.getVisibility());
        page.getViewModel().getPriceLiveData().setValue(12900L);
        page.getViewModel().getExpenseTotalLiveData().setValue(12000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        seen = server.log().size();
        button.performClick();
        assertNotNull(server.log().toString(), request(submit));
    }

    @Test
    public void aSellerAskedOnTheBidPageToSetHowTheyArePaidIsSentToTheMerchantInfoPage() throws Exception {
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"payInfoDTO\":{\"paymentSettingDto\":{\"isPopup\":true,"
                + "\"title\":\"Payment\",\"hint\":\"Choose how you are paid\",\"cancelHint\":\"Later\",\"settingHint\":\"Set up\"}}}");
        SellerBidActivityV3 page = openBidPage(20L);
        assertNotNull(request(CONFIRM));
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{}");
        // an ask that the seller may decline is reported as shown
        String shown = request("/confirmPaymentSettingPopup");
        assertNotNull(server.log().toString(), shown);
        assertTrue(shown, shown.contains("\"type\":1"));
        CommonDialog ask = shownDialog(page, CommonDialog.class);
        TextView setUp = ask.getView().findViewById(R.id.tvConfirm);
        assertEquals("Set up", setUp.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the merchant info is a mini page, which a signed-in seller opens
        UsersModel seller = new UsersModel();
        seller.userId = "1001";
        seller.setLoginToken("token-1001");
        ServiceLocator.getAccountService().setUserInfo(seller);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        setUp.performClick();
        Intent info = ProgramStart.nextStartedActivity();
        assertNotNull(info);
        assertEquals("MerchantInfoPage", info.getStringExtra("page"));
    }
}
