package com.torveria.duapp.libs.oss.utils;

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
    private static class Heard implements UploadListener {
        List<String> urls;
        Throwable error;

        @Override public void onStart() { }
        @Override public void onProgress(float progress) { }
        @Override public void onSuccess(List<String> urlList) { urls = urlList; }
        @Override public void onFailed(Throwable t) { error = t; }
    }

    @Test
    public void aPhotoUploadAsksTheServerForItsTokenAndReportsAFailedUpload() throws Exception {
        StandInServer server = ProgramStart.standIn();
        int since = server.log().size();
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

        String request = server.log().subList(since, server.log().size()).stream()
                .filter(line -> line.contains("getTokenBySceneCode")).findFirst().orElse("");
        assertTrue(request, request.contains("\"sceneCode\":\"MERCHANT_APP\"")
                && request.contains("_w8_h8.png") && request.contains("\"type\":\"image/png\""));
        // The stand-in's token holds no OSS host or keys, so the upload stops there and the caller hears it.
        assertNotNull(heard.error);
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }
}
