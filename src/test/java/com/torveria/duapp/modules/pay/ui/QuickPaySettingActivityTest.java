package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The quick pay settings: opening loads the settings and lays them out as limits, pay mode, cards and close option. */
@RunWith(RobolectricTestRunner.class)
public class QuickPaySettingActivityTest {
    private static final String DETAIL = "/api/v1/app/payment/users/getQuickPayDetail";

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void openingLoadsTheSettingsIntoTheList() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        server.answerWith(DETAIL, 200, "ok",
                "{\"singleLimit\":50000,\"dayLimit\":200000,\"payMode\":1,\"bankCardList\":[],\"quickPayAgreementList\":[]}");
        int before = server.log().size();

        ARouter.getInstance().build("/pay/QuickPaySettingActivity").navigation();
        QuickPaySettingActivity page = ProgramStart.open(QuickPaySettingActivity.class, ProgramStart.nextStartedActivity());

        int items = 0;
        for (int i = 0; i < 150 && items == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            items = page.binding.settingList.getAdapter().getItemCount();
        }
        assertTrue(server.since(before).stream().anyMatch(r -> r.startsWith("POST " + DETAIL)));
        // Limits, pay mode, card order and close option, with a spacer between each pair.
        assertEquals(7, items);
    }
}
