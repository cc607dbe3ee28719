/*
 * Adds a directory to the places a class loader searches for native libraries, by reading and
 * rewriting fields of its pathList object through reflection. install chooses the approach from
 * Build.VERSION.SDK_INT and falls back step by step. On 25 and up it tries injectNativeLibraryDirs
 * with the one-argument builder, then with the three-argument builder, then installV14. On 23 and
 * 24 it starts at the three-argument builder, and below 23 it uses installV14 alone. If the last
 * attempt throws, install reports a REFLECT_ERROR track holding the directory path and the error
 * message, and returns false. install is static synchronized, so two calls to it never run at the
 * same time.
 */
package app.patch.classloader;

import android.os.Build;

import app.reflect.Logger2;
import app.reflect.ReflectUtils2;
import app.report.FenririaTrack;
import app.report.FenririaTrackData;

import com.torveria.duapp.libs.fenriria.track.ModuleId;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ClassLoaderInjector {

    /**
     * Prepends extractDir to the loader's native library directories unless an entry with the same
     * absolute path is already there. It then appends the system directories, rebuilds the path
     * elements from that list and stores them in nativeLibraryPathElements. A missing field or
     * method, or a failed invoke, throws to the caller.
     */
    public static void injectNativeLibraryDirs(
            ClassLoader classLoader,
            File extractDir,
            boolean isNewVersion
    ) throws Throwable {

        String version = isNewVersion ? "V25" : "V23";
        Logger2.info(version + " install");

        // classLoader.pathList
        Field pathListField = ReflectUtils2.findField(classLoader, "pathList");
        Object pathListObj = pathListField.get(classLoader);

        // dexPathList.nativeLibraryDirectories
        Field dirsField = ReflectUtils2.findField(pathListObj, "nativeLibraryDirectories");
        List<File> libDirs = (List<File>) dirsField.get(pathListObj);

        // When the field held a list, the insert and addAll below change that list in place. A
        // null field gets a fresh list that is only used to build the elements and is never
        // written back.
        if (libDirs == null) {
            libDirs = new ArrayList<>(2);
        }

        // 是否已经包含 extractDir
        boolean exists = false;
        for (File dir : libDirs) {
            String absoluteFile = dir.getAbsolutePath();
            if (dir.getAbsolutePath().equals(extractDir.getAbsolutePath())) {
                exists = true;
                break;
            }
        }

        if (!exists) {
            extractDir.getAbsolutePath();
            // Index 0 puts the directory first in the list the elements are built from, ahead of
            // the existing app and system entries.
            libDirs.add(0, extractDir);
        }

        // 系统 native 库目录
        Field sysDirsField = ReflectUtils2.findField(pathListObj, "systemNativeLibraryDirectories");
        List<File> systemDirs = (List<File>) sysDirsField.get(pathListObj);

        if (systemDirs == null) {
            systemDirs = new ArrayList<>(2);
        }

        systemDirs.size();
        // The builder receives app directories followed by system directories, e.g. [extractDir,
        // appDir, sysDir].
        libDirs.addAll(systemDirs);

        for (File dir : libDirs) {
            dir.getAbsolutePath();
        }

        // 不同版本方法签名不同
        Object[] makeElements;
        // Only parameter types are passed to findMethod. The newer form takes one List; the older
        // form takes a List, a File and a List, and is called with null and an empty list.
        if (isNewVersion) {
            makeElements = (Object[]) ReflectUtils2
                    .findMethod(pathListObj, List.class)
                    .invoke(pathListObj, libDirs);

        } else {
            makeElements = (Object[]) ReflectUtils2
                    .findMethod(pathListObj, List.class, File.class, List.class)
                    .invoke(pathListObj, libDirs, null, new ArrayList<>());
        }

        // nativeLibraryPathElements.
        Field pathElementsField = ReflectUtils2.findField(pathListObj, "nativeLibraryPathElements");
        pathElementsField.setAccessible(true);
        pathElementsField.set(pathListObj, makeElements);
    }


    public static synchronized boolean install(ClassLoader loader, File libDir) {

        if (loader == null || libDir == null) {
            Logger2.info("classloader is null");
            return false;
        }

        int version = Build.VERSION.SDK_INT;

        // Each level runs only after the one before it throws, and the first success returns true.
        // For example, on SDK 24 this branch is skipped and the chain starts at the false-flag
        // call.
        if (version >= 25) {
            // Android 7.1+
            Logger2.info("enter 7.1");

            try {
                injectNativeLibraryDirs(loader, libDir, true);
                Logger2.info("V25 insert success");
                return true;
            } catch (Throwable t25) {
                Logger2.info("V25 fail: " + t25.getLocalizedMessage());

                try {
                    injectNativeLibraryDirs(loader, libDir, false);
                    Logger2.info("V23 insert success");
                    return true;
                } catch (Throwable t23) {
                    Logger2.info("V23 fail: " + t23.getLocalizedMessage());

                    try {
                        installV14(loader, libDir);
                        Logger2.info("V14 insert success");
                        return true;
                    } catch (Throwable throwable) {
                        String msg = "V14 load " + libDir.getAbsolutePath() + " fail. " + throwable.getMessage();


                        FenririaTrackData data = new FenririaTrackData(ModuleId.REFLECT_ERROR);

                        data.detail = msg;
                        FenririaTrack.reportModuleTrack(data);
                        return false;
                    }
                }
            }

        } else if (version >= 23) {
            // Android 6.x
            Logger2.info("enter 6.0");

            try {
                injectNativeLibraryDirs(loader, libDir, false);
                return true;
            } catch (Throwable t23) {
                t23.printStackTrace();
                Logger2.info("V23 fail: " + t23.getLocalizedMessage());

                try {
                    installV14(loader, libDir);
                    return true;
                } catch (Throwable throwable) {
                    String msg = "load " + libDir.getAbsolutePath() + " fail. " + throwable.getMessage();

                    FenririaTrackData data = new FenririaTrackData(ModuleId.REFLECT_ERROR);
                    data.detail = msg;
                    FenririaTrack.reportModuleTrack(data);
                    return false;
                }
            }

        } else {
            // Android 4.x ~ 5.x
            Logger2.info("enter 5.0");

            try {
                installV14(loader, libDir);
                return true;
            } catch (Throwable throwable) {
                String msg = "load " + libDir.getAbsolutePath() + " fail. " + throwable.getMessage();

                FenririaTrackData data = new FenririaTrackData(ModuleId.REFLECT_ERROR);
                data.detail = msg;
                FenririaTrack.reportModuleTrack(data);
                return false;
            }
        }
    }

    /**
     * 直接将 so 目录插到 native library 数组首部
     * <p>
     * V14 / 5.x
     */
    public static void installV14(ClassLoader classLoader, File libDir) throws Throwable {

        Logger2.info("V14 install");

        // dexPathList
        Field pathListField = ReflectUtils2.findField(classLoader, "pathList");
        Object dexPathList = pathListField.get(classLoader);

        File[] extraLibs = {libDir};

        // nativeLibraryDirectories
        Field field = ReflectUtils2.findField(dexPathList, "nativeLibraryDirectories");

        // Here nativeLibraryDirectories must be an array. If it holds a List, the cast throws, and
        // install catches that like any other failure.
        Object[] oldLibs = (Object[]) field.get(dexPathList);

        // new array
        Object[] newLibs = (Object[]) Array.newInstance(oldLibs.getClass().getComponentType(), oldLibs.length + 1);

        // copy
        System.arraycopy(extraLibs, 0, newLibs, 0, 1);
        // The result is the new directory followed by the old ones, e.g. [A, B] becomes [libDir,
        // A, B]. There is no duplicate check, so each call adds one more entry.
        System.arraycopy(oldLibs, 0, newLibs, 1, oldLibs.length);

        // The field is pointed at the new array; the old array itself is left unchanged.
        field.set(dexPathList, newLibs);
    }
}
