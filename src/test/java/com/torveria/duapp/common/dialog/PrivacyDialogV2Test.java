package com.torveria.duapp.common.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.libs.seller_homes.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The privacy dialog of the first start (SplashActivity): its policy link. (Refusing ends the process: PrivacyAgreeListener.) */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogV2Test {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void thePolicyLinkOpensThePolicyThatTheSplashStored() throws Exception {
        SplashActivity splash = ProgramStart.splash();
        PrivacyDialogV2 dialog = ProgramStart.privacyDialog(splash);
        Spanned intro = (Spanned) dialog.binding.tvPrivacy.getText();
        int policy = intro.toString().indexOf("《示例商家版隐私政策》");
        ClickableSpan[] links = intro.getSpans(policy, policy + 1, ClickableSpan.class);
        assertEquals(1, links.length);

        links[0].onClick(dialog.binding.tvPrivacy);

        Intent opened = ProgramStart.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://agreement.example/client/view?id=12BCG5AEG1DDA", opened.getDataString());
    }
}
