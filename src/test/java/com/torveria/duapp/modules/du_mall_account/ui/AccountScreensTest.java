package com.torveria.duapp.modules.du_mall_account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.common.helper.loadmore.paginate.recycler.WrapperAdapter;
import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.libs.du_finance_widgets.view.FinanceVerifyCodeLayout;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_account.growth.ui.GrowthLimitedDiscountActivity;
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui.StagesSecretFreePaymentSettingActivity;
import com.torveria.duapp.modules.du_mall_account.view.wx.PayAfterSettingTabFragment;
import com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity;
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletAssetModule;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import boost.FragmentCallbackAdapter;
import boost.UIComponentDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The account screens (wallet, pay settings, real-name check, bills, deposit, withdrawal control, discount page): each opens by its route from the program's start and asks the server for what was routed to it. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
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

    private void assertAsked(String path, String... parts) throws InterruptedException {
        String request = request(path);
        assertNotNull(server.log().toString(), request);
        for (String part : parts) {
            assertTrue(request, request.contains(part));
        }
    }

    @Test
    public void theBalanceListAsksForAllPersonalAccounts() throws Exception {
        ARouter.getInstance().build("/account/MyBalance").navigation();
        open(WalletBalanceListActivity.class);
        assertAsked("/finance-fund-wallet/app/balance/queryAllPersonalAccountNew");
    }

    @Test
    public void theBalanceListsTopBarLinkOpensItsWebAddressInTheBrowser() throws Exception {
        server.answerWith("/api/v1/app/finance-fund-wallet/app/balance/queryAllPersonalAccountNew", StandInServer.SUCCESS, "ok",
                "{\"topBar\":{\"content\":\"Balances move\",\"viewName\":\"Read\",\"viewHref\":\"https://help.example/balance\"},"
                        + "\"aggregateBalanceAccountResDTO\":[{\"balanceQueryResDTOList\":[{}]}]}");
        ARouter.getInstance().build("/account/MyBalance").navigation();
        WalletBalanceListActivity activity = open(WalletBalanceListActivity.class);
        assertAsked("/finance-fund-wallet/app/balance/queryAllPersonalAccountNew");
        for (int i = 0; i < 300 && !"Read".contentEquals(activity.binding.firstTextView.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // the listeners drop clicks within their throttle window of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.binding.firstTextView.performClick();
        Intent next = ProgramStart.nextStartedActivity();
        while (next != null && !BrowserActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = ProgramStart.nextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("https://help.example/balance", next.getStringExtra("loadUrl"));
    }

    @Test
    public void thePaySettingPageShowsTheLoadedDetailsPasswordState() throws Exception {
        ARouter.getInstance().build("/account/PaySetting").navigation();
        PaySettingActivity activity = open(PaySettingActivity.class);
        assertAsked("/account/paySetUp/detail");
        shadowOf(Looper.getMainLooper()).idle();
        // The stand-in's detail names no certification: the password row asks for it first.
        assertEquals(activity.getString(R.string.ma_pay_setting_not_certified),
                ((TextView) activity.findViewById(R.id.tvWithdrawPwdState)).getText().toString());
    }

    @Test
    public void theDefaultPayMethodPageAsksForTheSupportedMethods() throws Exception {
        ARouter.getInstance().build("/account/DefaultPayMethodPage").navigation();
        open(DefaultPayMethodActivity.class);
        assertAsked("/payment/users/querySupportDefaultPayMethod");
    }

    @Test
    public void theLemonCoinRecordsAskForTheRoutedAccount() throws Exception {
        ARouter.getInstance().build("/account/LemonCoinRecordPage").withString("accountType", "LEMON").navigation();
        open(LemonCoinRecordActivity.class);
        assertAsked("/bookkeeping/balance/app/detail", "\"accountType\":\"LEMON\"", "\"lastId\":\"\"");
    }

    @Test
    public void theCommunityBillListAsksForTheCommunityCashAccountsBills() throws Exception {
        ARouter.getInstance().build("/account/CommunityCashBillListPage").navigation();
        open(CommunityCashBillListActivity.class);
        assertAsked("/finance-account-bill/app/account/bill/queryList", "\"accountType\":\"COMMUNITY_CASH\"");
    }

    @Test
    public void theCashBillDetailAsksForTheRoutedWithdrawal() throws Exception {
        ARouter.getInstance().build("/account/CashBillDetailActivity").withString("bizNo", "W77").navigation();
        open(CashBillDetailActivity.class);
        assertAsked("/wallet/queryWithdrawBizDetail", "\"bizNo\":\"W77\"");
    }

    @Test
    public void theDepositPageAsksForTheDebtControlConsult() throws Exception {
        ARouter.getInstance().build("/account/CashDepositPage").navigation();
        open(DepositInstructionActivity.class);
        assertAsked("/deposit/account/debtControlConsult");
    }

    @Test
    public void theWithdrawControlPageAsksForTheRoutedScenesControl() throws Exception {
        ARouter.getInstance().build("/account/CashRiskPage").withString("sceneType", "WITHDRAW").withString("verifyToken", "t1").navigation();
        open(ExtractRestrictActivity.class);
        assertAsked("/wallet/queryWithdrawControlDetail", "\"sceneType\":\"WITHDRAW\"", "\"verifyToken\":\"t1\"");
    }

    @Test
    public void theAlipaySignPageAsksForTheSignStatus() throws Exception {
        ARouter.getInstance().build("/account/AliSignPaySettingPage").navigation();
        open(AliSignPaySettingActivity.class);
        assertAsked("/payment/pay/signPayStatus");
    }

    @Test
    public void theStagePaySettingAsksForTheQuickPayDetail() throws Exception {
        ARouter.getInstance().build("/account/DuStageNoSecretPaySetting").navigation();
        open(StagesSecretFreePaymentSettingActivity.class);
        assertAsked("/account/duPaySetUp/quickPayDetail");
    }

    @Test
    public void theLimitedDiscountPageAsksForItsTabsAndFirstPage() throws Exception {
        ARouter.getInstance().build("/account/LimitedTimeDiscount").navigation();
        open(GrowthLimitedDiscountActivity.class);
        assertAsked("/hacking-pole/v1/landing_page/flow_tab", "\"isInitLandingPage\":true");
        // the first page of the flow (the log line is "METHOD /path body")
        assertAsked("/hacking-pole/v1/landing_page/flow {", "\"page\":1");
    }

    @Test
    public void theLimitedDiscountPagesFirstTabAsksForItsOwnTabsListWhenThePageBroughtNoGoods() throws Exception {
        server.answerWith("/hacking-pole/v1/landing_page/flow_tab", StandInServer.SUCCESS, "ok", "{\"tabList\":[{\"tabName\":\"Shoes\",\"tabId\":\"t7\"},{\"tabName\":\"Bags\",\"tabId\":\"t8\"}]}");
        server.answerWith("/hacking-pole/v1/landing_page/flow", StandInServer.SUCCESS, "ok", "{}");
        ARouter.getInstance().build("/account/LimitedTimeDiscount").navigation();
        open(GrowthLimitedDiscountActivity.class);
        // the tab's fragment (DiscountLimitedFragment) asks for page 1 of its own tab
        assertAsked("\"tabId\":\"t7\"", "/hacking-pole/v1/landing_page/flow {", "\"page\":1");
    }

    @Test
    public void thePaySuccessPageReturnsOkWhenClosed() throws Exception {
        ARouter.getInstance().build("/account/NormalPaySuccessActivity").navigation();
        NormalPaySuccessActivity activity = open(NormalPaySuccessActivity.class);
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theVerifyWayPagesAskForTheWaysOffered() throws Exception {
        ARouter.getInstance().build("/account/SelectRealNameVerifyWayV2Activity").navigation();
        open(SelectRealNameVerifyWayV2Activity.class);
        assertAsked("/bookkeeping/verify/app/query");

        ARouter.getInstance().build("/mallAccount/SelectRealNameVerifyWayV3Activity").navigation();
        open(SelectRealNameVerifyWayV3Activity.class);
        assertAsked("/account/withdraw/queryVerify");
    }

    @Test
    public void theWxScorePageAsksForTheSignDetailAndPutsWeChatsTabSecondWhenItsIndexIsOne() throws Exception {
        server.answerWith("/api/v1/app/account/paySetUp/wxSignDetail", 200, "ok",
                "{\"setRepayOrderData\":{\"tabTitle\":\"WeChat\",\"tabIndex\":1},\"aliRepayOrderData\":{\"tabTitle\":\"Alipay\"}}");
        // the page-speed monitor takes a tab page's resume as its onFragmentCreated
        java.util.List<Object> resumed = new java.util.ArrayList<>();
        FragmentCallbackAdapter monitor = new FragmentCallbackAdapter() {
            @Override
            public void onFragmentCreated(androidx.fragment.app.Fragment fragment, long start, long end) {
                resumed.add(fragment);
            }
        };
        UIComponentDispatcher.fragmentListeners.add(monitor);
        ARouter.getInstance().build("/pay/WxScoreSetting").navigation();
        WxScoreSettingActivity page = open(WxScoreSettingActivity.class);
        assertAsked("/account/paySetUp/wxSignDetail");

        MTabLayout tabs = page.findViewById(R.id.tabLayout);
        for (int i = 0; i < 300 && tabs.getTabCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, tabs.getTabCount());
        assertEquals("Alipay", tabs.getTabAt(0).getText().toString());
        assertEquals("WeChat", tabs.getTabAt(1).getText().toString());
        // each provider's settings are a tab page of their own
        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                shown |= fragment instanceof PayAfterSettingTabFragment && fragment.getView() != null;
            }
            Thread.sleep(50);
        }
        assertTrue(shown);
        UIComponentDispatcher.fragmentListeners.remove(monitor);
        assertTrue(resumed.toString(), resumed.stream().anyMatch(fragment -> fragment instanceof PayAfterSettingTabFragment));
    }

    @Test
    public void theVerifiedNextStepAsksToBindTheAlipayAccount() throws Exception {
        ARouter.getInstance().build("/account/VerifyTransAndSmsActivity").navigation();
        VerifyTransAndSmsActivity activity = open(VerifyTransAndSmsActivity.class);
        // Alipay is the page's account type when the route names none.
        activity.findViewById(R.id.tvNext).performClick();
        assertAsked("/account/users/bindingWithdrawAccount", "\"accountType\":\"0\"");
    }

    /** The rows that the page's list holds once its request has answered. */
    private static ViewGroup rows(Activity activity, int list) throws InterruptedException {
        ViewGroup rows = activity.findViewById(list);
        for (int i = 0; i < 100 && rows.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return rows;
    }

    private static String valueOf(ViewGroup row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletPageAsksForItsEntrance() throws Exception {
        ARouter.getInstance().build("/account/MyWalletPage").navigation();
        open(MyWalletV4Activity.class);
        assertAsked("/account/wallet/page/entrance", "\"archAbKey\":\"1\"");
    }

    @Test
    public void theWalletListShowsTheAssetModuleWhoseSignInSectionIsNoObject() throws Exception {
        server.answerWith("/api/v1/app/account/wallet/page/entrance", StandInServer.SUCCESS, "ok", "{\"moduleNames\":[\"assetModule\"],"
                + "\"groupInfoDTOS\":[{\"moduleInfoDTO\":{\"assetModule\":{\"moduleName\":\"assetModule\",\"moduleViewType\":\"merchantAsset\","
                + "\"data\":{\"signInSection\":[]}}}}]}");
        ARouter.getInstance().build("/account/MyWalletPage").navigation();
        MyWalletV4Activity activity = open(MyWalletV4Activity.class);
        assertAsked("/account/wallet/page/entrance");
        NormalModuleAdapter list = (NormalModuleAdapter) ((WrapperAdapter) activity.binding.recyclerView.getAdapter()).wrappedAdapter;
        for (int i = 0; i < 300 && list.getItems().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(list.getItems().toString(), list.getItems().get(0) instanceof WalletAssetModule);
    }

    @Test
    public void theCommunityBillDetailShowsTheRoutedBill() throws Exception {
        // as the community bill list opens a bill
        ARouter.getInstance().build("/account/CommunityCashBillDetailPage").withString("billId", "C8").navigation();
        CommunityCashBillDetailActivity activity = open(CommunityCashBillDetailActivity.class);
        assertAsked("/finance-account-bill/app/account/bill/queryDetail", "\"billId\":\"C8\"");
        // the stand-in's detail names the bill only: its number is the one row
        ViewGroup rows = rows(activity, R.id.llDetailParent);
        assertEquals(1, rows.getChildCount());
        assertEquals("C8", valueOf((ViewGroup) rows.getChildAt(0), R.id.tvItemValue));
    }

    @Test
    public void theWeChatAccountDetailShowsTheRoutedFlowsAmount() throws Exception {
        // as the cash account's flow row opens its detail
        ARouter.getInstance().build("/account/WeChatAccountDetailActivity").withLong("detailId", 42L).navigation();
        WeChatAccountDetailActivity activity = open(WeChatAccountDetailActivity.class);
        assertAsked("/finance-accprod/app/account/flow/detail", "\"detailId\":\"42\"");
        // the stand-in's detail names no amount and no income: an outgoing 0 comes first
        ViewGroup rows = rows(activity, R.id.llDetail);
        assertEquals("-0", valueOf((ViewGroup) rows.getChildAt(0), R.id.tvContent));
    }

    @Test
    public void theRealNameCheckNamesTheCertifiedUserAndSendsTheEnteredIdCardForTheRoutedScene() throws Exception {
        server.answerWith("/api/v1/app/user/ice/user/certifyInfo", StandInServer.SUCCESS, "ok", "{\"certName\":\"Wang Li\"}");
        // as RouterHelper.openVerifyRealName opens it
        ARouter.getInstance().build("/account/VerifyRealNameInfoActivity").withString("sceneType", "BIND_CARD").navigation();
        VerifyRealNameInfoActivity activity = open(VerifyRealNameInfoActivity.class);
        // the page names whose id card it asks for
        assertAsked("/user/ice/user/certifyInfo");
        shadowOf(Looper.getMainLooper()).idle();
        String line = ((TextView) activity.findViewById(R.id.tvUserInfo)).getText().toString();
        assertTrue(line, line.contains("Wang Li"));
        TextView next = activity.findViewById(R.id.tvNext);
        android.widget.EditText idCard = ((DuInputView) activity.findViewById(R.id.duvIdCard)).getEtContent();
        // Next is off while the number is empty
        idCard.setText("1");
        idCard.setText("");
        assertFalse(next.isEnabled());
        idCard.setText("11010119900101123X");
        assertTrue(next.isEnabled());
        next.performClick();
        assertAsked("/user-center/ice/user/sf/identityCardVerify", "\"idCardNo\":\"11010119900101123X\"", "\"sceneType\":\"BIND_CARD\"");
    }

    @Test
    public void anIncomingWeChatFlowShowsItsOrderAndASignedAmount() throws Exception {
        server.answerWith("/api/v1/app/finance-accprod/app/account/flow/detail", StandInServer.SUCCESS, "ok",
                "{\"title\":\"Refund\",\"isIncome\":true,\"orderNo\":\"O5\",\"amount\":123456}");
        ARouter.getInstance().build("/account/WeChatAccountDetailActivity").withLong("detailId", 43L).navigation();
        ViewGroup rows = rows(open(WeChatAccountDetailActivity.class), R.id.llDetail);
        // title, order number, then the amount in yuan with its sign
        assertEquals("Refund", valueOf((ViewGroup) rows.getChildAt(0), R.id.tvContent));
        assertEquals("O5", valueOf((ViewGroup) rows.getChildAt(1), R.id.tvContent));
        assertEquals("+1,234.56", valueOf((ViewGroup) rows.getChildAt(2), R.id.tvContent));
    }

    @Test
    public void aWithdrawnWeChatFlowShowsItsStatusRowWhichOpensTheReturnedFlow() throws Exception {
        server.answerWith("/api/v1/app/finance-accprod/app/account/flow/detail", StandInServer.SUCCESS, "ok",
                "{\"amount\":100,\"withdrawStatus\":\"Returned\",\"withdrawReturnDetailId\":77}");
        ARouter.getInstance().build("/account/WeChatAccountDetailActivity").withLong("detailId", 45L).navigation();
        ViewGroup rows = rows(open(WeChatAccountDetailActivity.class), R.id.llDetail);
        android.view.View status = null;
        for (int i = 0; i < rows.getChildCount() && status == null; i++) {
            if (rows.getChildAt(i).findViewById(R.id.tvReturnContent) != null) {
                status = rows.getChildAt(i);
            }
        }
        assertNotNull(status);
        assertEquals("Returned", valueOf((ViewGroup) status, R.id.tvReturnContent));
        // the row opens the flow the withdrawal was returned as
        status.performClick();
        Intent next = ProgramStart.nextStartedActivity();
        assertNotNull(next);
        assertEquals(WeChatAccountDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(77L, next.getLongExtra("detailId", 0L));
    }

    @Test
    public void aRefusedWeChatFlowShowsTheNetworkErrorWhoseRetryAsksAgain() throws Exception {
        server.answerWith("/api/v1/app/finance-accprod/app/account/flow/detail", 500, "busy");
        ARouter.getInstance().build("/account/WeChatAccountDetailActivity").withLong("detailId", 44L).navigation();
        WeChatAccountDetailActivity activity = open(WeChatAccountDetailActivity.class);
        assertAsked("/finance-accprod/app/account/flow/detail", "\"detailId\":\"44\"");
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View retry = activity.findViewById(R.id.networkErrorBt);
        assertNotNull(retry);
        seen = server.log().size();
        retry.performClick();
        assertAsked("/finance-accprod/app/account/flow/detail", "\"detailId\":\"44\"");
    }

    @Test
    public void aPassedIdCardAndSmsCodeReturnTheTokenToTheCaller() throws Exception {
        server.answerWith("/api/v1/app/user-center/ice/user/sf/identityCardVerify", StandInServer.SUCCESS, "ok", "\"passed\"");
        server.answerWith("/api/v1/app/user-center/ice/user/sf/sendCaptcha", StandInServer.SUCCESS, "ok", "\"Sent to 138****0000\"");
        server.answerWith("/api/v1/app/user-center/ice/user/sf/verifyCaptcha", StandInServer.SUCCESS, "ok", "{\"status\":true,\"token\":\"T9\"}");
        ARouter.getInstance().build("/account/VerifyRealNameInfoActivity").withString("sceneType", "WITHDRAW").navigation();
        VerifyRealNameInfoActivity activity = open(VerifyRealNameInfoActivity.class);
        ((DuInputView) activity.findViewById(R.id.duvIdCard)).getEtContent().setText("11010119900101123X");
        activity.findViewById(R.id.tvNext).performClick();
        // the number passed: an SMS code goes out and its dialog shows the reply
        assertAsked("/user-center/ice/user/sf/sendCaptcha", "typeId=12");
        FinanceBottomVerCodeDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FinanceBottomVerCodeDialog && fragment.getView() != null) {
                    dialog = (FinanceBottomVerCodeDialog) fragment;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(dialog);
        assertEquals("Sent to 138****0000", ((TextView) dialog.getView().findViewById(R.id.tv_ver_code_from_phone_hint)).getText().toString());
        ((FinanceVerifyCodeLayout) dialog.getView().findViewById(R.id.passwordView)).getEditTextView().setText("123456");
        assertAsked("/user-center/ice/user/sf/verifyCaptcha", "\"code\":\"123456\"", "\"type\":12", "\"sceneType\":\"WITHDRAW\"");
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // the caller gets the check's token
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("T9", shadowOf(activity).getResultIntent().getStringExtra("token"));
    }

    @Test
    public void closingAnOpenStagePayAgreementAsksFirstThenSavesItClosed() throws Exception {
        server.answerWith("/api/v1/app/account/duPaySetUp/quickPayDetail", StandInServer.SUCCESS, "ok", "{\"isOpen\":true}");
        ARouter.getInstance().build("/account/DuStageNoSecretPaySetting").navigation();
        StagesSecretFreePaymentSettingActivity activity = open(StagesSecretFreePaymentSettingActivity.class);
        assertAsked("/account/duPaySetUp/quickPayDetail");
        // the button takes no click within half a second of the device's start (its throttle)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.tvBottomButton).performClick();
        com.torveria.duapp.common.dialog.DuCommonDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof com.torveria.duapp.common.dialog.DuCommonDialog && fragment.getView() != null) {
                    dialog = (com.torveria.duapp.common.dialog.DuCommonDialog) fragment;
                }
            }
            Thread.sleep(50);
        }
        // the open agreement is closed only after its confirmation
        assertNotNull(dialog);
        assertEquals(null, request("/account/duPaySetUp/duPayQuickPaySave"));
        dialog.getView().findViewById(R.id.tvSure).performClick();
        assertAsked("/account/duPaySetUp/duPayQuickPaySave", "\"open\":false");
    }

    @Test
    public void aCommunityBillWithTwoStepsShowsItsProgressFromTheFirstToTheSecond() throws Exception {
        server.answerWith("/api/v1/app/finance-account-bill/app/account/bill/queryDetail", StandInServer.SUCCESS, "ok",
                "{\"billId\":\"C9\",\"toAccountProcessList\":[{\"status\":\"P\",\"statusDesc\":\"Applied\",\"bizTimeDesc\":\"10:00\"},"
                        + "{\"status\":\"S\",\"statusDesc\":\"Arrived\",\"bizTimeDesc\":\"\"},{\"status\":\"S\",\"statusDesc\":\"Later\"}]}");
        ARouter.getInstance().build("/account/CommunityCashBillDetailPage").withString("billId", "C9").navigation();
        ViewGroup progress = rows(open(CommunityCashBillDetailActivity.class), R.id.contentLayout);
        // the first step starts it, the second ends it (a step after those is not shown); an empty end time takes no line
        assertEquals(1, progress.getChildCount());
        ViewGroup steps = (ViewGroup) progress.getChildAt(0);
        assertEquals("Applied", valueOf(steps, R.id.tvStartValue));
        assertEquals("Arrived", valueOf(steps, R.id.tvEndValue));
        assertEquals(android.view.View.GONE, steps.findViewById(R.id.tvEndTime).getVisibility());
    }
}
