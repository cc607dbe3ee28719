package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.delegate.utils.UserSession;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.melnetec.seller.R;

import app.crypto.Md5Util;
import app.router.ServiceLocator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** Unbinding the Alipay account: the page shows the bound account; confirming and entering the trade password unbinds it. */
@RunWith(RobolectricTestRunner.class)
public class AliPayAccountUnbindActivityTest {
    private static final String UNBIND = "/api/v1/app/account/users/cancelAuthAccount";

    @After
    public void forgetTheSellerAndTheRouter() throws Exception {
        UserSession.instance = null;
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

    @Test
    public void theConfirmedPasswordUnbindsTheAccount() throws Exception {
        // The whole start: a seller's sign-in reaches the statistics that the later init sets up.
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        UsersModel seller = new UsersModel();
        seller.userId = "1001";
        seller.setLoginToken("token-1001");
        seller.account = "shop@north.example";
        ServiceLocator.getAccountService().setUserInfo(seller);
        server.answerWith(UNBIND, 200, "ok", "\"done\"");
        // The home page sent the guest to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        ARouter.getInstance().build("/pay/AliPayAccountUnbindActivity").navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(AliPayAccountUnbindActivity.class.getName(), intent.getComponent().getClassName());
        AliPayAccountUnbindActivity page = ProgramStart.open(AliPayAccountUnbindActivity.class, intent);
        assertEquals("shop@north.example", ((TextView) page.findViewById(R.id.tv_account)).getText().toString());

        // Unbind, then confirm in the dialog: the trade password keyboard opens.
        page.findViewById(R.id.tv_unbind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog confirm = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialog) confirm = (CommonDialog) fragment;
        }
        assertNotNull(confirm);
        confirm.getView().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FinanceBottomTransactionPwdDialog keyboard = (FinanceBottomTransactionPwdDialog)
                page.getSupportFragmentManager().findFragmentByTag("FinanceBottomTransactionPwdDialog");
        assertNotNull(keyboard);

        // Six taps on the key "1" make the trade password, which is sent hashed.
        RecyclerView keys = keyboard.getView().findViewById(R.id.recyclerView);
        keys.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        keys.layout(0, 0, 1080, 1200);
        for (int i = 0; i < 6; i++) {
            keys.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        assertTrue(server.log().toString(), waitFor(() -> page.isFinishing()));
        String request = server.log().stream().filter(r -> r.startsWith("POST " + UNBIND)).findFirst().orElse("");
        assertTrue(request, request.contains("\"password\":\"" + Md5Util.md5("111111") + "\""));
        assertTrue(request, request.contains("\"accountType\":0"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
