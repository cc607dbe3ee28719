package com.torveria.duapp.libs.seller_homes;

import static com.torveria.duapp.libs.seller_homes.ProgramStart.nextStartedActivity;
import static com.torveria.duapp.libs.seller_homes.ProgramStart.privacyDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.torveria.duapp.libs.seller_homes.home.HomeActivity;
import com.torveria.duapp.modules.rn.MiniApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start: DuApplication (from the manifest), the launcher activity and its privacy check, home and login. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void firstStartShowsThePrivacyDialogAndAgreeingOpensHome() throws Exception {
        SplashActivity splash = ProgramStart.splash();
        assertNotNull(privacyDialog(splash));
        assertNull(nextStartedActivity());

        privacyDialog(splash).binding.tvAgreeAndContinue.performClick();

        assertEquals(HomeActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondStartSkipsTheDialog() throws Exception {
        privacyDialog(ProgramStart.splash()).binding.tvAgreeAndContinue.performClick();
        nextStartedActivity();

        SplashActivity again = ProgramStart.splash();

        assertNull(privacyDialog(again));
        assertEquals(HomeActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeSendsAGuestToLoginWhichHostsTheLoginPage() throws Exception {
        Activity home = ProgramStart.home();
        assertEquals(HomeActivity.class, home.getClass());

        LoginActivity login = (LoginActivity) ProgramStart.open(nextStartedActivity());

        // the launch's later init, released by home's first frame, has started the React Native runtime
        assertEquals(true, MiniApi.INSTANCE.getInitialized());
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("RnFragment"));
    }
}
