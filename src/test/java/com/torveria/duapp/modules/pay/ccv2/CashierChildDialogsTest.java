package com.torveria.duapp.modules.pay.ccv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.router.ServiceLocator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torveria.duapp.common.base.delegate.utils.UserSession;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.view.CcBankCardPayView;
import com.torveria.duapp.modules.pay.ccv2.view.CcCreditCardInstalmentPayView;
import com.torveria.duapp.modules.pay.ccv2.view.CcJWPayView;
import com.torveria.duapp.modules.pay.ccv2.view.CcLargePayHelpView;
import com.torveria.duapp.modules.pay.dialog.BiometricPayOpenDialog;
import com.torveria.duapp.modules.pay.dialog.CashierCancelPayMethodDialog;
import com.torveria.duapp.modules.pay.dialog.LargePaymentHelpDialog;
import com.torveria.duapp.modules.pay.dialog.RepaymentDetailDialogV2;
import com.torveria.duapp.modules.pay.ui.CashierCreditCardListDialog;
import com.torveria.duapp.modules.pay.ui.SelectPayBankCardDialog;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The dialogs that the cashier opens over its page: the large-payment help, the card choice and the instalments' repayment detail from its list, the biometric-pay offer after a paid result. */
@RunWith(RobolectricTestRunner.class)
public class CashierChildDialogsTest {

    @After
    public void forgetTheRouter() throws Exception {
        UserSession.instance = null;
        ProgramStart.standIn().answerWith(CREDIT_BANKS, 200, "ok", "{}");
        ProgramStart.forgetTheRouter();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T> T shown(CashierActivity page, Class<T> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        return null;
    }

    /** Opens the cashier for an order whose answer the stand-in gives; returns it once its list holds the row. */
    private static <T extends View> T cashierRow(String orderNum, String cashier, Class<T> row, CashierActivity[] page) throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        server.answerWith("/api/v1/app/payment/pay/cashier", 200, "ok", cashier);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/CheckoutCounterPage").withString("orderNum", orderNum).navigation();
        page[0] = ProgramStart.open(CashierActivity.class, ProgramStart.nextStartedActivity());
        View root = page[0].getWindow().getDecorView();
        assertTrue(waitFor(() -> find(root, row) != null));
        // The rows drop clicks within 500 ms of the clock's start (a device is up far longer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return find(root, row);
    }

