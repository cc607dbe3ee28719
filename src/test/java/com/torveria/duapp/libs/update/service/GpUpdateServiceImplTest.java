package com.torveria.duapp.libs.update.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.debug.StandInConfig;
import app.dialog.util.LocalUpdateConfig;
import app.router.ServiceLocator;

import com.torveria.duapp.libs.gms.service.GpUpdateService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import standin.server.StandInServer;

/** The update service that the router hands out (/update/gpService), used as the merchant task page uses it. */
@RunWith(RobolectricTestRunner.class)
public class GpUpdateServiceImplTest {
    private StandInServer server;

    @Test
    public void theRoutedServiceAsksTheServerForThisAppsUpdate() throws Exception {
        server = new StandInServer().start(0);
        StandInConfig.install(server.baseUrl());

        GpUpdateService service = ServiceLocator.getService(GpUpdateService.class);
        LocalUpdateConfig config = service.getUpdateClient();
        service.initUpdate(config);
        for (int i = 0; i < 50 && server.log().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(service instanceof GpUpdateServiceImpl);
        String request = server.log().isEmpty() ? "" : server.log().get(0);
        assertTrue(request, request.startsWith("GET /api/v1/app/wireless-platform/app/update?")
                && request.contains("os=android") && request.contains("appKey=com.melnetec.seller"));
    }

    @After
    public void stopTheStandInAndForgetTheRouter() throws Exception {
        if (server != null) {
            server.stop();
        }
        for (String name : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }
}
