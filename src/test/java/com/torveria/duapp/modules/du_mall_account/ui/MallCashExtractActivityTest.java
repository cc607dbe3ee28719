package com.torveria.duapp.modules.du_mall_account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The withdraw page with a bound account: opened by its route, it shows the account's title and arrival time from the server's account details. */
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
    }
}