    @Test
    public void theLargePaymentRowOpensItsHelpWhoseServiceIconOpensTheChat() throws Exception {
        CashierActivity[] page = new CashierActivity[1];
        CcLargePayHelpView row = cashierRow("ON-91", "{\"largePaymentHelp\":{\"title\":\"Paying a large sum\","
                + "\"url\":\"https://h5.shop.example/large-pay\"},\"supportPayMethods\":[{\"methodCode\":\"weixinPay\","
                + "\"methodName\":\"WeChat\",\"status\":1}],\"defaultPayMethod\":\"weixinPay\"}", CcLargePayHelpView.class, page);

        row.performClick();

        assertTrue(waitFor(() -> shown(page[0], LargePaymentHelpDialog.class) != null));
        LargePaymentHelpDialog help = shown(page[0], LargePaymentHelpDialog.class);
        assertEquals("Paying a large sum", ((TextView) help.requireView().findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(help.getChildFragmentManager().findFragmentByTag("dialog_web"));
        // A signed-in seller's tap on the service icon opens the customer-service chat.
        UsersModel seller = new UsersModel();
        seller.userId = "1001";
        seller.setLoginToken("token-1001");
        ServiceLocator.getAccountService().setUserInfo(seller);
        help.binding.imgPayCustomerService.performClick();
        Intent chat = ProgramStart.nextStartedActivity();
        assertNotNull(chat);
        assertEquals(BrowserActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void theCardRowsChangeOpensTheCardChoiceWhosePickedCardBecomesThePayingCard() throws Exception {
        CashierActivity[] page = new CashierActivity[1];
        CcBankCardPayView row = cashierRow("ON-92", "{\"supportPayMethods\":[{\"methodCode\":\"bankCardPay\","
                + "\"methodName\":\"Card\",\"status\":1}],\"defaultPayMethod\":\"bankCardPay\",\"bankCard\":{\"cards\":["
                + "{\"cardId\":11,\"bankName\":\"First Bank\",\"cardNo\":\"6222000011112222\",\"status\":1},"
                + "{\"cardId\":22,\"bankName\":\"Second Bank\",\"cardNo\":\"6222000033334444\",\"status\":1}]}}",
                CcBankCardPayView.class, page);
        CcViewModel viewModel = row.getMViewModel();
        assertTrue(waitFor(() -> viewModel.selectedBankCard.getValue() != null));
        assertEquals(11L, viewModel.selectedBankCard.getValue().getCardId());

        row.findViewById(R.id.tvChange).performClick();

        assertTrue(waitFor(() -> shown(page[0], SelectPayBankCardDialog.class) != null));
        RecyclerView cards = find(shown(page[0], SelectPayBankCardDialog.class).requireView(), RecyclerView.class);
        assertTrue(waitFor(() -> cards.getChildCount() >= 2));
        cards.getChildAt(1).performClick();

        assertTrue(waitFor(() -> viewModel.selectedBankCard.getValue().getCardId() == 22L));
        assertTrue(waitFor(() -> shown(page[0], SelectPayBankCardDialog.class) == null));
    }

    private static final String CREDIT_BANKS = "/api/v1/app/payment/bankCard/creditSupportBankList";

    @Test
    public void theCreditCardRowOpensTheCardListWhichAsksForTheBanksAndWhosePickedBankBecomesThePayingCard() throws Exception {
        CashierActivity[] page = new CashierActivity[1];
        CcCreditCardInstalmentPayView row = cashierRow("ON-93", "{\"supportPayMethods\":[{\"methodCode\":\"creditCardInstalmentPay\","
                + "\"methodName\":\"Credit card\",\"status\":1}],\"defaultPayMethod\":\"creditCardInstalmentPay\",\"creditCard\":{\"cards\":["
                + "{\"cardId\":31,\"bankName\":\"Third Bank\",\"cardNo\":\"6225000055556666\",\"cardType\":2,\"status\":1}]}}",
                CcCreditCardInstalmentPayView.class, page);
        CcViewModel viewModel = row.getMViewModel();
        assertTrue(waitFor(() -> viewModel.selectedCard.getValue() != null));
        assertEquals(31L, viewModel.selectedCard.getValue().getCardId());
        StandInServer server = ProgramStart.standIn();
        server.answerWith(CREDIT_BANKS, 200, "ok", "{\"creditSupportBankLists\":[{\"bankCode\":\"FOURTH\",\"bankName\":\"Fourth Bank\",\"status\":1}]}");
        int before = server.log().size();

        row.findViewById(R.id.ivArrowIcon).performClick();

        // The list holds no banks yet: the dialog asks for them for the order, then lists the card and the bank.
        assertTrue(waitFor(() -> shown(page[0], CashierCreditCardListDialog.class) != null));
        RecyclerView cards = find(shown(page[0], CashierCreditCardListDialog.class).requireView(), RecyclerView.class);
        assertTrue(waitFor(() -> cards.getChildCount() >= 2));
        assertTrue(server.since(before).stream()
                .anyMatch(r -> r.startsWith("POST " + CREDIT_BANKS) && r.contains("\"orderNum\":\"ON-93\"")));
        cards.getChildAt(1).performClick();

        assertTrue(waitFor(() -> "FOURTH".equals(viewModel.selectedCard.getValue().getBankCode())));
        assertTrue(waitFor(() -> shown(page[0], CashierCreditCardListDialog.class) == null));
    }

    @Test
    public void theLoadedCashierAsksOnceForTheInstalmentRatesWhoseArrowOpensTheRepaymentDetail() throws Exception {
        // the run's stand-in keeps this answer while cashierRow starts the program
        StandInServer server = ProgramStart.standIn();
        server.answerWith("/api/v1/app/payment/pay/getRate", 200, "ok", "{\"repayModel\":1,\"status\":1,\"creditAllow\":true,"
                + "\"repayDesc\":\"Repaid on the 8th of each month\",\"calList\":[{\"fqNum\":3,\"totalRepayFee\":\"306.00\"}]}");
        int before = server.log().size();
        CashierActivity[] page = new CashierActivity[1];
        CcJWPayView row = cashierRow("ON-93", "{\"supportPayMethods\":[{\"methodCode\":\"jwPay\",\"methodName\":\"Instalments\","
                + "\"status\":1}],\"defaultPayMethod\":\"jwPay\"}", CcJWPayView.class, page);

        // the cashier's answer starts the rate request; the rates' own answer starts no other
        assertTrue(waitFor(() -> row.getMViewModel().instalmentRateLiveData.getValue() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, server.since(before).stream()
                .filter(r -> r.contains("/payment/pay/getRate")).count());

        row.findViewById(R.id.ifArrow).performClick();

        assertTrue(waitFor(() -> shown(page[0], RepaymentDetailDialogV2.class) != null));
        TextView repayDesc = shown(page[0], RepaymentDetailDialogV2.class).requireView().findViewById(R.id.tvRepayDesc);
        assertEquals("Repaid on the 8th of each month", repayDesc.getText().toString());
    }

    @Test
    public void aPaidResultWithABiometricGuideOffersItWhoseOpeningEndsThePayAsPaid() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        server.answerWith("/api/v1/app/payment/pay/payLogResultByOrderNum", 200, "ok", "{\"tradeStatus\":2,\"payLogNum\":\"PL-94\","
                + "\"resultExtra\":{\"bioPayGuide\":{\"title\":\"Pay by fingerprint\",\"rightButtonContent\":\"Open\"}}}");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/CheckoutCounterPage").withString("orderNum", "ON-94").navigation();
        CashierActivity page = ProgramStart.open(CashierActivity.class, ProgramStart.nextStartedActivity());

        // WeChat tells the app's pay entry that the order is paid; the cashier asks for the result
        PayResp paid = new PayResp();
        paid.errCode = 0;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        paid.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        ProgramStart.open(WXPayEntryActivity.class, ProgramStart.nextStartedActivity());

        assertTrue(waitFor(() -> shown(page, BiometricPayOpenDialog.class) != null));
        BiometricPayOpenDialog offer = shown(page, BiometricPayOpenDialog.class);
        assertEquals("Pay by fingerprint", offer.binding.titleText.getText().toString());
        int before = server.log().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        offer.binding.confirmButton.performClick();

        assertTrue(waitFor(() -> server.since(before).stream()
                .anyMatch(r -> r.contains("/duPaySetUp/duBioPaySave") && r.contains("\"open\":true"))));
        // the opened state shows for a second, then the dialog goes and the cashier ends as paid
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return page.isFinishing();
        }));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void leavingAfterAFriendPayOffersTheConsultedMethodWhoseConfirmPaysWithIt() throws Exception {
        CashierActivity[] page = new CashierActivity[1];
        StandInServer server = ProgramStart.standIn();
        server.answerWith("/api/v1/app/payment/pay/alternativePayMethodConsult", 200, "ok", "{\"alternativePayMethodCode\":\"alipay\","
                + "\"title\":\"Pay by Alipay instead?\",\"confirmBtn\":\"Pay by Alipay\",\"evneLorType\":\"PRE_PAYMENT_POP_LAYER\"}");
        cashierRow("ON-95", "{\"supportPayMethods\":[{\"methodCode\":\"weixinFriendPay\",\"methodName\":\"Friend\",\"status\":1},"
                + "{\"methodCode\":\"alipay\",\"methodName\":\"Alipay\",\"status\":1}],\"defaultPayMethod\":\"weixinFriendPay\"}",
                RecyclerView.class, page);
        CashierFragment cashier = (CashierFragment) page[0].getSupportFragmentManager().findFragmentByTag("CASHIER_FRAGMENT");
        CcViewModel viewModel = cashier.getViewModel();
        assertTrue(waitFor(() -> viewModel.currentPayMethodLiveData.getValue() != null));

        // paying by a WeChat friend asks which method the cashier offers on leaving
        cashier.requireView().findViewById(R.id.textPrimary).performClick();
        assertTrue(waitFor(() -> viewModel.getCancelPayDialogModel() != null));
        page[0].onBackPressed();

        assertTrue(waitFor(() -> cancelDialog(cashier) != null));
        CashierCancelPayMethodDialog offer = cancelDialog(cashier);
        TextView confirm = offer.binding.tvConfirmPay;
        assertEquals("Pay by Alipay", confirm.getText().toString());
        int before = server.log().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.performClick();

        // Alipay is selected, and 100 ms later its pay is sent (Alipay's type 2)
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return server.since(before).stream().anyMatch(r -> r.contains("/appSend") && r.contains("typeId=2&"));
        }));
    }

    private static CashierCancelPayMethodDialog cancelDialog(CashierFragment cashier) {
        for (Fragment fragment : cashier.getChildFragmentManager().getFragments()) {
            if (fragment instanceof CashierCancelPayMethodDialog && fragment.getView() != null) return (CashierCancelPayMethodDialog) fragment;
        }
        return shown((CashierActivity) cashier.requireActivity(), CashierCancelPayMethodDialog.class);
    }
}
