package com.torveria.duapp.common.helper.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import app.dialog.util.LocalUpdateConfig;
import app.dialog.util.UpdateConfig;
import app.update.DownloadCallback2;
import app.update.FileCreator;

import com.melnetec.seller.R;
import com.torveria.duapp.common.helper.update.dialog.AppUpdateReminderDialog;
import com.torveria.duapp.libs.update.model.Update;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

import java.io.File;
import java.nio.file.Files;

/**
 * The home page's update check at the start: a newer build on the server is offered in the update
 * dialog, and "立即更新" downloads its package.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogNotifierTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static boolean requested(StandInServer server, String path) {
        return server.log().stream().anyMatch(line -> line.startsWith("GET " + path));
    }

    @Test
    public void aNewerBuildIsOfferedAndUpdateNowDownloadsItsPackage() throws Exception {
        Intent home = ProgramStart.agreeToPrivacy();
        StandInServer server = ProgramStart.standIn();
        String pkg = "/pkg/du_99999.apk";
        server.answerWith("/api/v1/app/wireless-platform/app/update", 200, "ok",
                "{\"updateInfo\":{\"updateType\":1,\"md5\":\"0f343b0931126a20f133d67c2b018a3b\",\"buildNumber\":\"99999\","
                        + "\"url\":\"" + server.baseUrl() + pkg.substring(1) + "\",\"updateId\":\"u1\","
                        + "\"updateTitle\":\"New seller app\",\"updateCopy\":\"Faster listings\"}}");
        ProgramStart.open(home);

        // the home page may show its own dialogs too: the reminder is looked for among all that were shown
        Dialog dialog = null;
        for (int i = 0; i < 150 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getShownDialogs().stream()
                    .filter(shown -> shown instanceof AppUpdateReminderDialog).findFirst().orElse(null);
            Thread.sleep(100);
        }
        assertNotNull(String.valueOf(ShadowDialog.getShownDialogs()), dialog);
        assertEquals("New seller app", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Faster listings", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());

        dialog.findViewById(R.id.tvPositive).performClick();
        for (int i = 0; i < 50 && !requested(server, pkg); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertFalse(dialog.isShowing());
        assertTrue(String.valueOf(server.log()), requested(server, pkg));
    }

    @Test
    public void aReplyWithoutUpdateInfoOffersNoUpdate() throws Exception {
        Update update = new UpdateResponseParser().parse("{\"status\":200,\"msg\":\"ok\",\"data\":{}}");

        assertNotNull(update);
        assertTrue(TextUtils.isEmpty(update.getUpdateUrl()));
    }

    @Test
    public void aPackageAlreadyDownloadedIsHandedOverOnTheMainThread() throws Exception {
        File apk = File.createTempFile("du_99999", ".apk");
        Files.write(apk.toPath(), new byte[] {1});
        LocalUpdateConfig local = new LocalUpdateConfig();
        local.parser = new FileCreator() {
            @Override
            public File createFile(Update update, UpdateConfig config) {
                return apk;
            }
        };
        Thread[] completedOn = new Thread[1];
        UpdateRequestTask worker = new UpdateRequestTask();
        worker.setConfig(new UpdateConfig(local));
        worker.setUpdate(new Update());
        worker.setDownloadListener(new DownloadCallback2() {
            @Override public void onStart() { }
            @Override public void onProgress(long total, long progress) { }
            @Override public void onComplete(File file) { completedOn[0] = Thread.currentThread(); }
            @Override public void onExists() { }
            @Override public void onVerified(File file) { }
            @Override public void onFailure(Throwable t) { }
            @Override public void onPrepare(Update update, UpdateConfig config) { }
        });

        // the package on disk passes the check, so the worker hands it over without a download
        Thread background = new Thread(worker);
        background.start();
        background.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(Looper.getMainLooper().getThread(), completedOn[0]);
    }
}
