/*
 * Gathers the non-empty files in a source directory, copies them into a temporary directory, zips
 * that directory into a file named by timestamp, and assembles an upload-token request. Every
 * failed check throws FenbeTorException, so the first failing step ends the run. The raw directory
 * size, the zip size and a start time go into the command's trace. The zip path goes into the
 * command only after the size check passes. The caller must pass a command whose trace is set.
 */
package fenbetor;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ZipUtils;
import com.torveria.duapp.libs.filescollect.FenbeTorException;
import com.torveria.duapp.libs.filescollect.uploader.FileUploader;
import com.torveria.duapp.libs.filescollect.uploader.UploadClient;

import app.file.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class FileCollector {

    /** Keeps directories and the files that hold data; empty files are left out of the collection. */
    private static final FileFilter NON_EMPTY = file -> file.isDirectory() || file.length() > 0;

    /**
     * 采集流程：检查并复制原始文件，压缩后组装上传请求
     */
    public static void collectAndUpload(FenbeTorCommand command) throws Exception {

        //1. 检查原始文件目录
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(com.blankj.utilcode.util.FileUtils.getFileByPath((String) null))) {
            // When the source directory is absent, the run fails before any file is touched.
            throw new FenbeTorException("null, 文件目录不存在");
        }

        //2. 检查原始文件，过滤空文件
        ArrayList<File> rowFiles = new ArrayList<>(com.blankj.utilcode.util.FileUtils.listFilesInDirWithFilter(com.blankj.utilcode.util.FileUtils.getFileByPath((String) null), NON_EMPTY, false));
        // This size covers the whole directory on disk, including the empty files the filter left
        // out. It is stored in the trace before the empty check, so a run that fails there still
        // reports it.
        long rowDirSize = com.blankj.utilcode.util.FileUtils.getLength((String) null);
        FenbeTorTrace trace = command.trace;
        trace.rowDirSize = rowDirSize;

        if (rowFiles.isEmpty()) {
            throw new FenbeTorException("原始文件目录为空 null");
        }

        //3. 检查原始文件目录大小
        //限制采集文件总量
        if (rowDirSize > 1073741824L) {
            // 1073741824 is 1024 × 1024 × 1024 bytes, which is 1 GiB. The test uses >, so a
            // directory of exactly 1 GiB passes.
            throw new FenbeTorException("原始文件大小" + rowDirSize + "超过限定大小1073741824");
        }

        //4. 清理临时文件目录、压缩文件目录
        com.blankj.utilcode.util.FileUtils.delete((String) null);
        // Both directories are cleared before copying, so leftovers from an earlier run are not
        // packed into this zip.
        com.blankj.utilcode.util.FileUtils.delete((String) null);


        //创建zip 文件路径
        //例如 2022-09-02_10-13-12.zip
        String zipFileName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US)
                .format(new Date()) + ".zip";

        // Names have one-second resolution. Two runs in the same second get the same name, and
        // step 6 deletes the older zip before creating the new one.
        String targetZipFile = "null" + File.separator + zipFileName;

        //5. 复制非空文件到临时目录，记录被丢弃的文件
        StringBuilder emptyFileLog = new StringBuilder();
        for (File rowFile : rowFiles) {
            // File.lastModified returns 0 when the file no longer exists or cannot be read, so
            // only files still present are copied. The -1 default covers a null entry.
            long lastModified = rowFile != null ? rowFile.lastModified() : -1;
            if (lastModified > 0) {
                //复制原始文件到临时文件，用于压缩
                File targetFile = new File("null" + File.separator + rowFile.getName());

                if (rowFile.isDirectory()) {
                    // FileUtils.copy handles a directory by copying its contents recursively, so
                    // directories and plain files both land under the temporary directory by their
                    // own name.
                    com.blankj.utilcode.util.FileUtils.copy(rowFile, targetFile);
                } else {
                    com.blankj.utilcode.util.FileUtils.copy(rowFile, targetFile);
                }
            } else {
                //取路径中的文件名
                String fileName = "";
                if (rowFile != null) {
                    String absolutePath = rowFile.getAbsolutePath();
                    if (!StringUtils.isSpace(absolutePath)) {
                        int lastIndexOf = absolutePath.lastIndexOf(File.separator);
                        // For example, /data/logs/a.txt gives a.txt. A path with no separator is
                        // used whole.
                        fileName = lastIndexOf != -1 ? absolutePath.substring(lastIndexOf + 1) : absolutePath;
                    }
                }
                //空文件 丢弃
                emptyFileLog.append("文件")
                        .append(fileName)
                        .append(" 最后修改时间 ")
                        .append(lastModified)
                        .append(" 小于0 丢弃")
                        .append("\n");
            }
        }

        ArrayList<File> files = new ArrayList<>(com.blankj.utilcode.util.FileUtils.listFilesInDirWithFilter(com.blankj.utilcode.util.FileUtils.getFileByPath((String) null), NON_EMPTY, false));
        if (files.isEmpty()) {
            // The temporary directory is listed again with the same filter. An empty result means
            // nothing usable was copied, and the exception message carries the log of dropped
            // files.
            throw new FenbeTorException("空文件\n" + emptyFileLog);
        }


        //6. 压缩文件 tempDir -> zip file
        try {
            File zipFile = com.blankj.utilcode.util.FileUtils.getFileByPath(targetZipFile);
            // The file is created only when no old file exists or the old one was deleted, and the
            // parent directory exists or is created. A createNewFile failure is only printed and does not stop the
            // run.
            if (zipFile != null && (!zipFile.exists() || FileUtils.deleteFile(zipFile))
                    && com.blankj.utilcode.util.FileUtils.createOrExistsDir(zipFile.getParentFile())) {
                try {
                    zipFile.createNewFile();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }

            // The temporary directory is zipped into the target file, and the temporary copy is
            // deleted afterwards.
            ZipUtils.zipFile(com.blankj.utilcode.util.FileUtils.getFileByPath((String) null), com.blankj.utilcode.util.FileUtils.getFileByPath(targetZipFile));
            //删除临时目录
            com.blankj.utilcode.util.FileUtils.delete((String) null);

        } catch (IOException ioException) {
            // An IOException from zipping becomes a FenbeTorException whose message is the full
            // stack trace.
            throw new FenbeTorException(Log.getStackTraceString(ioException));
        }

        //7. 检查压缩文件是否存在
        File zipFile0 = com.blankj.utilcode.util.FileUtils.getFileByPath(targetZipFile);
        if (zipFile0 == null) {
            throw new FenbeTorException("压缩文件不存在 " + targetZipFile);
        }

        //Android 10 以下文件不存在即失败，以上再通过 ContentResolver 确认
        if (!zipFile0.exists()) {
            if (Build.VERSION.SDK_INT < 29) {
                throw new FenbeTorException("压缩文件不存在 " + targetZipFile);
            }
            Uri fileUri = null;
            try {
                // On API 29 and above, the path is parsed as a URI and opened read-only through
                // the app's ContentResolver. A null descriptor and FileNotFoundException both
                // count as a missing zip. A descriptor that does open is closed at once, since it
                // only serves to prove the zip exists.
                fileUri = Uri.parse(targetZipFile);
                AssetFileDescriptor fileDescriptor =
                        Utils.getApp().getContentResolver().openAssetFileDescriptor(fileUri, "r");
                if (fileDescriptor == null) {
                    throw new FenbeTorException("压缩文件不存在 " + targetZipFile);
                }
                try {
                    fileDescriptor.close();
                } catch (IOException ignored) {
                }
            } catch (FileNotFoundException notFound) {
                throw new FenbeTorException("压缩文件不存在 " + targetZipFile);
            }
        }

        // This is the zip file's length in bytes, read through its path.
        long zipDirSize = com.blankj.utilcode.util.FileUtils.getLength(targetZipFile);

        trace.zipDirSize = zipDirSize;

        //8. 检查压缩文件大小，超出限制，不允许上报
        if (zipDirSize > 104857600L) {
            // 104857600 = 100 × 1024 × 1024 bytes, which is 100 MiB. The oversized zip is deleted
            // before the exception is thrown.
            String errorReason = "压缩文件大小" + zipDirSize + "超过限定大小104857600";
            com.blankj.utilcode.util.FileUtils.delete(targetZipFile);
            throw new FenbeTorException(errorReason);
        }

        // The path is stored only after every check has passed, so a run that fails leaves
        // targetZipFile unchanged.
        command.targetZipFile = targetZipFile;

        //9. 组装获取上传凭证的请求
        Object mediaType = FileUploader.MEDIA_TYPE_JSON;
        // startTime is taken when the token request is assembled.
        trace.startTime = System.currentTimeMillis();
        // Android's JSONObject.put with a null value removes that key, so the body carries only
        // the three fixed fields, for example {"taskId":0,"symbolType":0,"uploadType":0}.
        JSONObject params = new JSONObject();
        params.put("taskId", 0L);
        params.put("userSymbol", null);
        params.put("symbolType", 0);
        params.put("uploaderName", null);
        params.put("uploadType", 0);
        params.put("appKey", null);
        // The JSON text is sent as the body, tagged with the uploader's JSON media type.
        RequestBody body = RequestBody.create(FileUploader.MEDIA_TYPE_JSON, params.toString());
        UploadClient.getInstance();
        // This is a POST to the log-token endpoint carrying that body.
        new Request.Builder().url("nullapi/v1/app/wireless-platform/log/token").post(body).build();
        UploadClient.getInstance();
        //此处总是抛出 NullPointerException
        throw null;
    }
}
