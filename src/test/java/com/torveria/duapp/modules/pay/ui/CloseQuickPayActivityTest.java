package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** Closing quick pay: the close button turns it off on the server and closes the page with its result. */
@RunWith(RobolectricTestRunner.class)
public class CloseQuickPayActivityTest {
    private static final String CONF = "/api/v1/app/payment/users/updateQuickPayConf";
    private StandInServer server;
    private CloseQuickPayActivity page;

    @Before
    public void openThePage() throws Exception {
        ProgramStart.home();
        server = ProgramStart.standIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/CloseQuickPayActivity").navigation();
        page = ProgramStart.open(CloseQuickPayActivity.class, ProgramStart.nextStartedActivity());
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private boolean closeAndWaitForTheAnswer() throws InterruptedException {
        int before = server.log().size();
        // The button drops clicks within 500 ms of the clock's start (a device is up far longer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.btnClose).performClick();
        for (int i = 0; i < 150; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            if (server.since(before).stream().anyMatch(r -> r.startsWith("POST " + CONF + " {\"status\":0}"))) {
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    @Test
    public void closingTurnsQuickPayOffAndFinishesWithOk() throws Exception {
        // The server answers success with no data.
        server.answerWith(CONF, 200, "ok");
        assertTrue(closeAndWaitForTheAnswer());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void aRefusedCloseKeepsThePageOpen() throws Exception {
        server.answerWith(CONF, 500, "busy");
        assertTrue(closeAndWaitForTheAnswer());
        assertFalse(page.isFinishing());
    }
}
