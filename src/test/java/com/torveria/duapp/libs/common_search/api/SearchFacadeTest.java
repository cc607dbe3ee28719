package com.torveria.duapp.libs.common_search.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.model.SimpleErrorMsg;
import api.model.RestClient;
import app.debug.StandInConfig;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.common_search.model.DirectAreaCouponInfo;
import com.torveria.duapp.libs.common_search.model.ReceiveDirectAreaCouponModel;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The search page's coupon claim (SearchFacade.receiveDirectAreaCoupon) through the app's network layer
 * (ApiFacade, RestClient's Retrofit and interceptors), after DuApplication's start, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFacadeTest {
    private static final String PATH = "/api/v1/app/search/common/entry/search/brandExhibitionReceiveRights";

    private StandInServer server;

    /** Hears the answer as a screen's callback would; finished once onFinish or an error arrives. */
    private static class Answer extends ToastErrorCallback<ReceiveDirectAreaCouponModel> {
        ReceiveDirectAreaCouponModel model;
        SimpleErrorMsg<ReceiveDirectAreaCouponModel> error;
        boolean finished;

        @Override
        public void onSuccess(ReceiveDirectAreaCouponModel data) {
            model = data;
            finished = true;
        }

        @Override
        public void onBzError(SimpleErrorMsg<ReceiveDirectAreaCouponModel> errorMsg) {
            super.onBzError(errorMsg);
            error = errorMsg;
            finished = true;
        }
    }

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = ProgramStart.standIn();
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static Answer claim() throws InterruptedException {
        Answer answer = new Answer();
        SearchFacade.INSTANCE.receiveDirectAreaCoupon(new DirectAreaCouponInfo(0, null, "rp-1", null, null, null, null,
                "search", "nike", "plan-7"), answer);
        for (int i = 0; i < 100 && !answer.finished; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void aClaimReachesTheServerAndItsAnswerReachesTheSuccessCallback() throws Exception {
        assertNotNull(claim().model);
        String request = server.log().stream()
                .filter(line -> line.startsWith("POST " + PATH)).findFirst().orElse("");
        assertTrue(request, request.contains("plan-7") && request.contains("rp-1"));
    }

    @Test
    public void aRefusedClaimReachesTheErrorCallbackWithTheServersMessage() throws Exception {
        server.answerWith(PATH, 5001, "活动已结束");

        SimpleErrorMsg<ReceiveDirectAreaCouponModel> refused = claim().error;

        assertEquals(5001, refused.code);
        assertEquals("活动已结束", refused.msg);
    }

    @Test
    public void aClaimToAnUnreachableHostReachesTheNetworkErrorPath() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        StandInConfig.install("http://127.0.0.1:" + closedPort + "/");
        RestClient.instance = null;
        try {
            assertEquals(-1, claim().error.code);
        } finally {
            // the next tests' requests find the run's live stand-in again
            ProgramStart.standIn();
        }
    }
}
