package com.torveria.duapp.modules.router.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;

import app.widget.log.LogDbHolder;
import app.widget.log.LogRepository;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A route that no table holds reaches the router's degrade provider, which reports the lost jump. */
@RunWith(RobolectricTestRunner.class)
public class LostServiceTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void aRouteThatNobodyKnowsIsReportedAsALostJump() throws Exception {
        Activity home = ProgramStart.home();
        // the sample rate that the remote config gives this report: all of them
        BM.parseConfig("{\"growth_growth_router_jump\":1}");

        ARouter.getInstance().build("/nobody/knowsThisPage").navigation(home);

        boolean reported = false;
        for (int i = 0; i < 300 && !reported; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            reported = collected().contains("/nobody/knowsThisPage");
            Thread.sleep(50);
        }
        assertTrue(reported);
    }

    /** The logs that the collector holds: those waiting in memory and those stored in its table. */
    private static String collected() {
        StringBuilder logs = new StringBuilder();
        LogRepository repository = DuDCGlobal.getRepository();
        synchronized (repository) {
            for (Object batch : repository.pendingLogs.values()) {
                for (Object log : (java.util.List<?>) batch) {
                    logs.append(((com.torveria.duapp.libs.widgetcollect.sls.model.Log) log).GetContent());
                }
            }
        }
        try (Cursor rows = LogDbHolder.instance.database.rawQuery("select json_string from selribex", null)) {
            while (rows.moveToNext()) {
                // stored as JSON text, which writes "/" as "\/" (the upload cycle moves the logs there every 10 s)
                logs.append(rows.getString(0).replace("\\/", "/"));
            }
        }
        return logs.toString();
    }
}
