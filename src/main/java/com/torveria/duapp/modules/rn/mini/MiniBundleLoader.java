/*
 * Loads the JavaScript bundle of every queued mini key into a React Native instance while holding
 * the host's lock. For each key it resolves the expected index bundle path. If that file is
 * missing, it tries an index.jsbundle inside the first entry of the parent directory whose name
 * starts with "version", and reports whether this recovery worked. After every key has loaded, the
 * queued keys move to the host's loaded set and the queue is emptied.
 */
package com.torveria.duapp.modules.rn.mini;

import android.text.TextUtils;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.torveria.duapp.modules.rn.models.MiniKey;
import com.torveria.duapp.modules.rn.utils.FileUtils;
import com.torveria.duapp.modules.rn.utils.MiniFileUtils;
import com.torveria.duapp.modules.rn.utils.MiniLog;
import com.torveria.duapp.modules.rn.utils.MiniReporter;
import com.torveria.duapp.modules.rn.utils.TimeRecorder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiniBundleLoader extends JSBundleLoader {
    public final MiniReactNativeHost host;

    public MiniBundleLoader(MiniReactNativeHost host) {
        this.host = host;
    }

    @Override
    @Nullable
    public final String loadScript(@NotNull JSBundleLoaderDelegate delegate) throws FileNotFoundException {
        // The whole read, load and clear of host.miniKeys happens under host.lock, so no code that
        // locks the same object sees a half-processed queue.
        synchronized (host.lock) {
            host.jsBundleLoader = delegate;
            TimeRecorder.start("loadScript");
            for (MiniKey miniKey : host.miniKeys) {
                String jsBundle = MiniFileUtils.INSTANCE.getIndexBundlePath(miniKey);
                MiniLog.verbose("MiniReactNativeHost", "loadMiniJsBundle jsBundle:" + jsBundle + ", exists: " + FileUtils.isExistingFile(jsBundle));
                if (!FileUtils.isExistingFile(jsBundle) && !FileUtils.isExistingFile(jsBundle)) {
                    miniKey.isBuz();
                    String versionDir = MiniFileUtils.getVersionDir(miniKey);
                    // A null parent is replaced with an empty File, so the isDirectory check below
                    // needs no separate null branch.
                    File parentFile = new File(versionDir).getParentFile();
                    String firstChildPath = "";
                    if (parentFile == null) {
                        parentFile = new File("");
                    }
                    // Look for a bundle inside the first "version" directory next to the expected one
                    String fixedBundle;
                    if (parentFile.isDirectory()) {
                        String path = null;
                        File[] files = parentFile.listFiles();
                        if (files != null) {
                            // File.listFiles gives no ordering guarantee, so "first" is whatever
                            // entry the file system lists first; a null or empty listing leaves
                            // firstChildPath empty and keeps the original path.
                            File file = ArraysKt.firstOrNull(files);
                            if (file != null) {
                                path = file.getAbsolutePath();
                            }
                        }
                        if (path != null) {
                            firstChildPath = path;
                        }
                        if (!TextUtils.isEmpty(firstChildPath)) {
                            File file = new File(firstChildPath);
                            // Example: a first child at /m/a/version2 that is a directory gives
                            // /m/a/version2/index.jsbundle. A first child that is a plain file, or
                            // whose name does not start with "version", keeps the original path.
                            if (file.exists() && file.isDirectory() && new File(firstChildPath).getName().startsWith("version")) {
                                fixedBundle = FileUtils.joinPath(firstChildPath, "index.jsbundle");
                            } else {
                                fixedBundle = jsBundle;
                            }
                        } else {
                            fixedBundle = jsBundle;
                        }
                    } else {
                        fixedBundle = jsBundle;
                    }
                    // The report carries the expected path, not the substituted one; "fixed" is 0
                    // when recovery failed and 1 when it succeeded.
                    Map map = new LinkedHashMap<>();
                    map.put("miniId", miniKey.toString());
                    map.put("miniVersion", miniKey.getMiniVersion());
                    map.put("bundleVersion", miniKey.getVersion());
                    map.put("bundlePath", jsBundle);
                    map.put("oldProcess", "1");
                    if (!FileUtils.isExistingFile(fixedBundle)) {
                        map.put("fixed", "0");
                        MiniReporter.report("rn_package_fixed", map, 16);
                        // Throwing leaves the loop, so later keys are not loaded and the queue is
                        // neither cleared nor copied to loadedKeys; the synchronized block still
                        // releases the lock.
                        throw new FileNotFoundException("loadMiniJsBundle:" + miniKey + ", jsBundlePath: " + jsBundle);
                    }
                    map.put("fixed", "1");
                    MiniReporter.report("rn_package_fixed", map, 16);
                    jsBundle = fixedBundle;
                }

                TimeRecorder.start("loadScriptFromFile:" + jsBundle);
                // The same path is passed as both file name and source URL; false asks the
                // delegate not to load synchronously.
                delegate.loadScriptFromFile(jsBundle, jsBundle, false);
                TimeRecorder.stop("loadScriptFromFile:" + jsBundle);

            }

            // Keys move only after the loop finishes without a throw, so loadedKeys never holds a
            // key whose load failed.
            host.loadedKeys.addAll(host.miniKeys);
            host.miniKeys.clear();
            TimeRecorder.stop("loadScript");
            Unit unit = Unit.INSTANCE;
            return null;
        }
    }
}
