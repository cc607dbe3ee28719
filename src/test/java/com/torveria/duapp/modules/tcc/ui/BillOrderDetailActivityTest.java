package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import api.model.RestClient;
import app.debug.StandInConfig;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.common_search.activity.RouterBuilder;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.StandInServer;

/** An order's bill detail: opened as a search result opens it, it loads the order and copies its number. */
@RunWith(RobolectricTestRunner.class)
public class BillOrderDetailActivityTest {
    private StandInServer server;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = ProgramStart.standIn();
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theDetailLoadsTheOrderAndCopiesItsNumber() throws Exception {
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterBuilder.build("/tcc/BillOrderDetailActivity", "bizOrderNo", "B-7", "sourcePage", "336").navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(BillOrderDetailActivity.class.getName(), intent.getComponent().getClassName());

        BillOrderDetailActivity activity = ProgramStart.open(BillOrderDetailActivity.class, intent);

        String request = server.log().get(server.log().size() - 1);
        assertTrue(request, request.contains("\"bizOrderNo\":\"B-7\""));
        // The stand-in echoes the order number back as the loaded order's; the copy button copies it
        // (its click is throttled for the device's first half second, which the test clock starts in).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.ivCopyOrderNo).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("B-7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
