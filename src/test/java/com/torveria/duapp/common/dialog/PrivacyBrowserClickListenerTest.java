package com.torveria.duapp.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.LoginActivity;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_common.dialog.BrowserBottomDialog;
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType;
import com.torveria.duapp.modules.tcc.ui.TccWeChatAccountInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WeChat account page's sign-category label: its click opens the sign-up page in a bottom sheet. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyBrowserClickListenerTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theSignCategoryLabelOpensTheSignUpSheet() throws Exception {
        ProgramStart.home();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ProgramStart.standIn();
        ARouter.getInstance().build("/pay/merchant/TccWeChatAccountInfoActivity")
                .withString("applyType", TccAggregateApplyType.WECHAT.getApplyType()).navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        // the login page that the home start opens for a guest may come late on a loaded machine
        if (LoginActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        TccWeChatAccountInfoActivity page = ProgramStart.open(TccWeChatAccountInfoActivity.class, intent);

        page.findViewById(R.id.labelSignCategory).performClick();

        BrowserBottomDialog sheet = null;
        for (int i = 0; i < 150 && sheet == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BrowserBottomDialog && fragment.getView() != null) {
                    sheet = (BrowserBottomDialog) fragment;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(sheet);
        assertEquals(page.getString(R.string.tcc_sign_category_title),
                ((TextView) sheet.getView().findViewById(R.id.titleText)).getText().toString());
    }
}
