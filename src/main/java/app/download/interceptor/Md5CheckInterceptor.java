/*
 * Runs the download chain's fetch and then checks the finished file's integrity. Once no output
 * streams remain open and the output manager is not flagged completed, the md5 and crc64 values
 * from the response headers (held in chain.md5Info) go into the static maps and database of
 * Md5CacheManager. The file on disk is then hashed and compared with those values. On a mismatch
 * the cache entries and the local file are removed and MD5ErrorException is thrown. Otherwise the
 * fetch's content length is returned unchanged.
 */
package app.download.interceptor;

import android.app.Application;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import chain.DownloadChain;
import util.checksum.Crc64Checksum;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.torveria.duapp.libs.downloader.exception.MD5ErrorException;
import core.DownloadConfig;
import com.liulishuo.okdownload.DownloadTask;
import log.DownloadLogger;
import app.download3.DeleteMd5Task;
import app.download3.InsertMd5Task;
import app.download3.Md5CacheManager;
import app.download3.Md5Config;
import app.download3.Md5TaskInfo;
import output.OutputStreamManager;
import app.downloader.DownloadFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.security.MessageDigest;

/**
 * Fetch interceptor with no instance state. Everything it reads or writes lives on the chain, in
 * Md5Config flags or in the static members of Md5CacheManager.
 */
public final class Md5CheckInterceptor implements FetchInterceptor {

    private static final String TAG = "Md5CheckInterceptor";

