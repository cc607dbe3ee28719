package com.torveria.duapp.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torveria.duapp.common.ui.qrcode.BaseScanCodeActivity;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.libs.seller_homes.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's screens (BaseActivity) before the user has agreed to the privacy terms. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void aScreenOpenedBeforeThePrivacyIsAgreedSendsToTheSplashAndCloses() throws Exception {
        ProgramStart.createTheProviders();
        BaseScanCodeActivity screen = Robolectric.buildActivity(BaseScanCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseScanCodeActivity.class)).create().get();

        assertTrue(screen.isFinishing());
        Intent next = ProgramStart.nextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
