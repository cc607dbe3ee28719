package com.torveria.duapp.libs.robustplus.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torveria.duapp.libs.seller_homes.ProgramStart;

import app.host.HostConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FetchServiceTest {

    private static final String PATCH_API = "/api/v1/app/wireless-platform/client/cold";

    private final String devHost = HostConfig.hosts.get("t1-app");

    @After
    public void tearDown() throws Exception {
        HostConfig.hosts.put("t1-app", devHost);
        ProgramStart.forgetTheRouter();
    }

    /**
     * The start's hot-fix patch check (RobustInitTask, a developer build: the dev patch host) asks the host
     * that HostConfig holds when it fetches, also after an earlier start of the process loaded FetchService.
     */
    @Test
    public void theStartsPatchCheckAsksTheHostThatTheSettingNames() throws Exception {
        boolean loadedByAnEarlierStart = FetchService.isDev;
        StandInServer server = ProgramStart.standIn();
        URI base = URI.create(server.baseUrl());
        HostConfig.hosts.put("t1-app", base.getHost() + ":" + base.getPort());
        ProgramStart.home();
        boolean asked = false;
        for (int i = 0; i < 300 && !asked; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String request : server.log()) {
                asked |= request.startsWith("GET " + PATCH_API + "?platform=android");
            }
            Thread.sleep(50);
        }
        assertTrue("patch check reached the stand-in: " + server.log(), asked);
    }
}
