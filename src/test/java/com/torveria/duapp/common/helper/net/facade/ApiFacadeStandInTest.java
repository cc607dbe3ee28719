package com.torveria.duapp.common.helper.net.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.tencent.mmkv.MMKV;
import com.torveria.duapp.common.extension.ParamsExtensionsKt;
import com.torveria.duapp.libs.seller_homes.http.HomeService;
import com.torveria.duapp.libs.seller_homes.home.model.CheckPushAccountResult;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import api.model.RestClient;
import api.model.SimpleErrorMsg;
import app.debug.HostManager;
import app.debug.StandInConfig;
import config.AppConfig2;
import kotlin.Pair;
import prefs.AppPreferences;
import standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A home screen request (HomeService.checkPushAccount, as HomeFacade makes it) through ApiFacade,
 * RestClient's api client and its interceptors to the stand-in server, which the "serverUrl"
 * preference (or, in debug mode, app.debug.HostManager's host map) points the app at; the answer
 * reaches the callback as the program hands it on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DuApplication does not compile yet (see the start issue)
public class ApiFacadeStandInTest {
    private static final String PATH = "/api/v1/app/biz/merchant/account/checkPushAccount";

    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig2.context = app;
        MMKV.initialize(app);
        AppPreferences.init(app);
        RestClient.instance = null; // each test builds the client for its own host setting
        server = new StandInServer().start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRequestReachesTheStandInAndItsResultTheSuccessCallback() {
        AppPreferences.putString("serverUrl", server.baseUrl());
        RecordingCallback callback = request();

        assertTrue(callback.finished);
        assertNotNull(callback.success);
        assertNull(callback.error);
        String line = server.log().get(0);
        assertTrue(line, line.startsWith("POST " + PATH + " "));
        assertTrue(line, line.contains("\"pushAgentId\":7"));
    }

    @Test
    public void aNonSuccessEnvelopeReachesTheErrorCallbackWithItsMessage() {
        AppPreferences.putString("serverUrl", server.baseUrl());
        server.answerWith(PATH, 10001, "account switched elsewhere");
        RecordingCallback callback = request();

        assertNull(callback.success);
        assertEquals(10001, callback.error.code);
        assertEquals("account switched elsewhere", callback.error.msg);
    }

    @Test
    public void inDebugModeTheHostMapWinsOverTheHostPreference() throws IOException {
        AppPreferences.putString("serverUrl", closedPortUrl());
        StandInConfig config = StandInConfig.install(server.baseUrl());
        AppConfig2.debugMode = true;
        try {
            RecordingCallback callback = request();

            assertNotNull(callback.success);
            assertEquals(1, server.log().size());
        } finally {
            AppConfig2.debugMode = false;
            HostManager.hosts.remove(config);
            HostManager.hostIndex = 0;
        }
    }

    @Test
    public void anUnreachableHostReachesTheNetworkErrorPath() throws IOException {
        AppPreferences.putString("serverUrl", closedPortUrl());
        RecordingCallback callback = request();

        assertTrue(callback.finished);
        assertNull(callback.success);
        assertTrue(String.valueOf(callback.throwable), callback.throwable instanceof IOException);
        assertEquals(-1, callback.error.code);
        assertTrue(server.log().isEmpty());
    }

    /** The stand-in's URL with the port of a socket just closed: nothing listens there. */
    private String closedPortUrl() throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        return server.baseUrl().replaceFirst(":\\d+/$", ":" + closedPort + "/");
    }

    @SuppressWarnings("unchecked")
    private static RecordingCallback request() {
        RecordingCallback callback = new RecordingCallback();
        HomeService service = ApiFacade.getApi(HomeService.class);
        ApiFacade.doRequest(service.checkPushAccount(ParamsExtensionsKt.pairsToParams(
                new Pair<>("pushAgentId", 7L), new Pair<>("pushUserId", null))), callback);
        long end = System.currentTimeMillis() + 10_000;
        while (!callback.finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return callback;
    }

    static class RecordingCallback extends BaseNetCallback<CheckPushAccountResult> {
        CheckPushAccountResult success;
        SimpleErrorMsg<CheckPushAccountResult> error;
        Throwable throwable;
        boolean finished;

        @Override
        public void onSuccess(CheckPushAccountResult data) {
            success = data;
            finished = true;
        }

        @Override
        public void onBzError(SimpleErrorMsg<CheckPushAccountResult> errorMsg) {
            error = errorMsg;
            finished = true;
        }

        @Override
        public void onThrowable(Throwable t) {
            throwable = t;
        }
    }
}
