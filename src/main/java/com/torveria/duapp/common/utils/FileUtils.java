/*
 * Size helpers for files and directories, plus reading a whole asset as text. The asset read does
 * not call AssetManager.open directly. It builds a join point from the static part made in the
 * static block and runs the open through AssetOpenClosure, so the call passes through the AspectJ
 * around-closure machinery.
 */
package com.torveria.duapp.common.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import aop.JoinPointFactory;
import org.aspectj.lang.JoinPoint;

import com.torveria.duapp.common.base.BaseApplication;

import java.io.File;
import java.io.InputStream;

public final class FileUtils {
    /**
     * Describes the AssetManager.open(String) call site; built once at class load and reused by
     * every readAssetText call.
     */
    public static final JoinPoint.StaticPart assetOpenJoinPoint;

    static {
        JoinPointFactory joinPointFactory = new JoinPointFactory(FileUtils.class, "FileUtils.java");
        assetOpenJoinPoint = joinPointFactory.makeStaticPart("method-call", joinPointFactory.makeMethodSignature("1", "open", "android.content.res.AssetManager", "java.lang.String", "fileName", "java.io.IOException", "java.io.InputStream"));
        joinPointFactory.makeStaticPart("method-call", joinPointFactory.makeMethodSignature("1", "open", "android.content.res.AssetManager", "java.lang.String", "fileName", "java.io.IOException", "java.io.InputStream"));
    }

    /**
     * Adds the lengths of all regular files below the directory, recursing into subdirectories.
     * For example, a folder holding a 10-byte file and a subfolder with a 5-byte file gives 15. A
     * missing path or a plain file gives 0.
     */
    public static long getFolderSize(File file) {
        long j = 0;
        if (!file.exists() || !file.isDirectory()) {
            return 0;
        }
        File[] listFiles = file.listFiles();
        // listFiles returns null on an I/O error or denied access, so such a directory counts as 0
        // bytes.
        if (listFiles != null && listFiles.length > 0) {
            for (File file2 : listFiles) {
                j += file2.isDirectory() ? getFolderSize(file2) : file2.length();
            }
        }
        return j;
    }

    /**
     * Returns 0 for a null or empty path, the recursive size for a directory, and the length for a
     * file. It returns -1 when the path is neither, such as when it does not exist. An empty
     * directory also yields 0.
     */
    public static long getPathSize(String str) {
        long folderSize;
        File file = TextUtils.isEmpty(str) ? null : new File(str);
        if (file == null) {
            return 0;
        }
        if (file.isDirectory()) {
            folderSize = getFolderSize(file);
        } else if (file.exists() && file.isFile()) {
            folderSize = file.length();
        } else {
            return -1;
        }
        return folderSize;
    }

    public static String readAssetText(BaseApplication baseApplication, String str) {
        try {
            String str2;
            try {
                AssetManager assets = baseApplication.getResources().getAssets();
                JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(assetOpenJoinPoint, null, assets, str);
                Object[] objArr = {assets, str, joinPoint};
                // The woven call: the asset is opened through its join point (no advice is woven in here).
                InputStream inputStream = (InputStream) new AssetOpenClosure(objArr).linkClosureAndJoinPoint(16).proceed();
                // The buffer is sized from available() and filled by a single read, and those
                // bytes are decoded as UTF-8.
                byte[] bArr = new byte[inputStream.available()];
                inputStream.read(bArr);
                str2 = new String(bArr, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                str2 = "";
            }
            return str2;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows throwables from the around advice without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
