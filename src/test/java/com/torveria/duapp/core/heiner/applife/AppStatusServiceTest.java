package com.torveria.duapp.core.heiner.applife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import foreground.ForegroundConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launch's AppStatusCheckTask binds AppStatusService when the kept remote config "appStatusTask"
 * names this device (api and maker) and its rate lets it on; the decision is kept for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStatusServiceTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    /** The module's value as the config center keeps it from the last fetch. */
    private static void keepConfig(String manufacturer) {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.mmkvWithID("duapp-config-android", MMKV.MULTI_PROCESS_MODE).putString("appStatusTask",
                "{\"enableRate\":1.0,\"filters\":[{\"api\":" + Build.VERSION.SDK_INT
                        + ",\"manufacturer\":\"" + manufacturer + "\"}]}");
    }

    private static ForegroundConnection boundConnection() {
        for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
            if (connection instanceof ForegroundConnection) {
                return (ForegroundConnection) connection;
            }
        }
        return null;
    }

    @Test
    public void aConfigNamingThisDeviceBindsTheServiceAtStart() throws Exception {
        keepConfig(Build.MANUFACTURER);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AppStatusService.class);
        IBinder binder = Robolectric.setupService(AppStatusService.class).onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, AppStatusService.class), binder);

        ProgramStart.agreeToPrivacy();
        ForegroundConnection connection = null;
        for (int i = 0; i < 50 && (connection == null || connection.binder == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            connection = boundConnection();
            Thread.sleep(100);
        }

        assertNotNull(connection);
        assertSame(binder, connection.binder);
        assertEquals(true, MmkvUtils.get(false, "enableService", "appStatusTask"));
    }

    @Test
    public void aConfigForAnotherMakerTurnsTheServiceOffAtTheNextStart() throws Exception {
        keepConfig("another maker");
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MmkvUtils.put(true, "enableService", "appStatusTask");

        ProgramStart.agreeToPrivacy();
        for (int i = 0; i < 50 && (Boolean) MmkvUtils.get(true, "enableService", "appStatusTask"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertEquals(false, MmkvUtils.get(true, "enableService", "appStatusTask"));
        assertNull(boundConnection());
    }
}
