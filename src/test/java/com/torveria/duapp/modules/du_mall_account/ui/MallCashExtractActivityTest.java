package com.torveria.duapp.modules.du_mall_account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants;
import com.torveria.duapp.modules.pay.ui.PayResultActivity;
import com.torveria.duapp.modules.tcc.ui.AlipayAccountActivity;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import app.crypto.Md5Util;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The withdraw page with a bound account: opened by its route, it shows the account's title, card and arrival time from the
 * server's account details, and a withdrawal asks the trade password, verifies its risk and submits with the risk's token.
 */
@RunWith(RobolectricTestRunner.class)
public class MallCashExtractActivityTest {
    private static final String DETAILS = "/api/v1/app/aggregate/biz/queryAccountDetails";

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static MallCashExtractActivity open(String accountType, String details) throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(DETAILS, StandInServer.SUCCESS, "ok", details);
        ARouter.getInstance().build("/account/WithdrawPage").withString("accountType", accountType).navigation();
        // The screens the start opened on its own (the login page, when no one is logged in) come first.
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !MallCashExtractActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        assertNotNull(intent);
        return ProgramStart.open(MallCashExtractActivity.class, intent);
    }

    private static String arrivalTime(MallCashExtractActivity activity) throws InterruptedException {
        for (int i = 0; i < 300 && !activity.isAccountBound(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity.binding.tvArrivalTime.getText().toString();
    }

    @Test
    public void aBoundJzbAccountShowsItsBankTitleAndArrivalTime() throws Exception {
        MallCashExtractActivity activity = open("JZB_SETTLEMENT_ACCOUNT", "{\"accountDetail\":{\"isSetWithdrawPassword\":1},"
                + "\"settlementAccount\":{\"jzbSecondaryAccount\":{\"merchant\":{\"bankInfo\":{\"bankName\":\"B\",\"bankAccount\":\"62001234\"}}}}}");

        assertEquals(activity.getString(R.string.ma_cash_extract_jzb_arrival_time), arrivalTime(activity));
        assertEquals(activity.getString(R.string.ma_cash_extract_arrival_account) + ":", activity.binding.tvAccountTitle.getText().toString());
    }

    @Test
    public void aCashAccountBoundToABankCardShowsTheCardsArrivalTime() throws Exception {
        MallCashExtractActivity activity = open("CASH_ACCOUNT", "{\"accountDetail\":{\"isSetWithdrawPassword\":1,"
                + "\"bankAccountInfo\":{\"bankName\":\"B\",\"cardNo\":\"**** 5240\"}}}");

        assertEquals(activity.getString(R.string.ma_cash_extract_bank_arrival_time), arrivalTime(activity));
        assertEquals(activity.getString(R.string.ma_cash_extract_to_bank), activity.binding.tvAccountTitle.getText().toString());
        assertEquals("B(5240)", activity.binding.tvAlipayAccount.getText().toString());
    }

    private static String request(StandInServer server, String path, int seen) throws InterruptedException {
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

    private static final String BANK_CASH_ACCOUNT = "{\"accountDetail\":{\"isSetWithdrawPassword\":1,"
            + "\"bankAccountInfo\":{\"bankName\":\"B\",\"cardNo\":\"**** 5240\"}},\"balanceApp\":{\"availableBal\":10000,"
            + "\"singleMaxQuota\":10000,\"dailyAvailableBal\":10000,\"monthlyAvailableBal\":10000}}";

    private static void withdraw50WithPassword111111(MallCashExtractActivity activity) {
        activity.binding.etExtractAmount.setText("50");
        // the listeners drop clicks within their throttle window of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.binding.tvSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FinanceBottomTransactionPwdDialog keyboard = (FinanceBottomTransactionPwdDialog)
                activity.getSupportFragmentManager().findFragmentByTag("FinanceBottomTransactionPwdDialog");
        assertNotNull(keyboard);
        // Six taps on the key "1" make the trade password, which is sent hashed with the amount in fen.
        RecyclerView keys = keyboard.getView().findViewById(R.id.recyclerView);
        keys.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        keys.layout(0, 0, 1080, 1200);
        for (int i = 0; i < 6; i++) {
            keys.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
    }

    @Test
    public void aWithdrawalAsksThePasswordVerifiesItsRiskThenSubmitsWithTheRisksTokenAndShowsTheResult() throws Exception {
        String verify = "/api/v1/app/finance-accprod/app/account/withdraw/doVerify";
        String create = "/api/v1/app/finance-accprod/app/account/withdraw/create";
        MallCashExtractActivity activity = open("CASH_ACCOUNT", BANK_CASH_ACCOUNT);
        arrivalTime(activity);
        StandInServer server = ProgramStart.standIn();
        server.answerWith(verify, StandInServer.SUCCESS, "ok", "{\"verifyStatus\":2,\"verifyToken\":\"RISK-7\"}");
        server.answerWith(create, StandInServer.SUCCESS, "ok", "\"W1\"");
        int seen = server.log().size();
        withdraw50WithPassword111111(activity);
        String verified = request(server, verify, seen);
        assertNotNull(server.log().toString(), verified);
        assertTrue(verified, verified.contains("\"withdrawPassword\":\"" + Md5Util.md5("111111") + "\""));
        assertTrue(verified, verified.contains("\"payAmount\":5000"));
        String created = request(server, create, seen);
        assertNotNull(server.log().toString(), created);
        assertTrue(created, created.contains("\"verifyToken\":\"RISK-7\""));
        Intent result = ProgramStart.nextStartedActivity();
        while (result != null && !PayResultActivity.class.getName().equals(result.getComponent().getClassName())) {
            result = ProgramStart.nextStartedActivity();
        }
        assertNotNull(result);
        assertTrue(activity.isFinishing());
    }

    private static MallCashExtractActivity loaded(MallCashExtractActivity activity) throws InterruptedException {
        for (int i = 0; i < 300 && activity.allAccountDetail == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(activity.allAccountDetail);
        // the listeners drop clicks within their throttle window of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void aWithdrawalTheServerHoldsShowsItsNoticeWhoseButtonOpensTheGivenPageWithTheVerifyToken() throws Exception {
        String verify = "/api/v1/app/finance-accprod/app/account/withdraw/doVerify";
        MallCashExtractActivity activity = open("CASH_ACCOUNT", BANK_CASH_ACCOUNT);
        arrivalTime(activity);
        ProgramStart.standIn().answerWith(verify, 2072, "held", "{\"withdrawNotice\":\"Withdrawals are paused\","
                + "\"withdrawActionHref\":\"https://m.example/router/account/PaySetting\",\"verifyToken\":\"HOLD-3\"}");
        withdraw50WithPassword111111(activity);
        com.torveria.duapp.common.dialog.DuCommonDialog notice = null;
        for (int i = 0; i < 300 && (notice == null || notice.getView() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.torveria.duapp.common.dialog.DuCommonDialog) {
                    notice = (com.torveria.duapp.common.dialog.DuCommonDialog) f;
                }
            }
        }
        assertNotNull(notice);
        assertEquals("Withdrawals are paused", ((android.widget.TextView) notice.getView().findViewById(R.id.tvContent)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        notice.getView().findViewById(R.id.tvSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = ProgramStart.nextStartedActivity();
        while (next != null && !PaySettingActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = ProgramStart.nextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("HOLD-3", next.getStringExtra("verifyToken"));
    }

    @Test
    public void theAccountLinkOfAnAlipaySettlementAccountOpensItsAccountPage() throws Exception {
        MallCashExtractActivity activity = loaded(open("ALI_PAY_SETTLEMENT_ACCOUNT", "{\"accountDetail\":{\"isSetWithdrawPassword\":1}}"));
        activity.binding.tvAlipayBind.performClick();
        Intent next = ProgramStart.nextStartedActivity();
        while (next != null && !AlipayAccountActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = ProgramStart.nextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void theTaxTrialOfAnAmountShowsTheServersEstimateAndItsItems() throws Exception {
        String trial = "/api/v1/app/finance-account/fund-trade-product/wallet/tax/trialCal";
        MallCashExtractActivity activity = loaded(open("CASH_ACCOUNT", "{\"accountDetail\":{\"isSetWithdrawPassword\":1,"
                + "\"bankAccountInfo\":{\"bankName\":\"B\",\"cardNo\":\"5240\"}},\"balanceApp\":{\"availableBal\":10000,"
                + "\"singleMaxQuota\":10000,\"dailyAvailableBal\":10000,\"monthlyAvailableBal\":10000,\"showTaxTrailCal\":true}}"));
        StandInServer server = ProgramStart.standIn();
        server.answerWith(trial, StandInServer.SUCCESS, "ok", "{\"title\":\"You get\",\"estimatedAmount\":4800,"
                + "\"items\":[{\"title\":\"Tax\",\"amount\":200}]}");
        int seen = server.log().size();
        activity.binding.etExtractAmount.setText("50");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.tvTrialTaxCalculation.getVisibility());
        activity.binding.tvTrialTaxCalculation.performClick();
        String asked = request(server, trial, seen);
        assertNotNull(server.log().toString(), asked);
        assertTrue(asked, asked.contains("\"amount\":5000"));
        for (int i = 0; i < 300 && activity.binding.taxLayout.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("You get", activity.binding.titleTextView.getText().toString());
        assertEquals("48", activity.binding.amountTextView.getText().toString());
        assertEquals(1, activity.binding.taxContainer.getChildCount());
    }

    @Test
    public void clearingAnAmountOverTheLimitShowsTheBalanceAgain() throws Exception {
        MallCashExtractActivity activity = loaded(open("CASH_ACCOUNT", "{\"accountDetail\":{\"isSetWithdrawPassword\":1,"
                + "\"bankAccountInfo\":{\"bankName\":\"B\",\"cardNo\":\"5240\"}},\"balanceApp\":{\"availableBal\":10000,"
                + "\"singleMaxQuota\":10000,\"dailyAvailableBal\":10000,\"monthlyAvailableBal\":10000}}"));
        activity.bindBalanceInfo();
        String balance = activity.binding.tvCanExtractAmount.getText().toString();
        activity.binding.etExtractAmount.setText("500");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!balance.equals(activity.binding.tvCanExtractAmount.getText().toString()));
        activity.binding.ivClearNum.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.binding.etExtractAmount.getText().toString());
        assertEquals(balance, activity.binding.tvCanExtractAmount.getText().toString());
    }

    @Test
    public void theHelpLinkOpensTheWithdrawHelpPageInTheBrowser() throws Exception {
        MallCashExtractActivity activity = loaded(open("CASH_ACCOUNT", "{\"accountDetail\":{\"isSetWithdrawPassword\":1}}"));
        activity.binding.tvHelp.performClick();
        Intent next = ProgramStart.nextStartedActivity();
        while (next != null && !BrowserActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = ProgramStart.nextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MallAccountConstants.INSTANCE.getNezhaDetailUrl(), next.getStringExtra("loadUrl"));
    }

    @Test
    public void theWithdrawGuidesLinkOpensItsWebAddressInTheBrowser() throws Exception {
        String guide = "{\"context\":\"Read before you withdraw\",\"viewHref\":\"https://help.example/guide/withdraw-rules\"}";
        ProgramStart.standIn().answerWith("/api/v1/app/finance-account/fund-trade-product/wallet/consultWalletGuidelines", StandInServer.SUCCESS, "ok", guide);
        MallCashExtractActivity activity = loaded(open("CASH_ACCOUNT", "{\"accountDetail\":{\"isSetWithdrawPassword\":1},\"guideLines\":" + guide + "}"));
        for (int i = 0; i < 300 && activity.binding.llTips.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Read before you withdraw", activity.binding.tvTips.getText().toString());
        activity.binding.llTips.performClick();
        Intent next = ProgramStart.nextStartedActivity();
        while (next != null && !BrowserActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = ProgramStart.nextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("https://help.example/guide/withdraw-rules", next.getStringExtra("loadUrl"));
    }
}
