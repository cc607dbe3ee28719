package com.torveria.duapp.modules.pay.ui;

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
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveSetTransPwdBridgeActivity;
import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.modules.pay.dialog.UnBindCardSelectCardTypeDialog;

import app.crypto.Md5Util;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * The bound cards page (/pay/AllPayBankCardListActivity, the merchant apply's route): a card with
 * several unbind options opens the option dialog, and the chosen options go on to the trade
 * password check; a card with one option is unbound, after a confirmation, with the trade password.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBankCardListActivityTest {
    private static final String BOUND_CARDS = "/api/v1/app/card-center/bankcard/boundCards";
    private static final String PASSWORD_SET = "/api/v1/app/payment/pay/existTradePassword";
    @After
    public void forgetTheRouter() throws Exception {
        // the stand-in serves the whole run: the other card lists get the echo of their empty request again
        ProgramStart.standIn().answerWith(BOUND_CARDS, StandInServer.SUCCESS, "ok", "{}");
        ProgramStart.standIn().answerWith(PASSWORD_SET, StandInServer.SUCCESS, "ok", "{}");
        ProgramStart.forgetTheRouter();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aCardWithSeveralUnbindOptionsOpensTheirDialogWhoseChoiceGoesToThePasswordCheck() throws Exception {
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(BOUND_CARDS, StandInServer.SUCCESS, "ok", "{\"cards\":[{\"cardId\":31,\"bankName\":\"Merchants Bank\",\"cardNo\":\"6222021234\","
                + "\"unbindInfoList\":[{\"unbindContext\":\"Pay\",\"cardIdList\":[31]},{\"unbindContext\":\"Wallet\",\"cardIdList\":[32]}]}]}");
        ARouter.getInstance().build("/pay/AllPayBankCardListActivity").navigation();
        PayBankCardListActivity page = ProgramStart.open(PayBankCardListActivity.class, ProgramStart.nextStartedActivity());
        for (int i = 0; i < 300 && page.bankCardAdapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, page.bankCardAdapter.getItemCount());

        RecyclerView cards = page.findViewById(R.id.recyclerView);
        layOut(cards);
        cards.getChildAt(0).findViewById(R.id.clickArea).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UnBindCardSelectCardTypeDialog dialog = null;
        for (Object fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UnBindCardSelectCardTypeDialog) dialog = (UnBindCardSelectCardTypeDialog) fragment;
        }
        assertNotNull(dialog);
        View sheet = dialog.getDialog().getWindow().getDecorView();
        layOut(sheet);
        RecyclerView options = sheet.findViewById(R.id.recyclerView);
        layOut(options);
        assertEquals(2, options.getChildCount());
        options.getChildAt(1).performClick();
        // the finish button drops a click within half a second of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheet.findViewById(R.id.unbindFinishText).performClick();

        // the stand-in's answer (no password set) sends the seller to set one first
        Intent next = ProgramStart.nextStartedActivity();
        assertTrue(server.log().toString(), server.log().stream().anyMatch(r -> r.startsWith("GET /api/v1/app/payment/pay/existTradePassword")));
        assertEquals(LiveSetTransPwdBridgeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCardWithOneUnbindOptionIsUnboundWithTheTradePasswordAndTheListReloads() throws Exception {
        ProgramStart.home();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(BOUND_CARDS, StandInServer.SUCCESS, "ok", "{\"cards\":[{\"cardId\":41,\"bankName\":\"Merchants Bank\",\"cardNo\":\"6222029876\","
                + "\"unbindInfoList\":[{\"unbindContext\":\"Pay\",\"cardIdList\":[41,42]}]}]}");
        server.answerWith(PASSWORD_SET, StandInServer.SUCCESS, "ok", "{\"status\":1}");
        ARouter.getInstance().build("/pay/AllPayBankCardListActivity").navigation();
        PayBankCardListActivity page = ProgramStart.open(PayBankCardListActivity.class, ProgramStart.nextStartedActivity());
        for (int i = 0; i < 300 && page.bankCardAdapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView cards = page.findViewById(R.id.recyclerView);
        layOut(cards);
        cards.getChildAt(0).findViewById(R.id.clickArea).performClick();
        // the one option's bottom list: its row asks to confirm, and the confirmation checks the trade password
        android.widget.LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.ll_list);
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DuCommonDialog confirm = null;
        for (Object fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DuCommonDialog) confirm = (DuCommonDialog) fragment;
        }
        assertNotNull(confirm);
        // its button drops a click within half a second of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.getView().findViewById(R.id.tvSure).performClick();
        FinanceBottomTransactionPwdDialog keyboard = null;
        for (int i = 0; i < 300 && keyboard == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            keyboard = (FinanceBottomTransactionPwdDialog) page.getSupportFragmentManager().findFragmentByTag("FinanceBottomTransactionPwdDialog");
        }
        assertNotNull(server.log().toString(), keyboard);
        RecyclerView keys = keyboard.getView().findViewById(R.id.recyclerView);
        keys.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        keys.layout(0, 0, 1080, 1200);
        int listsBefore = (int) server.log().stream().filter(r -> r.startsWith("POST " + BOUND_CARDS)).count();
        for (int i = 0; i < 6; i++) {
            keys.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        // the option's cards go out with the hashed password; the unbound card's list is asked for again
        for (int i = 0; i < 300 && server.log().stream().filter(r -> r.startsWith("POST " + BOUND_CARDS)).count() == listsBefore; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String unbind = server.log().stream().filter(r -> r.startsWith("POST /api/v1/app/card-center/bankcard/unBind")).findFirst().orElse("");
        assertTrue(server.log().toString(), unbind.contains("[41,42]") && unbind.contains(Md5Util.md5("111111")));
        assertTrue(server.log().stream().filter(r -> r.startsWith("POST " + BOUND_CARDS)).count() > listsBefore);
    }
}
