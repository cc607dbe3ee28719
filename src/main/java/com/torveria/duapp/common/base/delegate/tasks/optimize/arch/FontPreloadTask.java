/*
 * Preloads remote fonts in the main process. onTaskRun wires TypefaceLoader's context and error
 * listener and registers FontSettingsListener with ConfigCenter. Each fontSettings value that
 * listener receives is passed to loadFontConfig, which parses the fonts array and downloads any
 * font whose stored path differs from font/<version>/<key> under the app's files directory.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.bpm.BM;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config2.ConfigCenter;
import app.config2.ConfigModule;
import app.downloader.DuDownloader;
import app.font.TypefaceLoader;
import app.log2.AppLogger;
import app.task2.TaskBootstrap;

public final class FontPreloadTask extends TaskBootstrap {

    public FontPreloadTask(Application application, String taskId, boolean scheduled) {
        super(application, taskId, scheduled);
    }

    /**
     * Expects {"fonts":[{"key":..,"version":..,"url":..}]}. An empty value, or a missing or empty
     * fonts array, does nothing. Malformed JSON throws JSONException to the caller.
     */
    public static void loadFontConfig(FontPreloadTask task, final String value) throws JSONException {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        JSONObject jSONObject = new JSONObject(value);
        String optString = "fonts";
        JSONArray jsonArray = jSONObject.optJSONArray(optString);
        if (jsonArray == null || jsonArray.length() <= 0) {
            return;
        }
        int length = jsonArray.length();
        for (int index = 0; index < length; index++) {
            JSONObject content = jsonArray.optJSONObject(index);
            String optString2 = content.optString("key");
            String trim = optString2.trim();


            String optString3 = "version";
            String trim2 = content.optString(optString3).trim();

            String optString4 = "url";
            String trim3 = content.optString(optString4).trim();

            // An entry whose trimmed key, version or url is empty is logged and ends the whole
            // method, so the entries after it in the array are not processed.
            if (!TextUtils.isEmpty(trim)) {
                if (!TextUtils.isEmpty(trim2)) {
                    if (!TextUtils.isEmpty(trim3)) {

                    } else {
                        AppLogger.tag("Typeface").error("远端资源异常:" + content);
                        return;
                    }
                } else {
                    AppLogger.tag("Typeface").error("远端资源异常:" + content);
                    return;
                }
            } else {
                AppLogger.tag("Typeface").error("远端资源异常:" + content);
                return;
            }

            String cacheKey = "";

            String valueObject = (String) MmkvUtils.get(cacheKey, trim, null);
            StringBuilder files = new StringBuilder("font");
            String separator = File.separator;



            // For version "2" and key "bold" this gives "font/2/bold". The same string is compared
            // with the stored value and also used as the download file name.
            String fileKey = files.append(separator).append(trim2).append(separator).append(trim).toString();
            // When the stored value already equals this path, the font is treated as current and
            // no download starts.
            if (!TextUtils.isEmpty(valueObject) && valueObject.equals(fileKey)) {
                AppLogger.tag("Typeface").error("远端资源无更新:" + trim);

            } else {
                // Creates font/<version> under filesDir before the download, so the downloader can
                // write the nested file.
                File file = new File(task.instance.getFilesDir(), fileKey).getParentFile();
                if (file != null && !file.exists()) {
                    file.mkdirs();
                }
                DuDownloader.download(
                    trim3,
                    task.instance.getFilesDir(),
                    fileKey, false,
                    new FontDownloadListener(trim, fileKey));
            }
        }
    }

    @Override
    @NonNull
    public String[] executeProcess() {
        // Lists only the main process for this task.
        return new String[]{"com.melnetec.seller"};
    }

    @Override
    public void onTaskRun(@NonNull String processName) {
        try {
            // TypefaceLoader must have its context and listener set before ConfigCenter can
            // deliver values that lead to downloads.
            TypefaceLoader.appContext = instance.getApplicationContext();
            TypefaceLoader.listener = new TypefaceErrorCallback();
            ConfigModule listener = new FontSettingsListener(this);

            ConfigCenter.registerModule(listener);
        } catch (Throwable th) {
            // Setup errors are logged and reported but not rethrown.
            AppLogger.tag("Typeface").wtf("", th);
            BM.app().e("fontLoadError", th);
        }
    }

}
