package com.torveria.duapp.libs.seller_homes;

import static com.torveria.duapp.libs.seller_homes.ProgramStart.nextStartedActivity;
import static com.torveria.duapp.libs.seller_homes.ProgramStart.privacyDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torveria.duapp.libs.seller_homes.home.HomeActivity;
import com.torveria.duapp.modules.rn.MiniApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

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
    public void theAgreedLaunchAsksTheStandInForAHotFixPatch() throws Exception {
        privacyDialog(ProgramStart.splash()).binding.tvAgreeAndContinue.performClick();
        nextStartedActivity();
        // the hot-fix fetch asks at the run's first launch (later ones fall within its fetch interval): the run's stand-in has heard it
        StandInServer server = ProgramStart.standIn();
        boolean asked = false;
        for (int i = 0; i < 150 && !asked; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            asked = server.log().stream().anyMatch(r -> r.startsWith("GET /api/v1/app/wireless-platform/client/cold?"));
        }
        assertTrue(server.log().toString(), asked);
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
