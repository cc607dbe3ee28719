package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveSetTransPwdBridgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The card-bound page of a user without a trade password: it offers to set one, and asks before leaving. */
@RunWith(RobolectricTestRunner.class)
public class BindCardSuccessActivityTest {
    private BindCardSuccessActivity page;

    @Before
    public void openThePage() throws Exception {
        ProgramStart.home();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/BindCardSuccessActivity").withBoolean("ifExistTradePassword", false).navigation();
        page = ProgramStart.open(BindCardSuccessActivity.class, ProgramStart.nextStartedActivity());
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void settingThePasswordClosesThePage() {
        assertEquals(View.VISIBLE, page.findViewById(R.id.groupSetTransactionPassword).getVisibility());
        page.findViewById(R.id.tvSetTransactionPassword).performClick();

        ShadowActivity.IntentForResult setPassword = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LiveSetTransPwdBridgeActivity.class.getName(),
                setPassword.intent.getComponent().getClassName());
        assertEquals("2", setPassword.intent.getStringExtra("aliPayTypeId"));
        shadowOf(page).receiveResult(setPassword.intent, Activity.RESULT_OK, new Intent());
        assertTrue(page.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(page.isFinishing());
        boolean asked = false;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            asked |= fragment instanceof CommonDialog;
        }
        assertTrue(asked);
    }
}