    /**
     * 在所有输出流都归档（getOutputStreamMapSize() == 0）后，对下载的文件进行 md5 / crc64 校验，
     * 校验失败时删除缓存记录和本地文件并抛出 MD5ErrorException
     */
    @Override
    public long interceptFetch(DownloadChain chain) throws IOException {
        //先完成 fetch，再进行校验
        long contentLength = chain.fetch();

        // Debug-only logging. The map size is read under outputStream.lock so the logged value is
        // consistent with threads that may be adding or removing streams at the same time.
        if (DownloadConfig.debug) {
            OutputStreamManager outputStream = chain.store.getOutputStream();
            int size;
            synchronized (outputStream.lock) {
                size = outputStream.outputStreamMap.size();
            }
            DownloadLogger.debug(TAG, "chain.getOutputStream().getOutputStreamMapSize()" + size);
        }
        // A chain that still sees open streams, or finds the output marked completed, skips both
        // the cache write and the check and just returns the fetched length.
        if (chain.store.getOutputStream().getOutputStreamMapSize() == 0 && !chain.store.getOutputStream().completed) {
            Md5TaskInfo mi = chain.md5Info;
            // Both URLs must be non-empty to continue. Otherwise the else branch at the end throws
            // MD5ErrorException even though the fetch itself succeeded.
            if (!TextUtils.isEmpty(mi.taskUrl) && !TextUtils.isEmpty(mi.realUrl)) {
                if (DownloadConfig.debug) {
                    DownloadLogger.debug(TAG, mi.toString());
                }

                //任务开关开启时，将 md5 / crc64 写入缓存
                if (chain.task.settings.isEnabled()) {
                    // First phase: remember the header checksums for this URL, in memory and in
                    // the database.
                    String taskUrl = mi.taskUrl;
                    String headMd5 = mi.md5;
                    String headCrc64 = mi.crc64;
                    String realUrl;
                    if (TextUtils.isEmpty(mi.realUrl)) {
                        realUrl = "";
                    } else {
                        realUrl = mi.realUrl;
                    }
                    Application application = Md5CacheManager.application;
                    // With neither an md5 nor a crc64 header there is nothing to store, so the
                    // task is only logged.
                    if (TextUtils.isEmpty(headMd5) && TextUtils.isEmpty(headCrc64)) {
                        DownloadLogger.info("DownloadMd5DbHelper", "head 头中没有 md5 或者 crc64 信息" + taskUrl + "不加入校验");
                    } else {
                        // Because && binds tighter than ||, a URL is cached when it has no
                        // x-oss-process marker and isResizedUrl is false, or, whatever the URL,
                        // when enableCrc64Check is on and a crc64 header exists. Example: a URL
                        // containing x-oss-process with a crc64 header is cached only if
                        // enableCrc64Check is true.
                        String utilsTag = DownloadFileUtils.TAG;
                        //裁剪过的图片 url 只有在开启 crc64 校验且有 crc64 时才加入校验
                        if ((taskUrl == null || !taskUrl.contains("x-oss-process")) && !DownloadFileUtils.isResizedUrl(taskUrl)
                                || Md5Config.enableCrc64Check && !TextUtils.isEmpty(headCrc64)) {
                            // The header md5 is decoded against realUrl when one is present,
                            // otherwise against taskUrl.
                            String newMd5 = DownloadFileUtils.decodeUrlIfEncoded(headMd5, TextUtils.isEmpty(realUrl) ? taskUrl : realUrl);
                            String decodedUrl = URLDecoder.decode(taskUrl);
                            if (decodedUrl == null) {
                                decodedUrl = "";
                            }
                            // The key is built from the URL-decoded taskUrl. The failure cleanup
                            // further down derives its key the same way, so it removes exactly
                            // this entry.
                            String key = Md5CacheManager.toCacheKey(decodedUrl);
                            String oldMd5;
                            // Map.put returns the previous value, which is used below to tell
                            // whether anything changed. An empty md5 leaves the map untouched.
                            if (!TextUtils.isEmpty(newMd5)) {
                                oldMd5 = Md5CacheManager.md5Map.put(key, newMd5);
                            } else {
                                oldMd5 = null;
                            }
                            String oldCrc64;
                            // crc64 is stored only while crc64Enabled is on. Otherwise oldCrc64
                            // stays null.
                            if (Md5Config.crc64Enabled && !TextUtils.isEmpty(headCrc64)) {
                                oldCrc64 = Md5CacheManager.crc64Map.put(key, headCrc64);
                            } else {
                                oldCrc64 = null;
                            }
                            // The database write is skipped when the in-memory entry already held
                            // the same values. With crc64Enabled both md5 and crc64 must match;
                            // without it only md5 must. Example: md5Map held "abc", newMd5 is
                            // "abc" and crc64Enabled is false, so nothing is written. With
                            // crc64Enabled and no crc64 header, oldCrc64 is null and the write
                            // always happens.
                            if (Md5Config.crc64Enabled && oldMd5 != null && oldMd5.equals(newMd5)
                                    && oldCrc64 != null && oldCrc64.equals(headCrc64)) {
                                DownloadLogger.info("DownloadMd5DbHelper", "相同值，不更新" + taskUrl + " md5:" + headMd5
                                        + " crc64:" + headCrc64 + " realRequestUrl:" + realUrl);
                            } else if (!Md5Config.crc64Enabled && oldMd5 != null && oldMd5.equals(newMd5)) {
                                DownloadLogger.info("DownloadMd5DbHelper", "相同值，不更新");
                            } else if (!DownloadFileUtils.isMainThread()) {
                                Md5CacheManager.insertOrUpdateMd5InDb(decodedUrl, newMd5, headCrc64, realUrl);
                            } else {
                                Md5CacheManager.executor.execute(new InsertMd5Task(decodedUrl, newMd5, headCrc64, realUrl));
                            }
                        } else {
                            DownloadLogger.info("DownloadMd5DbHelper", "图片裁剪url:" + taskUrl + "不加入校验");
                        }
                    }
                }

                //任务开关开启时进行 md5 / crc64 校验
                if (chain.task.settings.isEnabled()) {
                    // Second phase: verify the file. The check uses chain.task.url, while the
                    // cache write above used md5Info.taskUrl.
                    String url = chain.task.url;

                    /**
                     * 裁剪过的图片（例如带 x-oss-process 参数的 url）与记录的原始 md5 不一致，
                     * 只有开启 crc64 校验时才进行校验
                     */
                    boolean resultByFeatureApi;
                    // Decides whether to verify at all. No check runs when enableMd5Cache is off.
                    // A plain URL is always checked. A resized or x-oss-process URL is checked
                    // only when enableCrc64Check is also on.
                    if (Md5Config.enableMd5Cache) {
                        String utilsTag = DownloadFileUtils.TAG;
                        if ((url == null || !url.contains("x-oss-process")) && !DownloadFileUtils.isResizedUrl(url)) {
                            resultByFeatureApi = Md5Config.enableMd5Cache;
                        } else if (Md5Config.enableMd5Cache && Md5Config.enableCrc64Check) {
                            resultByFeatureApi = true;
                        } else {
                            resultByFeatureApi = false;
                        }
                    } else {
                        resultByFeatureApi = false;
                    }

                    if (resultByFeatureApi) {
                        // The expected md5 is decoded as in the first phase, here always against
                        // mi.realUrl, which is known to be non-empty.
                        String md5 = DownloadFileUtils.decodeUrlIfEncoded(mi.md5, mi.realUrl);
                        DownloadTask task = chain.task;
                        String crc64 = mi.crc64;
                        //校验结果，null 表示校验通过
                        String checkResult;
                        // Hashing runs only off the main thread. On the main thread a debug build
                        // throws, and a release build treats the file as passing.
                        if (!DownloadFileUtils.isMainThread()) {
                            File file = task.getFile();
                            // A missing or non-existent file is reported together with the free
                            // space on the data directory, and file becomes null. Later branches
                            // then yield "EmptyFile Or FileNotExist", unless md5 and crc64 are
                            // both empty, which passes anyway.
                            if (file == null) {
                                long availableBytes = new StatFs(Environment.getDataDirectory().getPath())
                                        .getAvailableBytes();
                                NullPointerException exception = new NullPointerException("目标文件丢失：\n "
                                        + task + "   磁盘空间可用" + availableBytes);
                                EndCause cause = EndCause.COMPLETED;
                                DownloadLogger.ExceptionReporter reporter = DownloadLogger.exceptionReporter;
                                if (reporter != null) {
                                    reporter.report("文件为空", exception);
                                }
                                file = null;
                            } else if (!file.exists()) {
                                long availableBytes = new StatFs(Environment.getDataDirectory().getPath())
                                        .getAvailableBytes();
                                NullPointerException exception = new NullPointerException("目标文件丢失：\n "
                                        + task + "   磁盘空间可用" + availableBytes);
                                EndCause cause = EndCause.COMPLETED;
                                DownloadLogger.ExceptionReporter reporter = DownloadLogger.exceptionReporter;
                                if (reporter != null) {
                                    reporter.report("文件不存在", exception);
                                }
                                file = null;
                            }
                            // md5 takes priority. crc64 is compared only when there is no expected
                            // md5.
                            if (TextUtils.isEmpty(md5)) {
                                // With neither expected value, the error is logged but checkResult
                                // is null, so the download is accepted.
                                if (TextUtils.isEmpty(crc64)) {
                                    String message = "task " + task
                                            + " 网络connect获取的(MD5&CRC)为空 开关："
                                            + Md5Config.crc64Enabled + " 默认返回：true\n" + Md5CacheManager.describeCache();
                                    DownloadLogger.error("OkDownloadMd5Utils",
                                            new NullPointerException("checkMd5OrCrcWithResult 本地值未找到"), message);
                                    checkResult = null;
                                } else if (file != null) {
                                    //计算本地文件的 crc64
                                    String fileCrc64 = "";
                                    // The file is read in 8192-byte chunks. The CRC-64 is rendered
                                    // as an unsigned decimal string, so the header value must use
                                    // that same form to match.
                                    if (file.exists()) {
                                        FileInputStream stream = null;
                                        try {
                                            stream = new FileInputStream(file);
                                            byte[] buffer = new byte[8192];
                                            Crc64Checksum checksum = new Crc64Checksum();
                                            while (true) {
                                                int read = stream.read(buffer);
                                                if (read == -1) {
                                                    break;
                                                }
                                                checksum.update(buffer, read);
                                            }
                                            fileCrc64 = Long.toUnsignedString(checksum.value);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            DownloadLogger.reportException("文件CRC64获取失败", e, EndCause.ERROR);
                                        } finally {
                                            DownloadFileUtils.closeQuietly(stream);
                                        }
                                    }
                                    // An empty computed value never passes, and the comparison
                                    // ignores case.
                                    if (!fileCrc64.isEmpty() && fileCrc64.equalsIgnoreCase(crc64)) {
                                        checkResult = null;
                                    } else {
                                        checkResult = "\n 实际file文件内容 md5值为空  crc值: ".concat(fileCrc64);
                                    }
                                } else {
                                    checkResult = "EmptyFile Or FileNotExist";
                                }
                            } else if (file != null) {
                                //计算本地文件的 md5
                                String fileMd5 = "";
                                if (file.exists()) {
                                    FileInputStream stream = null;
                                    try {
                                        // The MD5 digest is streamed the same way and rendered by
                                        // bytesToHex. equalsIgnoreCase lets the header use either
                                        // hex case.
                                        MessageDigest digest = MessageDigest.getInstance("MD5");
                                        stream = new FileInputStream(file);
                                        byte[] buffer = new byte[8192];
                                        while (true) {
                                            int read = stream.read(buffer);
                                            if (read == -1) {
                                                break;
                                            }
                                            digest.update(buffer, 0, read);
                                        }
                                        fileMd5 = DownloadFileUtils.bytesToHex(digest.digest());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        DownloadLogger.reportException("文件MD5获取失败", e, EndCause.ERROR);
                                    } finally {
                                        DownloadFileUtils.closeQuietly(stream);
                                    }
                                }
                                if (!fileMd5.isEmpty() && fileMd5.equalsIgnoreCase(md5)) {
                                    checkResult = null;
                                } else {
                                    checkResult = "\n 实际file文件内容 md5值为: " + fileMd5 + "crc值 无需校验";
                                }
                            } else {
                                checkResult = "EmptyFile Or FileNotExist";
                            }
                        } else {
                            if (DownloadConfig.debug) {
                                throw new RuntimeException("checkMd5OrCrcWithResult method cannot be call in mainThread");
                            }
                            checkResult = null;
                        }
                        //校验失败时删除缓存记录和本地文件
                        if (checkResult != null) {
                            File checkFile = chain.task.getFile();
                            if (checkFile != null && checkFile.exists()) {
                                DownloadTask failedTask = chain.task;
                                String taskUrl = failedTask.url;
                                String path = failedTask.getFile().getPath();
                                Application application = Md5CacheManager.application;
                                String decodedUrl = URLDecoder.decode(taskUrl);
                                if (decodedUrl == null) {
                                    decodedUrl = "";
                                }
                                String key = Md5CacheManager.toCacheKey(decodedUrl);
                                String removedMd5 = Md5CacheManager.md5Map.remove(key);
                                String removedCrc64 = Md5CacheManager.crc64Map.remove(key);
                                // If neither map held an entry, the database delete is skipped,
                                // and debug builds report this.
                                if (removedMd5 == null && removedCrc64 == null) {
                                    if (DownloadConfig.debug) {
                                        DownloadLogger.reportException("deleteResult",
                                                new IllegalStateException("delete url map 返回都是 null \n"
                                                        + Md5CacheManager.describeCache()), EndCause.COMPLETED);
                                    }
                                } else if (!DownloadFileUtils.isMainThread()) {
                                    Md5CacheManager.deleteMd5InDb(decodedUrl, path, removedMd5);
                                } else {
                                    Md5CacheManager.executor.execute(new DeleteMd5Task(decodedUrl, path, removedMd5, taskUrl));
                                }
                                // The file is deleted even when no cache entry was found, so the
                                // next attempt starts from nothing.
                                DownloadFileUtils.deleteRecursively(checkFile);
                            }
                            // The message combines the task, the header info and checkResult,
                            // which says what was computed.
                            throw new MD5ErrorException(chain.task.toString() + " md5校验异常\n网络请求获取内容 " + mi.toString() +"\n"+ checkResult + "   故未通过校验");
                        }

                        if (DownloadConfig.debug) {
                            DownloadLogger.debug(TAG, "md5 or crc 校验通过" + "md5值为"+ md5 + "crc值为" + mi.crc64 + " 继续后续操作");
                        }
                    }
                }
            } else {
                throw new MD5ErrorException("Md5CheckInterceptor getUrl find null " + mi.taskUrl +mi.realUrl);
            }

        }
        // The length returned by fetch is passed through whether or not a check ran.
        return contentLength;
    }
}
