package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.tcc.model.AggregateModel;
import com.torveria.duapp.modules.tcc.model.BankInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The merchant application's pickers: the bank chooser (banks, or one bank's branches) and the sign-up category page,
 * each opened by its route as the application form opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class TccApplyPickerScreensTest {
    private static final String BANKS = "/api/v1/app/finance-mif-service/bankInfo/queryBankListByLastId";
    private static final String SIGN_UP = "/api/v1/app/finance-mif-biz/v1/ice/merchant/getWechatSignUpList";
    private static final String APPLY = "/api/v1/app/finance-mif-service/account/personal/aggregateApplyAccount";

    private StandInServer server;

    @After
    public void forgetTheRouter() throws Exception {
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

    private boolean requested(String path, String part) throws InterruptedException {
        return waitFor(() -> server.log().stream().anyMatch(r -> r.contains(path) && r.contains(part)));
    }

    private <T extends Activity> T open(Postcard postcard, Class<T> screen) throws Exception {
        // The whole start: the later init (image loading among it) runs once the home page draws.
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        server = ProgramStart.standIn();
        postcard.navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return ProgramStart.open(screen, intent);
    }

    /** Lays the list out so that its rows have views, and clicks the row at the position. */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenBankGoesBackToTheForm() throws Exception {
        ProgramStart.standIn().answerWith(BANKS, 200, "ok",
                "{\"bankList\":[{\"bankName\":\"North Bank\",\"bankCode\":\"NB\"},{\"bankName\":\"River Bank\",\"bankCode\":\"RB\"}]}");
        ChooseBankActivity page = open(ARouter.getInstance().build("/tcc/ChooseBankActivity").withString("applyType", "1"),
                ChooseBankActivity.class);
        assertTrue(server.log().toString(), requested(BANKS, "\"dataSource\":1"));
        assertTrue(waitFor(() -> page.bankAdapter.getItemCount() == 2));

        clickRow(page.recyclerView, 1);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        BankInfo chosen = shadowOf(page).getResultIntent().getParcelableExtra("chooseBank");
        assertEquals("RB", chosen.getBankCode());
    }

    @Test
    public void theBranchListAndTheJointApplicationAskTheirOwnLists() throws Exception {
        // As the branch field opens it: the bank already chosen narrows the branches.
        open(ARouter.getInstance().build("/tcc/ChooseBankActivity").withString("bankName", "North Bank")
                .withString("bankCode", "NB").withBoolean("isBranchBank", true).withString("applyType", "1"), ChooseBankActivity.class);
        assertTrue(server.log().toString(), requested("/bankInfo/queryBankBranchListByLastId", "\"bankCode\":\"NB\""));

        // A joint (JZB and WeChat) application lists the joint banks.
        ARouter.getInstance().build("/tcc/ChooseBankActivity").withString("applyType", "5").navigation();
        ProgramStart.open(ChooseBankActivity.class, ProgramStart.nextStartedActivity());
        assertTrue(server.log().toString(), requested("/joint-apply/bank-list", "\"dataSource\":5"));
    }

    @Test
    public void theChosenCategoryIsSubmittedWithTheApplication() throws Exception {
        ProgramStart.standIn().answerWith(SIGN_UP, 200, "ok",
                "{\"signUpList\":[{\"signUpType\":2,\"signUpLabel\":\"Individual\"},{\"signUpType\":3,\"signUpLabel\":\"Company\"}]}");
        AggregateModel model = new AggregateModel();
        model.setApplyType("1");
        model.setBankAccount("6222000011112222");
        TccAggregateCategoryActivity page = open(ARouter.getInstance().build("/tcc/TccAggregateCategoryActivity")
                .withParcelable("aggregateModel", model), TccAggregateCategoryActivity.class);
        // The two categories and the "more" row.
        assertTrue(waitFor(() -> page.moduleAdapter.getItemCount() == 3));

        clickRow(page.recyclerView, 1);
        assertEquals(1, page.selectedPositions.size());
        // The button drops clicks within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.tv_submit).performClick();
        assertTrue(server.log().toString(), requested(APPLY, "\"signUpType\":3"));
        assertTrue(server.log().stream().anyMatch(r -> r.contains(APPLY) && r.contains("6222000011112222")));
    }

    @Test
    public void confirmingBeforeAnyCategoryIsChosenSubmitsNothingAndKeepsThePage() throws Exception {
        ProgramStart.standIn().answerWith(SIGN_UP, 200, "ok",
                "{\"signUpList\":[{\"signUpType\":2,\"signUpLabel\":\"Individual\"},{\"signUpType\":3,\"signUpLabel\":\"Company\"}]}");
        AggregateModel model = new AggregateModel();
        model.setApplyType("1");
        TccAggregateCategoryActivity page = open(ARouter.getInstance().build("/tcc/TccAggregateCategoryActivity")
                .withParcelable("aggregateModel", model), TccAggregateCategoryActivity.class);
        assertTrue(waitFor(() -> page.moduleAdapter.getItemCount() == 3));
        int before = server.log().size();

        // The button drops clicks within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(page.isFinishing());
        assertTrue(server.since(before).stream().noneMatch(r -> r.contains(APPLY)));
    }
}
