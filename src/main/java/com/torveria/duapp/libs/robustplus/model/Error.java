/*
 * Keeps per-patch failure counters (install, runtime, validate) in a small JSON file named
 * versionDir/fullVersion.error. record reads the current counts through tryCreate, adds one to the
 * counter chosen by errorId and writes the result back; valid() tells whether every counter is
 * still within its limit. readFile, record and write synchronize on the class, so concurrent
 * record calls in one process do not interleave their read-modify-write.
 */
package com.torveria.duapp.libs.robustplus.model;

import app.robust.monitor.RobustLog;

import com.torveria.duapp.libs.robustplus.helper.FilePaths;

import fileio.FileTextIo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Error {
    /**
     * Highest allowed counts: one runtime error, two install errors and two validation errors;
     * valid() compares with <=.
     */
    private static int LIMIT_RUNTIME = 1;
    private static int LIMIT_INSTALL = 2;
    private static int LIMIT_VALIDATE = 2;

    private static String key_runtime = "runtime";
    private static String key_install = "install";
    private static String key_validate = "validate";

    private File file;
    private int runtimeCount;
    private int installCount;
    private int validateCount;

    private Error() {

    }

    /**
     * Adds one to a single counter and returns all three as JSON: errorId 3 is validation, 2
     * runtime, 1 install, and any other id writes the counts unchanged. E.g. (1, 0, 1, 2) gives
     * validate 0, runtime 1, install 3.
     */
    private static String getWritableString(int errorId, int validateCount, int runCount, int installCount) {
        // 1: 安装错误，2: 运行时错误，3: 校验错误
        switch (errorId) {
            case 3:
                validateCount = validateCount + 1;
                break;
            case 2:
                runCount = runCount + 1;
                break;
            case 1:
                installCount = installCount + 1;
                break;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(key_validate, validateCount);
            jsonObject.put(key_runtime, runCount);
            jsonObject.put(key_install, installCount);
        } catch (JSONException e) {
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    private static synchronized Error readFile(String path)  {
        File file = new File(path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        String text = FileTextIo.read(path);
        try {
            JSONObject jsonObject = new JSONObject(text);
            // getInt throws when a key is missing or not numeric; the file is then deleted and
            // null returned, so the next record starts from zero.
            int installCount = jsonObject.getInt(key_install);
            int runCount = jsonObject.getInt(key_runtime);
            int validateCount = jsonObject.getInt(key_validate);

            Error error = new Error();
            error.setInstallCount(installCount);
            error.setValidateCount(validateCount);
            error.setRuntimeCount(runCount);
            return error;
        } catch (JSONException e) {
            RobustLog.logMessage(e.getLocalizedMessage());
            e.printStackTrace();
            file.delete();
            return null;
        }
    }

    public static synchronized void record(int errorId, String patchFullVersion) {
        String fullPath = FilePaths.getVersionDir() + File.separator + patchFullVersion
                + ".error";
        Error error;
        // A missing or unreadable record counts as all zeros; the arguments go in the order
        // validate, runtime, install to match getWritableString.
        String readied = (error = tryCreate(fullPath)) == null ?
                getWritableString(errorId, 0, 0, 0)
                : getWritableString(errorId, error.getValidateCount(),
                error.getRuntimeCount(), error.getInstallCount());
        RobustLog.log("ready to write: " + readied);
        write(fullPath, readied);
    }

    public static Error tryCreate(final String errorPath) {
        // Only existing regular files ending in .error are read; a directory at that path is
        // deleted.
        if (null == errorPath) return null;
        if (!errorPath.endsWith(".error")) return null;
        File file = new File(errorPath);
        if (!file.exists()) return null;
        if (file.isDirectory()) {
            file.delete();
            return null;
        }
        Error error = readFile(errorPath);
        if (null == error) return null;
        error.setFile(file);
        return error;
    }

    private static synchronized void write(String path, String content) {
        File file = new File(path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        FileTextIo.write(content, path);
    }

    public File getFile() {
        return file;
    }

    public int getInstallCount() {
        return installCount;
    }

    public int getRuntimeCount() {
        return runtimeCount;
    }

    public int getValidateCount() {
        return validateCount;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setInstallCount(int installCount) {
        this.installCount = installCount;
    }

    public void setRuntimeCount(int runtimeCount) {
        this.runtimeCount = runtimeCount;
    }

    public void setValidateCount(int validateCount) {
        this.validateCount = validateCount;
    }

    @Override
    public String toString() {
        return "Error{" +
                "installCount=" + installCount +
                ", runtimeCount=" + runtimeCount +
                ", validateCount=" + validateCount +
                '}';
    }

    /**
     * E.g. an install count of 3 gives false because LIMIT_INSTALL is 2, while install 2, runtime
     * 1, validate 0 is still valid.
     */
    public boolean valid() {
        return getRuntimeCount() <= LIMIT_RUNTIME
                && getInstallCount() <= LIMIT_INSTALL
                && getValidateCount() <= LIMIT_VALIDATE;
    }
}
