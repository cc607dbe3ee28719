package com.torveria.duapp.libs.oss.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;


import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;
import upload.UploadListener;

/** The photo upload (as the merchant correction page calls it) after DuApplication's start. */
@RunWith(RobolectricTestRunner.class)
public class UploadUtilsV2Test {
    private static final String TOKEN_PATH = "/api/v1/app/oss-platform/sceneAppidMapping/app/getTokenBySceneCode";
    private static final String NO_AUTH_TOKEN_PATH = "/api/v1/app/biz/oss-platform/sceneAppidMapping/app/noAuth/getTokenBySceneCode";

    private static class Heard implements UploadListener {
        List<String> urls;
        Throwable error;

        @Override public void onStart() { }
        @Override public void onProgress(float progress) { }
        @Override public void onSuccess(List<String> urlList) { urls = urlList; }
        @Override public void onFailed(Throwable t) { error = t; }
    }

    /** Uploads an 8x8 photo as the merchant correction page does and waits for the listener to hear the result. */
    private static Heard uploadAPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Heard heard = new Heard();
        UploadUtilsV2.uploadImages(app, "MERCHANT_APP", Collections.singletonList(photo.getPath()), heard);
        for (int i = 0; i < 100 && heard.urls == null && heard.error == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return heard;
    }

    @Test
    public void aPhotoUploadAsksTheServerForItsTokenAndARefusedTokenReachesTheListener() throws Exception {
        StandInServer server = ProgramStart.standIn();
        server.answerWith(TOKEN_PATH, 5000, "no token for this scene");
        server.answerWith(NO_AUTH_TOKEN_PATH, 5000, "no token for this scene");
        int since = server.log().size();
        Heard heard = uploadAPhoto();

        String request = server.since(since).stream()
                .filter(line -> line.contains("getTokenBySceneCode")).findFirst().orElse("");
        assertTrue(request, request.contains("\"sceneCode\":\"MERCHANT_APP\"")
                && request.contains("_w8_h8.png") && request.contains("\"type\":\"image/png\""));
        assertNotNull(heard.error);
    }

    @Test
    public void aPhotoUploadWithAServedTokenPutsThePhotoInTheBucketAndReportsItsCdnUrl() throws Exception {
        StandInServer server = ProgramStart.standIn();
        String endpoint = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        String token = "{\"accessKeyId\":\"key\",\"accessKeySecret\":\"secret\",\"securityToken\":\"sts\",\"bucket\":\"photos\","
                + "\"region\":\"local\",\"cdnHost\":\"cdn.example\",\"ossHost\":\"\",\"expiration\":4102444800000,"
                + "\"startsWith\":\"\",\"objectAcl\":\"public-read\",\"endpoint\":\"" + endpoint + "\"}";
        server.answerWith(TOKEN_PATH, 200, "ok", token);
        server.answerWith(NO_AUTH_TOKEN_PATH, 200, "ok", token);
        int since = server.log().size();
        Heard heard = uploadAPhoto();

        String put = server.since(since).stream()
                .filter(line -> line.startsWith("PUT /photos/")).findFirst().orElse("");
        assertTrue(put, put.contains("_w8_h8.png"));
        String objectKey = put.substring("PUT /photos/".length(), put.indexOf(' ', "PUT ".length()));
        assertEquals(String.valueOf(heard.error), Collections.singletonList("cdn.example/" + objectKey), heard.urls);
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }
}
