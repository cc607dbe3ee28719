package com.torveria.duapp.libs.update.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.dialog.util.LocalUpdateConfig;
import app.router.ServiceLocator;

import com.torveria.duapp.libs.gms.service.GpUpdateService;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The update service that the router hands out (/update/gpService), used as the merchant task page uses it. */
@RunWith(RobolectricTestRunner.class)
public class GpUpdateServiceImplTest {
    /** The update request among those served since the given count (the stand-in serves the whole run). */
    private static String request(StandInServer server, int since) {
        return server.since(since).stream()
                .filter(line -> line.contains("/app/update?")).findFirst().orElse("");
    }

    @Test
    public void theRoutedServiceAsksTheServerForThisAppsUpdate() throws Exception {
        StandInServer server = ProgramStart.standIn();
        int since = server.log().size();

        GpUpdateService service = ServiceLocator.getService(GpUpdateService.class);
        LocalUpdateConfig config = service.getUpdateClient();
        service.initUpdate(config);
        for (int i = 0; i < 50 && request(server, since).isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(service instanceof GpUpdateServiceImpl);
        String request = request(server, since);
        assertTrue(request, request.startsWith("GET /api/v1/app/wireless-platform/app/update?")
                && request.contains("os=android") && request.contains("appKey=com.melnetec.seller"));
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }
}
