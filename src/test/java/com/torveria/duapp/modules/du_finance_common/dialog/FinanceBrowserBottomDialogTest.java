package com.torveria.duapp.modules.du_finance_common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.pay.ui.AddBankCardActivity;
import com.torveria.duapp.modules.web.component.DuWebFragmentV3;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The bottom browser sheet: an agreement of the bind-card page opens in it, through the finance service. */
@RunWith(RobolectricTestRunner.class)
public class FinanceBrowserBottomDialogTest {
    private static final String AGREEMENTS = "/api/v1/app/payment/users/agreementList";

    @After
    public void forgetTheRouter() throws Exception {
        // the stand-in serves the whole run: later pages get an empty agreement answer again
        ProgramStart.standIn().answerWith(AGREEMENTS, StandInServer.SUCCESS, "ok", "{}");
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void anAgreementOfTheBindCardPageOpensInTheSheetWithItsTitleAndPage() throws Exception {
        ProgramStart.home();
        ProgramStart.standIn().answerWith(AGREEMENTS, StandInServer.SUCCESS, "ok",
                "{\"agreementList\":[{\"agreementName\":\"快捷支付服务协议\",\"agreementUrl\":\"https://agreement.test/quick-pay\"}]}");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/AddBankCardActivity").withString("bindCardSceneType", "5").navigation();
        AddBankCardActivity page = ProgramStart.open(AddBankCardActivity.class, ProgramStart.nextStartedActivity());

        TextView names = page.binding.agreementView.getBinding().tvAgreementName;
        ClickableSpan agreement = null;
        for (int i = 0; i < 300 && agreement == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (names.getText() instanceof Spanned) {
                ClickableSpan[] spans = ((Spanned) names.getText()).getSpans(0, names.getText().length(), ClickableSpan.class);
                if (spans.length > 0) agreement = spans[0];
            }
            if (agreement == null) Thread.sleep(50);
        }
        assertNotNull("the agreement answer shows no agreement", agreement);
        agreement.onClick(names);

        FinanceBrowserBottomDialog sheet = null;
        DuWebFragmentV3 web = null;
        for (int i = 0; i < 300 && (web == null || web.getWebView() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof FinanceBrowserBottomDialog) sheet = (FinanceBrowserBottomDialog) f;
            }
            if (sheet != null && sheet.isAdded()) {
                for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
                    if (f instanceof DuWebFragmentV3) web = (DuWebFragmentV3) f;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull("no browser sheet", sheet);
        assertEquals("快捷支付服务协议", ((TextView) sheet.getDialog().findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull("the sheet holds no page", web);
        assertEquals("https://agreement.test/quick-pay", shadowOf(web.getWebView()).getLastLoadedUrl());
    }
}
