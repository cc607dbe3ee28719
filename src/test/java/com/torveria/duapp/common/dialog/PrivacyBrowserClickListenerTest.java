package com.torveria.duapp.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The WeChat account page's sign-category label: its click opens the sign-up page in a bottom sheet (a common dialog). */
@RunWith(RobolectricTestRunner.class)
public class PrivacyBrowserClickListenerTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    /** Opens the WeChat account page as its route does, keeping the page's lifecycle, and taps its sign-category label. */
    private static BrowserBottomDialog openTheSignUpSheet(ActivityController<TccWeChatAccountInfoActivity>[] page) throws Exception {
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
        page[0] = Robolectric.buildActivity(TccWeChatAccountInfoActivity.class, intent).setup();
        TccWeChatAccountInfoActivity activity = page[0].get();
        activity.findViewById(R.id.labelSignCategory).performClick();

        BrowserBottomDialog sheet = null;
        for (int i = 0; i < 300 && sheet == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BrowserBottomDialog && fragment.getView() != null) {
                    sheet = (BrowserBottomDialog) fragment;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void theSignCategoryLabelOpensTheSignUpSheet() throws Exception {
        ActivityController<TccWeChatAccountInfoActivity>[] page = new ActivityController[1];
        BrowserBottomDialog sheet = openTheSignUpSheet(page);
        assertEquals(page[0].get().getString(R.string.tcc_sign_category_title),
                ((TextView) sheet.getView().findViewById(R.id.titleText)).getText().toString());
    }

    /** The common dialog (BaseAppCompatDialog) hides at once while its page is away and gets its own animation back on its return. */
    @Test
    public void theSheetHidesWithoutAnimationWhileItsPageIsAwayAndGetsItsAnimationBack() throws Exception {
        ActivityController<TccWeChatAccountInfoActivity>[] page = new ActivityController[1];
        BrowserBottomDialog sheet = openTheSignUpSheet(page);
        int own = sheet.getDialog().getWindow().getAttributes().windowAnimations;

        page[0].pause().stop();
        assertFalse(sheet.getDialog().isShowing());
        assertEquals(R.style.NoSlowAnimation, sheet.getDialog().getWindow().getAttributes().windowAnimations);

        page[0].start().resume();
        for (int i = 0; i < 300 && sheet.getDialog().getWindow().getAttributes().windowAnimations != own; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(sheet.getDialog().isShowing());
        assertEquals(own, sheet.getDialog().getWindow().getAttributes().windowAnimations);
    }
}
