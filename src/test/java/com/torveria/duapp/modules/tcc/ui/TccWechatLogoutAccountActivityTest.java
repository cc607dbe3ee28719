package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.tcc.model.WechatLogoutModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** Closing the WeChat merchant account: the page lists the settlement account, and the button asks the server whether it may close. */
@RunWith(RobolectricTestRunner.class)
public class TccWechatLogoutAccountActivityTest {
    private static final String DETAIL = "/api/v1/app/finance-mif-service/wechat/bankDetail";
    private static final String VALIDATE = "/api/v1/app/finance-mif-service/wechat/validateLogout";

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

    /** Opens the page by its route with the server's account and answer to the check; returns the dialog the button brings. */
    private View askToClose(String validation) throws Exception {
        ProgramStart.agreeToPrivacy();
        server = ProgramStart.standIn();
        server.answerWith(DETAIL, 200, "ok", "{\"bankAccountName\":\"Li Ming\",\"bankAccount\":\"12345678\","
                + "\"bankName\":\"North Bank\",\"provinceName\":\"Zhejiang\",\"cityName\":\"Hangzhou\"}");
        server.answerWith(VALIDATE, 200, "ok", validation);
        ARouter.getInstance().build("/tcc/TccWechatLogoutAccountActivity").navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(TccWechatLogoutAccountActivity.class.getName(), intent.getComponent().getClassName());
        TccWechatLogoutAccountActivity page = ProgramStart.open(TccWechatLogoutAccountActivity.class, intent);

        NormalModuleAdapter rows = (NormalModuleAdapter) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        // The title, four account rows and the separator.
        assertTrue(waitFor(() -> rows.getItems().size() == 6));
        assertEquals("Li Ming", ((WechatLogoutModel) rows.getItems().get(1)).getContent());
        // The account number in groups of four.
        assertEquals("1234 5678 ", ((WechatLogoutModel) rows.getItems().get(2)).getContent());
        assertEquals("ZhejiangHangzhou", ((WechatLogoutModel) rows.getItems().get(4)).getContent());

        // The button drops clicks within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.firstTextView).performClick();
        // The progress shows first; the check's answer brings the dialog with its buttons.
        assertTrue(waitFor(() -> server.log().stream().anyMatch(r -> r.startsWith("POST " + VALIDATE))));
        assertTrue(waitFor(() -> {
            DialogFragment shown = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialogTag");
            return shown != null && shown.getDialog() != null
                    && shown.getDialog().getWindow().getDecorView().findViewById(R.id.tvConfirm) != null;
        }));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        this.page = page;
        return ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialogTag")).getDialog().getWindow().getDecorView();
    }

    private TccWechatLogoutAccountActivity page;

    @Test
    public void anAccountThatMayNotCloseIsToldSoAndThePageCloses() throws Exception {
        View dialog = askToClose("{\"canLogout\":false,\"msg\":\"Orders are still settling\"}");
        dialog.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void anAccountThatMayCloseIsSentToTheClosingPage() throws Exception {
        View dialog = askToClose("{\"canLogout\":true,\"msg\":\"Call us to close\",\"logoutH5Url\":\"https://m.shop.example/logout\"}");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dialog.findViewById(R.id.tvCancel).performClick();
        Intent browser = ProgramStart.nextStartedActivity();
        assertNotNull(browser);
        assertEquals("https://m.shop.example/logout", browser.getStringExtra("loadUrl"));
    }
}
