/*
 * Uploads images, videos, audio and arbitrary files to Alibaba Cloud OSS. Each path first asks
 * OssFileHelper.fetchStsToken for temporary STS credentials tied to a generated object name, then
 * either hands an UploadParams to UploadDispatcher or, in uploadFile, drives the OSS SDK client
 * directly. Object names combine the user id from the UserInfoProvider, file size, an MD5 of the
 * local path, a timestamp and media dimensions or duration. Multi-image uploads share a failure
 * counter, a remaining count and a result list, so the listener sees at most one failure or one
 * success with all URLs, and a file whose upload fails with an expired-token message is fetched
 * and uploaded once more. Builder or init should run before uploading, since it puts the user
 * provider, logger and token endpoint path into static state.
 */
package com.torveria.duapp.libs.oss.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.libs.oss.OssFileHelper;
import com.torveria.duapp.libs.oss.model.AliTokenV2;
import com.torveria.duapp.libs.upload.UploadDispatcher;
import com.torveria.duapp.libs.upload.UploadParams;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.HttpException;

import rx.android.scheduler.MainThreadScheduler;

import upload.FileNamer;
import upload.OssPaths;
import upload.UploadItem;
import upload.UploadListener;

/**
 * 阿里云OSS上传工具类（V2版本）
 * <p>
 * 使用 OSS SDK 直传，自动处理token获取、临时token过期重试等。
 * </p>
 */
public final class UploadUtilsV2 {
    /**
     * Logger shared by logD and logW. It starts as UploadLogger.DEFAULT and is replaced only by a
     * non-null logger, through initLogger or Builder.build.
     */
    private static UploadLogger sUploadLogger = UploadLogger.DEFAULT;
    /**
     * Source of the user id written into every object name. It stays null until Builder.build
     * runs, and while it is null getUserId falls back to a fixed literal id.
     */
    private static UserInfoProvider sUserInfoProvider;

    /**
     * Throws instead of doing nothing, so even a reflective instantiation fails; all members are
     * static.
     */
    private UploadUtilsV2() {
        throw new UnsupportedOperationException("UploadUtilsV2 is a utility class");
    }

    /**
     * Result callback of the asynchronous uploadFile. Both methods are posted to the main thread's
     * handler, so implementations run on the main thread whichever thread finished the upload.
     */
    public interface UploadFileCallback {
        void onSuccess();

        void onFailed(Throwable t);
    }

    /**
     * Object key sent with the token request: the folder from resolveBufferPath followed by the
     * image name of the file. makeUploadImageName embeds the current time, so two calls for the
     * same path give different keys, which is why the retry path builds a fresh key.
     */
    private static String buildObjectKey(Context context, String path, String bizName, boolean isOriginPath) {
        return resolveBufferPath(bizName, isOriginPath) + makeUploadImageName(context, new File(path));
    }

    /**
     * Copies the STS credentials, bucket, endpoint and CDN host of a token into an UploadParams
     * for image uploads. The folder comes from bizName and isOriginPath, and the key used for the
     * token request becomes objectKey.
     */
    private static UploadParams buildParams(AliTokenV2 aliToken, List<UploadItem> items,
            String bizName, boolean isOriginPath, int cdnType, int ignoreCompressFileSize, String produceName) {
        UploadParams uploader = new UploadParams();
        uploader.setToken(new UploadParams.UploadToken(
                aliToken.getAccessKeyId(),
                aliToken.getAccessKeySecret(),
                aliToken.getSecurityToken()));
        uploader.setBucket(aliToken.getBucket());
        uploader.setEndpoint(aliToken.getEndpoint());
        String cdn = aliToken.getCdnHost();
        // getCdnHost must be non-null here, since endsWith is called on it. A slash is added only
        // when missing: host "h" becomes "h/" and "h/" stays as is, so file names can be appended
        // directly.
        if (!cdn.endsWith("/")) {
            cdn += "/";
        }
        uploader.setCdnUrl(cdn);
        String buffPath = resolveBufferPath(bizName, isOriginPath);
        uploader.setBufferPath(buffPath);
        uploader.setFiles(items);
        // Only the exact ACL string "private" sets the flag; any other value, null included,
        // leaves it false.
        uploader.setPrivateAcl("private".equals(aliToken.getObjectAcl()));
        // Zero or negative sizes keep whatever default UploadParams carries; only a positive
        // threshold is written.
        if (ignoreCompressFileSize > 0) {
            uploader.setIgnoreCompressFileSize(ignoreCompressFileSize);
        }
        uploader.setObjectKey(produceName);
        return uploader;
    }

    /**
     * Builds the SDK request for both uploadFile overloads. The content type is taken from the
     * file name, CRC64 checking is on so the SDK compares checksums of sent and stored data, and
     * the body is read from the file's absolute path.
     */
    private static PutObjectRequest buildPutObjectRequest(AliTokenV2 aliTokenV2, File file, String objectKey) {
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType(OssFileHelper.getMimeType(file.getName()));
        // Copies the token's ACL onto the stored object through the x-oss-object-acl header, so
        // objects under a private token are stored as private.
        if ("private".equals(aliTokenV2.getObjectAcl())) {
            metadata.setHeader("x-oss-object-acl", "private");
        }
        PutObjectRequest request = new PutObjectRequest(aliTokenV2.getBucket(), objectKey, file.getAbsolutePath());
        request.setCRC64(OSSRequest.CRC64Config.YES);
        request.setMetadata(metadata);
        return request;
    }

    /**
     * Variant of buildParams for video and audio. bizName is used verbatim as the folder, with no
     * prefix and no default for an empty name, and no compression threshold is set.
     */
    private static UploadParams buildVideoParams(AliTokenV2 aliToken, List<UploadItem> items,
            String bizName, String produceName) {
        UploadParams uploader = new UploadParams();
        uploader.setToken(new UploadParams.UploadToken(
                aliToken.getAccessKeyId(),
                aliToken.getAccessKeySecret(),
                aliToken.getSecurityToken()));
        uploader.setBucket(aliToken.getBucket());
        uploader.setEndpoint(aliToken.getEndpoint());
        String cdn = aliToken.getCdnHost();
        if (!cdn.endsWith("/")) {
            cdn += "/";
        }
        uploader.setCdnUrl(cdn);
        uploader.setBufferPath(bizName);
        uploader.setFiles(items);
        uploader.setPrivateAcl("private".equals(aliToken.getObjectAcl()));
        uploader.setObjectKey(produceName);
        return uploader;
    }

    /**
     * A new OSSClient is built on each call from the STS triple, so each upload uses exactly the
     * credentials returned for its own object key.
     */
    private static OSS createOssFromToken(Context context, AliTokenV2 aliToken) {
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(aliToken.getAccessKeyId(),
                aliToken.getAccessKeySecret(), aliToken.getSecurityToken());
        return new OSSClient(context, aliToken.getEndpoint(), provider);
    }

    /**
     * 根据图片文件生成OSS对象名
     */
    public static String makeUploadImageName(Context context, File file) {
        // With no file there is nothing to measure, so the generic name from makeUploadFileName is
        // built from an empty path.
        if (file == null) {
            return makeUploadFileName("");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getUserId());
        sb.append("_model");
        try {
            // Build.MODEL is trimmed and URL-decoded. If decoding throws, the model text is left
            // out and the name goes on with the markers around it.
            sb.append(URLDecoder.decode(Build.MODEL.trim(), "UTF-8"));
        } catch (Exception ignored) {
            // 机型名解码失败时不写入机型
        }
        sb.append("model_byte");
        sb.append(file.length());
        sb.append("byte_");
        // The MD5 is taken of the absolute path, not of the content, so the same file at another
        // path gets another hash.
        sb.append(md5(file.getAbsolutePath()));
        sb.append("_");
        sb.append(System.currentTimeMillis());
        // 只解码图片尺寸，取不到时使用屏幕尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the header into outWidth and outHeight,
        // without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A zero dimension falls back to the display size. For example, a header with width 0 and
        // height 800 on a 1080x2340 screen gives _du_android_w1080_h800.
        int width = options.outWidth == 0 ? context.getResources().getDisplayMetrics().widthPixels
                : options.outWidth;
        int height = options.outHeight == 0 ? context.getResources().getDisplayMetrics().heightPixels
                : options.outHeight;
        sb.append("_du_android_w").append(width).append("_h").append(height);
        String formatName = getFormatName(file.getAbsolutePath());
        if (!TextUtils.isEmpty(formatName)) {
            sb.append(".");
            sb.append(formatName);
        }
        // Spaces are stripped last, which also removes any left in the decoded model name. A full
        // name looks like
        // <uid>_model<model>model_byte<size>byte_<md5>_<millis>_du_android_w<w>_h<h>.<ext>.
        return sb.toString().replaceAll(" ", "");
    }

    /**
     * OSS object name of an audio file: the prefix, then user, size, md5 of the path and the
     * recording timestamp, in the layout of makeUploadFileName, plus the file's extension.
     */
    public static String createAudioName(File file, long timestamp, String prefix) {
        StringBuilder sb = new StringBuilder();
        // A null prefix is skipped. A prefix is joined with no separator, so a folder prefix must
        // bring its own trailing slash.
        if (prefix != null) {
            sb.append(prefix);
        }
        sb.append(getUserId()).append("_byte").append(file.length()).append("byte_")
                .append(md5(file.getAbsolutePath())).append("_").append(timestamp);
        String formatName = getFormatName(file.getAbsolutePath());
        if (!TextUtils.isEmpty(formatName)) {
            sb.append(".").append(formatName);
        }
        return sb.toString();
    }

    /**
     * Generic name built from the user id, the file length (0 when nothing exists at the path, as
     * File.length returns), the MD5 of the path string and a fixed png suffix with 480x480
     * dimensions, whatever the real file type. There is no timestamp, so the same path and size
     * always give the same name.
     */
    public static String makeUploadFileName(String filePath) {
        return new StringBuilder().append(getUserId()).append("_byte")
                .append(new File(filePath).length()).append("byte_").append(md5(filePath)).append("_acme_android_w480h480.png").toString();
    }

    /**
     * 图片上传参数生成
     *
     * @param context                Android Context
     * @param tokenSceneCode         业务场景编码
     * @param cdnType                CDN 类型
     * @param needCompress           是否需要压缩
     * @param ignoreCompressFileSize 压缩忽略大小
     * @param filePaths              图片本地路径列表
     * @param bizName                业务名称
     * @param isOriginPath           是否使用原始路径
     * @param filePrefix             预留
     * @param listener               上传回调
     * @param listener2              获取上传参数后的回调
     */
    public static void generateImagesUploadParams(final Context context,
            final String tokenSceneCode,
            final int cdnType,
            final boolean needCompress,
            final int ignoreCompressFileSize,
            final List<String> filePaths,
            final String bizName,
            final boolean isOriginPath,
            final int filePrefix,
            final UploadListener listener,
            final SingleUploadCallback<UploadParams> listener2) {
        // listener2 receives params only when there is a single path; with several paths the
        // upload runs inside doMultiFileUpload and listener2 is never called.
        generateImagesUploadParams(context, tokenSceneCode, cdnType, needCompress, ignoreCompressFileSize,
                filePaths, bizName, isOriginPath, filePrefix, false, false, listener, listener2);
    }

    /**
     * 生成OSS图片上传参数（CDN 类型为 3）
     */
    public static void generateOSSImagesUploadParams(final Context context,
            final String tokenSceneCode,
            final boolean needCompress,
            final int ignoreCompressFileSize,
            final List<String> filePaths,
            final String bizName,
            final boolean isOriginPath,
            final UploadListener listener,
            final SingleUploadCallback<UploadParams> listener2) {
        // Fixes cdnType at 3 and filePrefix at 1. Everything else goes through the single-or-multi
        // split of generateImagesUploadParams.
        generateImagesUploadParams(context, tokenSceneCode, 3, needCompress,
                ignoreCompressFileSize, filePaths, bizName, isOriginPath, 1,
                listener, listener2);
    }

    /**
     * 视频上传参数生成（单个文件）
     */
    public static void generateVideoUploadParams(Context context, String tokenSceneCode, String path, String bizName,
            long duration, final UploadListener listener, SingleUploadCallback<UploadParams> listener2) {
        // Wraps the path in a one-element list. That list is never empty, so the list overload's
        // empty-list failure cannot fire from here, though a null path is still passed along.
        generateVideoUploadParams(context, tokenSceneCode, Collections.singletonList(path), bizName, duration, listener,
                listener2);
    }

    public static String getFormatName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        filePath = filePath.trim();
        // For example, "/sdcard/a.jpg" gives "jpg", while "/sdcard/dir.v2/file" gives "" because
        // the last dot comes before the last separator. A trailing dot also gives an empty
        // extension.
        int start = filePath.lastIndexOf(File.separator);
        int end = filePath.lastIndexOf(".");
        if (end != -1 && end > start) {
            return filePath.substring(end + 1);
        } else {
            return "";
        }
    }

    /**
     * Minimal params for the given token. Only the files and the PATH_IMAGE folder are set, with
     * no bucket, endpoint or CDN host.
     */
    private static UploadParams getUploader(final List<UploadItem> files, UploadParams.UploadToken token) {
        UploadParams uploader = new UploadParams();
        uploader.setToken(token);
        uploader.setFiles(files);
        String buffPath = OssPaths.PATH_IMAGE;
        uploader.setBufferPath(buffPath);
        return uploader;
    }

    public static UploadParams getUploader(UploadItem file, UploadParams.UploadToken token) {
        return getUploader(Collections.singletonList(file), token);
    }

    /**
     * Returns the provider's id when it is non-empty, otherwise the fixed literal, so naming never
     * fails when there is no provider or no id.
     */
    private static String getUserId() {
        String test = "123456";
        if (sUserInfoProvider != null) {
            String userId = sUserInfoProvider.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                test = userId;
            }
        }
        return test;
    }

    public static void init(UserInfoProvider provider) {
        // Passing a null logger keeps the current one, because Builder.build replaces the logger
        // only when it is non-null.
        init(provider, null);
    }

    public static void initLogger(UploadLogger logger) {
        // Null is ignored, so the logger field never becomes null and logD and logW can call it
        // without checks.
        if (logger != null) {
            sUploadLogger = logger;
        }
    }

    /**
     * Detects a rejected or expired STS credential only by looking for "security token" or "OSS
     * Access Key Id" in the exception message. A null throwable or an empty message counts as not
     * expired, so such failures are reported instead of retried.
     */
    private static boolean isTokenExpired(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        String exceptionMsg = throwable.getMessage();
        if (TextUtils.isEmpty(exceptionMsg)) {
            return false;
        }
        return exceptionMsg.contains("security token") || exceptionMsg.contains("OSS Access Key Id");
    }

    /**
     * Audio object name with the folder placed directly in front, always ending in mp3. For
     * example, bizName "a/", user "u1", a 100-byte file and duration 30 give
     * a/u1_byte100_dur30_<md5>_<millis>_du_android.mp3.
     */
    private static String makeUploadAudioFileName(File file, String bizName, long duration) {
        return bizName + getUserId() + "_byte" + file.length() + "_dur" + duration + "_"
                + md5(file.getAbsolutePath()) + "_" + System.currentTimeMillis() + "_du_android.mp3";
    }

    /**
     * Returns the lowercase hex of the MD5 digest, 32 characters, two digits per byte; b & 0xff
     * keeps negative bytes from sign-extending. If hashing throws, the failure is logged and the
     * decimal String.hashCode of the text is returned instead, which is shorter and may be
     * negative.
     */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            logW("md5 failed: " + e.getMessage(), e);
            return String.valueOf(text.hashCode());
        }
    }

    /**
     * An empty or null bizName becomes "/other/". With isOriginPath the folder is used verbatim;
     * otherwise OssPaths.PATH_PREFIX is put in front with no separator added.
     */
    private static String resolveBufferPath(String bizName, boolean isOriginPath) {
        if (TextUtils.isEmpty(bizName)) {
            bizName = "/other/";
        }
        String buffPath;
        if (isOriginPath) {
            buffPath = bizName;
        } else {
            buffPath = OssPaths.PATH_PREFIX + bizName;
        }
        return buffPath;
    }

    /**
     * Second and last attempt for one file of a multi-file upload after an expired-token failure.
     * A fresh object key and token are fetched and the upload goes through
     * handleRetryUploadResponse, which does not retry again. The batch counters are passed on as
     * they are, so a successful retry still counts toward the shared remaining total.
     */
    private static void retryUploadSingleFile(Context context, String sceneCode,
            String path, boolean needCompress, int ignoreCompressFileSize, String bizName,
            boolean isOriginPath, int cdnType, AtomicInteger remainSize, List<String> resultList,
            AtomicInteger failedFlag, UploadListener callback, FileNamer renameIntercept) {
        final String produceName = buildObjectKey(context, path, bizName, isOriginPath);

        OssFileHelper.fetchStsToken(sceneCode, produceName)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(response -> handleRetryUploadResponse(failedFlag, callback, path, needCompress, bizName,
                        isOriginPath, cdnType, ignoreCompressFileSize, produceName, context, resultList, remainSize,
                        renameIntercept, response), error -> {
                            // A failed token fetch reaches the listener only if it is the batch's
                            // first failure. The counter is increased in every case, so the batch
                            // can never report success afterwards.
                            if (failedFlag.getAndIncrement() == 0 && callback != null) {
                                callback.onFailed(error);
                            }
                        });
    }

    /** Only the first failure across the files of one upload reaches the listener. */
    static void notifyMultiUploadFailed(AtomicInteger failed, UploadListener listener, Throwable t) {
        if (failed.getAndIncrement() == 0 && listener != null) {
            listener.onFailed(t);
        }
    }

    private static void notifyUploadFileFailed(UploadFileCallback callback, Throwable t) {
        // Posted to the main looper's handler so the callback always runs on the main thread,
        // whether it was called from an io thread or an OSS SDK thread.
        MainThreadScheduler.getMainScheduler().handler.post(() -> callback.onFailed(t));
    }

    private static void notifyUploadFileSuccess(UploadFileCallback callback) {
        MainThreadScheduler.getMainScheduler().handler.post(() -> callback.onSuccess());
    }

    /**
     * 生成图片上传参数
     *
     * @param context                Android Context
     * @param sceneCode              业务场景编码
     * @param cdnType                CDN 类型
     * @param needCompress           是否需要压缩
     * @param ignoreCompressFileSize 压缩忽略大小
     * @param filePaths              图片本地路径列表
     * @param bizName                业务名称
     * @param isOriginPath           是否使用原始路径（不加路径前缀）
     * @param filePrefix             预留
     * @param callback               上传结果回调
     * @param callbackPath           获取上传参数后的回调
     */
    public static void generateImagesUploadParams(
            final Context context,
            final String sceneCode,
            final int cdnType,
            final boolean needCompress,
            final int ignoreCompressFileSize,
            final List<String> filePaths,
            final String bizName,
            final boolean isOriginPath,
            final int filePrefix,
            final boolean multiFileImagesUp,
            final boolean detectPornOrAd,
            final UploadListener callback,
            final SingleUploadCallback<UploadParams> callbackPath) {
        // An empty or null list fails at once and synchronously, before onStart and before any
        // network call.
        if (filePaths == null || filePaths.isEmpty()) {
            if (callback != null) {
                callback.onFailed(new IllegalArgumentException("filePaths is empty"));
            }
            return;
        }

        // With one path, the token is fetched and the params go to callbackPath, which leaves the
        // actual upload to the caller. With several paths, each file is fetched and uploaded here
        // and named by makeUploadImageName.
        if (filePaths.size() == 1) {
            doFetchAndCallback(context, sceneCode, filePaths.get(0), needCompress,
                    ignoreCompressFileSize, bizName, isOriginPath, cdnType, callback, callbackPath);
        } else {
            doMultiFileUpload(context, sceneCode, filePaths, needCompress,
                    ignoreCompressFileSize, bizName, isOriginPath, cdnType, callback,
                    file -> makeUploadImageName(context, file));
        }
    }

    /**
     * 生成视频上传参数
     */
    public static void generateVideoUploadParams(final Context context,
            final String sceneCode,
            final List<String> filePaths,
            final String bizName,
            final long duration,
            final UploadListener callback,
            final SingleUploadCallback<UploadParams> callbackPath) {
        if (filePaths == null || filePaths.isEmpty()) {
            if (callback != null) {
                callback.onFailed(new IllegalArgumentException("videoPathList is empty"));
            }
            return;
        }

        // With no bizName, the video folder constant serves both in the object name and as the
        // buffer folder.
        String rf = TextUtils.isEmpty(bizName) ? OssPaths.PATH_VIDEO : bizName;
        File file = new File(filePaths.get(0));
        // The object name comes from the first file only, and the same name goes into the params
        // for every file in the list.
        String produceName = makeUploadVideoName(context, file, duration, null, rf, null);

        OssFileHelper.fetchStsToken(sceneCode, produceName)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(response -> {
                    AliTokenV2 token = response.data;
                    // A response without data counts as a failure, and the params callback is
                    // skipped.
                    if (token == null) {
                        if (callback != null) {
                            callback.onFailed(new NullPointerException(
                                    "fetchStsToken returned null data"));
                        }
                        return;
                    }
                    List<UploadItem> files = new ArrayList<>();
                    for (String path : filePaths) {
                        // Video items are never marked for compression.
                        files.add(new UploadItem(path, false));
                    }
                    UploadParams uploadParams = buildVideoParams(token, files, rf, produceName);
                    if (callbackPath != null) {
                        callbackPath.callback(uploadParams);
                    }
                }, error -> handleVideoParamsFailure(callback, error));
    }

    /**
     * 初始化 UploadUtilsV2（最完整版本）
     */
    public static void init(UserInfoProvider provider, UploadLogger logger) {
        // Every init overload ends here. The Builder writes the static provider and logger and the
        // token endpoint path.
        new Builder(provider)
                .logger(logger)
                .build();
    }

    private static UploadLogger logger() {
        // All logging goes through this accessor, with the tag UploadUtilsV2.
        return sUploadLogger;
    }

    private static void logD(String msg) {
        logger().d("UploadUtilsV2", msg);
    }

    private static void logW(String msg) {
        logger().w("UploadUtilsV2", msg);
    }

    private static void logW(String msg, Throwable t) {
        logger().w("UploadUtilsV2", msg, t);
    }

    public static String makeUploadVideoName(Context context, File file, long duration) {
        return makeUploadVideoName(context, file, duration, null, null, null);
    }

    /**
     * 根据视频文件生成OSS对象名
     *
     * @param context   Context
     * @param file      视频文件
     * @param duration  视频时长
     * @param custom    自定义文件名，不为空时使用自定义文件名
     * @param filePrefix 文件前缀路径
     * @param callback  回调
     * @return OSS对象名
     */
    public static String makeUploadVideoName(
            Context context,
            File file,
            long duration,
            String custom,
            String filePrefix,
            SingleUploadCallback<String> callback) {
        // A non-empty custom name is used as it is. It is returned and passed to the callback
        // without filePrefix.
        if (!TextUtils.isEmpty(custom)) {
            if (callback != null)
                callback.callback(custom);
            return custom;
        }

        // For a file that does not exist, no metadata can be read, so the name gets size 0 and
        // dimensions w0h0. When file is null, the MD5 is taken of an empty string.
        if (file == null || !file.exists()) {
            logW("makeUploadVideoName but file is not exists!");
            StringBuilder sb = new StringBuilder();
            com.danikula.videocache.RxErrorConsumer.appendLongAndStrings(duration, getUserId(), "_byte0_dur", sb);
            sb.append("_").append(md5(file != null ? file.getAbsolutePath() : ""));
            sb.append("_").append(System.currentTimeMillis()).append("_du_android_w0h0.mp4");
            String result = (filePrefix == null ? "" : filePrefix) + sb.toString();
            if (callback != null)
                callback.callback(result);
            return result;
        }

        // Defaults kept if reading metadata throws: dimensions stay "0", and the size stays 0
        // unless the length was read first.
        long fileSize = 0;
        String width = "0";
        String height = "0";

        MediaMetadataRetriever retriever = null;
        try {
            fileSize = file.length();
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getAbsolutePath());
            String videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A missing or zero dimension is written as 480, so only an exception leaves the "0"
            // defaults.
            videoHeight = "0".equals(videoHeight) || TextUtils.isEmpty(videoHeight) ? "480" : videoHeight;
            videoWidth = "0".equals(videoWidth) || TextUtils.isEmpty(videoWidth) ? "480" : videoWidth;
            // 旋转 90/270 度时宽高互换
            if ("90".equals(rotation) || "270".equals(rotation)) {
                // For example, a 1920x1080 stream with rotation 90 is named w1080h1920.
                width = videoHeight;
                height = videoWidth;
            } else {
                width = videoWidth;
                height = videoHeight;
            }
        } catch (Exception e) {
            logW("makeUploadVideoName failed: " + e.getMessage(), e);
        } finally {
            // Release runs in finally, so the native retriever is freed on both the normal and the
            // exception path. A failure while releasing is swallowed so it cannot replace the
            // computed name.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // 释放失败时忽略
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        com.danikula.videocache.RxErrorConsumer.appendLongAndStrings(fileSize, getUserId(), "_byte", sb);
        androidx.multidex.StringParamAppender.appendLongWithStrings(duration, "_dur", "_", sb);
        sb.append(md5(file.getAbsolutePath())).append("_");
        sb.append(System.currentTimeMillis()).append("_");
        sb.append("du_android_w").append(width).append("h").append(height).append(".mp4");
        // filePrefix is prepended as given, a null prefix counting as empty; no separator is added.
        String result = (filePrefix == null ? "" : filePrefix) + sb.toString();
        if (callback != null)
            callback.callback(result);
        return result;
    }

    /**
     * 设置用户信息提供者
     */
    private static void setUserInfoProvider(UserInfoProvider provider) {
        // Called only from Builder.build. A null provider is accepted and makes getUserId fall
        // back to its literal.
        sUserInfoProvider = provider;
    }

    /**
     * 设置自定义日志实现
     */
    private static void setUploadLogger(UploadLogger uploadLogger) {
        sUploadLogger = uploadLogger;
    }

    /**
     * 单文件获取token并回调上传参数
     * <p>
     * 1. 对单个文件调用 fetchStsToken 获取 OSS token
     * 2. 构建 UploadParams 后通过回调返回
     * </p>
     */
    private static void doFetchAndCallback(final Context context, final String sceneCode,
            final String filePath, final boolean needCompress, final int ignoreCompressFileSize,
            final String bizName, final boolean isOriginPath, final int cdnType,
            final UploadListener listener, final SingleUploadCallback<UploadParams> callback) {

        // The same key is sent with the token request and stored in the params as objectKey.
        final String produceName = buildObjectKey(context, filePath, bizName, isOriginPath);

        OssFileHelper.fetchStsToken(sceneCode, produceName)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(response -> {
                    AliTokenV2 token = response.data;
                    // A response without data is reported as a failure, and the params callback
                    // never runs.
                    if (token == null) {
                        if (listener != null) {
                            listener.onFailed(new NullPointerException("fetchStsToken returned null data"));
                        }
                        return;
                    }
                    List<UploadItem> files = Collections
                            .singletonList(new UploadItem(filePath, needCompress));
                    UploadParams params = buildParams(token, files, bizName, isOriginPath, cdnType,
                            ignoreCompressFileSize, produceName);
                    if (callback != null) {
                        callback.callback(params);
                    }
                }, error -> {
                    if (listener != null) {
                        listener.onFailed(error);
                    }
                });
    }

    /**
     * 执行多文件逐个获取token+上传，回调结果
     * <p>
     * 1. 逐个文件调用 fetchStsToken 获取 token
     * 2. 构建 UploadParams 并上传，结果通过 listener 回调
     * </p>
     */
    private static void doMultiFileUpload(
            final Context context, final String sceneCode,
            final List<String> filePaths, final boolean needCompress, final int ignoreCompressFileSize,
            final String bizName, final boolean isOriginPath, final int cdnType, final UploadListener listener,
            final FileNamer renameIntercept) {
        // Shared state of the batch. failed counts failures and lets only the first one through;
        // resultList collects URLs from callbacks that may run on different threads, hence the
        // synchronized list; remainSize counts files that have not yet succeeded.
        AtomicInteger failed = new AtomicInteger(0);
        final List<String> resultList = Collections.synchronizedList(new ArrayList<String>());
        final AtomicInteger remainSize = new AtomicInteger(filePaths.size());

        if (listener != null) {
            // onStart fires once for the whole batch. Each file's own onStart from the dispatcher
            // is dropped in handleBatchUploadResponse.
            listener.onStart();
        }

        // Tokens are requested for all files at once without waiting for earlier files. Uploads
        // therefore overlap, and URLs reach resultList in completion order, which may differ from
        // the input order.
        for (final String filePath : filePaths) {
            final String produceName = buildObjectKey(context, filePath, bizName, isOriginPath);

            OssFileHelper.fetchStsToken(sceneCode, produceName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getMainScheduler())
                    .subscribe(response -> handleBatchUploadResponse(failed, listener, filePath, needCompress, bizName,
                            isOriginPath, cdnType, ignoreCompressFileSize, produceName, context, resultList,
                            remainSize, sceneCode, renameIntercept, filePaths, response), error -> {
                                if (failed.getAndIncrement() == 0 && listener != null) {
                                    listener.onFailed(error);
                                }
                            });
        }
    }

    /**
     * 处理 token 多文件上传实际逻辑
     *
     * @param failed             失败计数
     * @param listener           回调
     * @param filePath           原始文件路径
     * @param needCompress       是否需要压缩
     * @param bizName            业务名称
     * @param isOriginPath       是否使用原始路径
     * @param cdnType            CDN 类型
     * @param ignoreCompressFileSize 压缩忽略大小
     * @param produceName        OSS 对象名
     * @param context            Context
     * @param resultList         成功结果列表
     * @param remainSize         剩余文件数（递减）
     * @param sceneCode         场景码（重试用）
     * @param renameIntercept     文件重命名拦截器
     * @param filePaths           全部文件路径（用于计算进度）
     * @param response            token 响应
     */
    static void handleBatchUploadResponse(
            final AtomicInteger failed,
            final UploadListener listener,
            final String filePath,
            final boolean needCompress,
            final String bizName,
            final boolean isOriginPath,
            final int cdnType,
            final int ignoreCompressFileSize,
            final String produceName,
            final Context context,
            final List<String> resultList,
            final AtomicInteger remainSize,
            final String sceneCode,
            final FileNamer renameIntercept,
            final List<String> filePaths,
            final BaseResponse<AliTokenV2> response) throws Exception {

        AliTokenV2 token = response.data;
        // A response without a token counts as a failure. remainSize is not decremented, so the
        // batch can no longer end in success.
        if (token == null) {
            if (failed.getAndIncrement() == 0 && listener != null) {
                listener.onFailed(new NullPointerException(
                        "fetchStsToken returned null data for " + filePath));
            }
            return;
        }

        List<UploadItem> files = Collections.singletonList(new UploadItem(filePath, needCompress));

        UploadParams uploadParams = buildParams(token, files, bizName, isOriginPath, cdnType, ignoreCompressFileSize,
                produceName);

        UploadDispatcher.upload(context, uploadParams, new UploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress) {
                if (listener != null) {
                    // Reports one file's progress divided by the file count, not a sum over files.
                    // With 3 files, one file at 0.6 reports 0.2, and files running in parallel
                    // report interleaved values.
                    listener.onProgress(progress / filePaths.size());
                }
            }

            @Override
            public void onSuccess(List<String> urls) {
                // URLs are added before the count drops, so when the last file brings remainSize
                // to 0 the list is complete, and the listener gets a copy. Success is withheld if
                // any failure has been recorded.
                resultList.addAll(urls);
                if (remainSize.decrementAndGet() == 0 && failed.get() == 0) {
                    if (listener != null) {
                        listener.onSuccess(new ArrayList<>(resultList));
                    }
                }
            }

            @Override
            public void onFailed(Throwable t) {
                // An expired-token failure is not counted as failed and does not decrement
                // remainSize. The file is retried once with a new token and counts only by the
                // retry's outcome.
                if (isTokenExpired(t)) {
                    retryUploadSingleFile(context, sceneCode, filePath, needCompress, ignoreCompressFileSize,
                            bizName, isOriginPath, cdnType, remainSize, resultList, failed,
                            listener, renameIntercept);
                } else {
                    if (failed.getAndIncrement() == 0 && listener != null) {
                        listener.onFailed(t);
                    }
                }
            }
        }, renameIntercept, false);
    }

    /**
     * 处理 audio 上传 token 并触发文件上传，执行实际逻辑
     *
     * @param listener   回调
     * @param filePath   文件真实路径
     * @param bizName    业务类型
     * @param produceName  OSS 对象名
     * @param context    Context
     * @param duration   时长
     * @param response   token 响应
     */
    static void handleAudioTokenResponse(
            final UploadListener listener,
            final String filePath,
            final String bizName,
            final String produceName,
            final Context context,
            final long duration,
            final BaseResponse<AliTokenV2> response) throws Exception {

        AliTokenV2 token = response.data;
        if (token == null) {
            if (listener != null) {
                listener.onFailed(new NullPointerException("fetchStsToken returned null data"));
            }
            return;
        }

        // Audio is uploaded uncompressed into the bizName folder. The renamer builds names with
        // makeUploadAudioFileName, which stamps the current time on each call, so its name can
        // differ from produceName used for the token.
        List<UploadItem> files = Collections.singletonList(new UploadItem(filePath, false));
        UploadParams uploadParams = buildVideoParams(token, files, bizName, produceName);
        UploadDispatcher.upload(context, uploadParams, listener,
                file -> makeUploadAudioFileName(file, bizName, duration), true);
    }

    /**
     * 处理音频上传失败回调
     *
     * @param listener 回调
     * @param e        异常
     */
    static void handleAudioUploadFailure(final UploadListener listener, final Throwable e) throws Exception {
        if (listener != null) {
            listener.onFailed(e);
        }
    }

    /**
     * 处理视频参数生成失败回调
     *
     * @param callback 回调
     * @param t        异常
     */
    private static void handleVideoParamsFailure(final UploadListener callback, final Throwable t) throws Exception {
        if (callback != null) {
            callback.onFailed(t);
        }
    }

    /**
     * 处理重试上传的 token 响应
     *
     * @param failed                 失败计数
     * @param listener               回调
     * @param filePath               文件真实路径
     * @param needCompress           是否需要压缩
     * @param bizName                业务名称
     * @param isOriginPath           是否使用原始路径
     * @param cdnType                CDN 类型
     * @param ignoreCompressFileSize 压缩忽略大小
     * @param produceName              OSS 对象名
     * @param context                Context
     * @param resultList           成功结果列表
     * @param remainSize             剩余文件数
     * @param renameIntercept         文件重命名拦截器
     * @param response               token 响应
     */
    static void handleRetryUploadResponse(
            final AtomicInteger failed,
            final UploadListener listener,
            final String filePath,
            final boolean needCompress,
            final String bizName,
            final boolean isOriginPath,
            final int cdnType,
            final int ignoreCompressFileSize,
            final String produceName,
            final Context context,
            final List<String> resultList,
            final AtomicInteger remainSize,
            final FileNamer renameIntercept,
            final BaseResponse<AliTokenV2> response) throws Exception {

        AliTokenV2 token = response.data;
        // Same null-data rule as the first attempt: it is reported only as the batch's first
        // failure, and remainSize is left unchanged.
        if (token == null) {
            if (failed.getAndIncrement() == 0 && listener != null) {
                listener.onFailed(new NullPointerException("retry fetchStsToken returned null"));
            }
            return;
        }

        List<UploadItem> files = Collections.singletonList(new UploadItem(filePath, needCompress));
        UploadParams uploadParams = buildParams(token, files, bizName, isOriginPath, cdnType,
                ignoreCompressFileSize, produceName);

        // Progress from the retry is not forwarded to the listener.
        UploadDispatcher.upload(context, uploadParams, new UploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float percent) {
            }

            @Override
            public void onSuccess(List<String> list) {
                resultList.addAll(list);
                if (remainSize.decrementAndGet() == 0 && failed.get() == 0) {
                    if (listener != null) {
                        listener.onSuccess(new ArrayList<>(resultList));
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // Unlike the first attempt, any failure here is final, an expired token included,
                // so a file is retried at most once.
                if (failed.getAndIncrement() == 0 && listener != null) {
                    listener.onFailed(e);
                }
            }
        }, renameIntercept, false);
    }

    /**
     * 处理 uploadFile 获取到的 token 并异步上传文件
     */
    private static void handleUploadFileTokenResponse(final UploadFileCallback callback, final Context context,
            final File file, final String objectKey, final BaseResponse<AliTokenV2> response) {
        // Goes on only when the response has status 200 and non-null data. Every other case, a
        // null response included, falls through to one IllegalStateException that names the
        // status.
        if (response != null && response.status == 200) {
            AliTokenV2 token = response.data;
            if (token != null) {
                try {
                    OSS oss = createOssFromToken(context, token);
                    PutObjectRequest request = buildPutObjectRequest(token, file, objectKey);
                    // Start time for the duration in milliseconds that is logged on success.
                    final long uploadStart = System.currentTimeMillis();
                    oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                            logD("uploadFile async success, etag=" + result.getETag() + ", requestId="
                                    + result.getRequestId() + ", cost=" + (System.currentTimeMillis() - uploadStart)
                                    + "ms");
                            notifyUploadFileSuccess(callback);
                        }

                        @Override
                        public void onFailure(PutObjectRequest putRequest, ClientException clientException,
                                ServiceException serviceException) {
                            // A service error takes precedence over a client error when both are
                            // present. If the SDK supplies neither, a generic exception is created
                            // so the callback never receives null.
                            Exception error = clientException;
                            if (serviceException != null) {
                                error = serviceException;
                            }
                            if (error == null) {
                                error = new Exception("uploadFile async failed");
                            }
                            logW("uploadFile async failed: " + error, error);
                            notifyUploadFileFailed(callback, error);
                        }
                    });
                } catch (Throwable t) {
                    // Exceptions thrown synchronously while building the client or request go to
                    // the same main-thread failure path as asynchronous ones.
                    notifyUploadFileFailed(callback, t);
                }
                // Returns here so that a handled token does not fall through to the status failure
                // below.
                return;
            }
        }
        notifyUploadFileFailed(callback, new IllegalStateException("fetchStsToken failed, status="
                + (response != null ? String.valueOf(response.status) : "null")));
    }

    @SuppressLint("CheckResult")
    public static void uploadFile(Context context, File file, String objectKey, String sceneCode,
            UploadFileCallback callback) {
        // Without a callback no one could see the result, so the call is only logged and no token
        // is fetched.
        if (callback == null) {
            logW("uploadFile callback is null");
            return;
        }
        // The context and file must be present, the file must exist, and objectKey and sceneCode
        // must be non-empty. Otherwise the failure is posted to the main thread without any
        // network call.
        if (context != null && file != null && file.exists() && !TextUtils.isEmpty(objectKey)
                && !TextUtils.isEmpty(sceneCode)) {
            // The OSS client is given the application context rather than the caller's context.
            Context applicationContext = context.getApplicationContext();
            OssFileHelper.fetchStsToken(sceneCode, objectKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(response -> handleUploadFileTokenResponse(callback, applicationContext, file,
                            objectKey, response), error -> notifyUploadFileFailed(callback, error));
            return;
        }
        notifyUploadFileFailed(callback, new IllegalArgumentException("uploadFile invalid params"));
    }

    /**
     * 阻塞上传，需在子线程调用
     */
    public static boolean uploadFile(Context context, File file, String objectKey, String sceneCode) {
        // Same checks as the asynchronous overload; invalid input is logged and returns false.
        if (context != null && file != null && file.exists() && !TextUtils.isEmpty(objectKey)
                && !TextUtils.isEmpty(sceneCode)) {
            try {
                // blockingSingle waits on the calling thread until the token arrives, so this
                // overload must not run on the main thread.
                BaseResponse<AliTokenV2> response = OssFileHelper.fetchStsToken(sceneCode, objectKey)
                        .blockingSingle();
                if (response != null && response.status == 200) {
                    AliTokenV2 token = response.data;
                    if (token != null) {
                        // True only when the put returns status 200. Failures of the token call or
                        // the put are logged and give false.
                        return createOssFromToken(context.getApplicationContext(), token)
                                .putObject(buildPutObjectRequest(token, file, objectKey)).getStatusCode() == 200;
                    }
                }
                logW("uploadFile fetchStsToken failed, status="
                        + (response != null ? String.valueOf(response.status) : "null"));
                return false;
            } catch (ClientException e) {
                logW("uploadFile ClientException: " + e, e);
            } catch (ServiceException e) {
                logW("uploadFile ServiceException: " + e, e);
            } catch (HttpException e) {
                logW("uploadFile HttpException: " + e, e);
            } catch (Throwable e) {
                logW("uploadFile failed: " + e.getMessage(), e);
            }
            return false;
        }
        logW("uploadFile invalid params");
        return false;
    }

    public static void uploadImages(Context context, String sceneCode, List<String> filePaths,
            UploadListener listener) {
        // Start of the default chain of uploadImages overloads: needCompress true, then cdnType 2,
        // compression threshold 200, bizName "/other/", isOriginPath false and filePrefix 1,
        // unless an overload supplies its own value.
        uploadImages(context, sceneCode, true, filePaths, listener);
    }

    public static void uploadImages(Context context, String sceneCode, List<String> filePaths, boolean reserved,
            UploadListener listener) {
        // The reserved flag is ignored; this forwards to the four-argument overload, so
        // compression is on.
        uploadImages(context, sceneCode, filePaths, listener);
    }

    public static void uploadImages(Context context, String sceneCode, boolean needCompress, List<String> filePaths,
            UploadListener listener) {
        uploadImages(context, sceneCode, 2, needCompress, filePaths, listener);
    }

    public static void uploadImages(Context context, String sceneCode, int cdnType, boolean needCompress,
            List<String> filePaths, UploadListener listener) {
        uploadImages(context, sceneCode, cdnType, needCompress, 200, filePaths, "/other/", false, 1, listener);
    }

    public static void uploadImages(Context context, String sceneCode, boolean needCompress, List<String> filePaths,
            String bizName, UploadListener listener) {
        uploadImages(context, sceneCode, needCompress, filePaths, bizName, false, listener);
    }

    public static void uploadImages(Context context, String sceneCode, boolean needCompress, List<String> filePaths,
            String bizName, boolean isOriginPath, UploadListener listener) {
        uploadImages(context, sceneCode, needCompress, filePaths, bizName, isOriginPath, 1, listener);
    }

    public static void uploadImages(Context context, String sceneCode, boolean needCompress, List<String> filePaths,
            String bizName, boolean isOriginPath, int filePrefix, UploadListener listener) {
        uploadImages(context, sceneCode, needCompress, 200, filePaths, bizName, isOriginPath, filePrefix, listener);
    }

    public static void uploadImages(Context context, String sceneCode, boolean needCompress,
            int ignoreCompressFileSize, List<String> filePaths, String bizName, boolean isOriginPath, int filePrefix,
            UploadListener listener) {
        uploadImages(context, sceneCode, 2, needCompress, ignoreCompressFileSize, filePaths, bizName, isOriginPath,
                filePrefix, listener);
    }

    public static void uploadImages(Context context, String sceneCode, boolean needCompress,
            int ignoreCompressFileSize, boolean reserved, List<String> filePaths, String bizName,
            boolean isOriginPath, int filePrefix, UploadListener listener) {
        // reserved is ignored, and cdnType is fixed at 2.
        uploadImages(context, sceneCode, 2, needCompress, ignoreCompressFileSize, filePaths, bizName, isOriginPath,
                filePrefix, listener);
    }

    public static void uploadImages(Context context, String sceneCode, int cdnType, boolean needCompress,
            int ignoreCompressFileSize, boolean reserved, List<String> filePaths, String bizName,
            boolean isOriginPath, int filePrefix, UploadListener listener) {
        // reserved is dropped; every other value is passed through unchanged.
        uploadImages(context, sceneCode, cdnType, needCompress, ignoreCompressFileSize, filePaths, bizName,
                isOriginPath, filePrefix, listener);
    }

    public static void uploadImages(Context context, String sceneCode, int cdnType, boolean needCompress,
            int ignoreCompressFileSize, List<String> filePaths, String bizName, boolean isOriginPath, int filePrefix,
            UploadListener listener) {
        // The renamer names each uploaded file with makeUploadImageName. In the single-file case
        // the params callback starts the dispatcher upload once the token has arrived; the
        // multi-file path uploads on its own with an equivalent renamer.
        FileNamer renameIntercept = file -> makeUploadImageName(context, file);
        generateImagesUploadParams(context, sceneCode, cdnType, needCompress, ignoreCompressFileSize, filePaths,
                bizName, isOriginPath, filePrefix, listener,
                params -> UploadDispatcher.upload(context, params, listener, renameIntercept, false));
    }

    public static void uploadOSSImages(Context context, String sceneCode, boolean needCompress,
            List<String> filePaths, String bizName, boolean isOriginPath, UploadListener listener) {
        FileNamer renameIntercept = file -> makeUploadImageName(context, file);
        // Same flow as uploadImages, with cdnType 3 and a compression threshold of 200.
        generateOSSImagesUploadParams(context, sceneCode, needCompress, 200, filePaths, bizName, isOriginPath,
                listener, params -> UploadDispatcher.upload(context, params, listener, renameIntercept, false));
    }

    public static void uploadVideo(Context context, String sceneCode, String path, long duration,
            UploadListener listener) {
        // Uses the shared video folder, with no custom name and no name callback.
        uploadVideo(context, sceneCode, path, OssPaths.PATH_VIDEO, duration, null, null, listener);
    }

    public static void uploadVideo(Context context, String sceneCode, String path, String bizName, long duration,
            UploadListener listener) {
        uploadVideo(context, sceneCode, path, bizName, duration, null, null, listener);
    }

    public static void uploadVideo(Context context, String sceneCode, String path, long duration, String customName,
            SingleUploadCallback<String> nameCallback, UploadListener listener) {
        uploadVideo(context, sceneCode, path, OssPaths.PATH_VIDEO, duration, customName, nameCallback, listener);
    }

    public static void uploadVideo(Context context, String sceneCode, String path, String bizName, long duration,
            String customName, SingleUploadCallback<String> nameCallback, UploadListener listener) {
        // bizName is used twice: as the folder in the params and as filePrefix of the name the
        // renamer builds. nameCallback receives each name the renamer produces.
        generateVideoUploadParams(context, sceneCode, path, bizName, duration, listener,
                params -> UploadDispatcher.upload(context, params, listener,
                        file -> makeUploadVideoName(context, file, duration, customName, bizName, nameCallback),
                        true));
    }

    public static void uploadVideo(Context context, String sceneCode, List<String> paths, long duration,
            UploadListener listener) {
        uploadVideo(context, sceneCode, paths, OssPaths.PATH_VIDEO, duration, null, null, listener);
    }

    public static void uploadVideo(Context context, String sceneCode, List<String> paths, String bizName,
            long duration, String customName, SingleUploadCallback<String> nameCallback, UploadListener listener) {
        // A null or empty list returns without any call on the listener.
        if (paths != null && !paths.isEmpty()) {
            generateVideoUploadParams(context, sceneCode, paths, bizName, duration, listener,
                    params -> UploadDispatcher.upload(context, params, listener,
                            file -> makeUploadVideoName(context, file, duration, customName, bizName, nameCallback),
                            true));
        }
    }

    public static void uploadAudio(Context context, String sceneCode, String path, long duration,
            UploadListener listener) {
        // The default folder is app/music/ plus the current calendar year and a slash, computed at
        // call time.
        uploadAudio(context, sceneCode, path, duration, "app/music/" + Calendar.getInstance().get(Calendar.YEAR) + "/",
                listener);
    }

    public static void uploadAudio(Context context, String sceneCode, String path, long duration, String bizName,
            UploadListener listener) {
        // An empty bizName gets the same yearly default, so both overloads choose the same folder.
        String audioPath = TextUtils.isEmpty(bizName)
                ? "app/music/" + Calendar.getInstance().get(Calendar.YEAR) + "/" : bizName;
        // The object name sent with the token request already contains the folder, since
        // makeUploadAudioFileName puts bizName in front.
        String produceName = makeUploadAudioFileName(new File(path), audioPath, duration);
        OssFileHelper.fetchStsToken(sceneCode, produceName)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(response -> handleAudioTokenResponse(listener, path, audioPath, produceName, context,
                        duration, response), error -> handleAudioUploadFailure(listener, error));
    }

    /**
     * No-op UploadListener so callers can override only the events they need.
     */
    public static class SimpleUploadListener implements UploadListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(float progress) {
        }

        @Override
        public void onSuccess(List<String> urls) {
        }

        @Override
        public void onFailed(Throwable throwable) {
        }
    }

    /**
     * Deterministic name with no timestamp: user id, index, the given size, the path's MD5 and its
     * extension. For example, user u1, index 0, size 200 and /p/a.png give u1_0_200_<md5>.png; a
     * path without an extension ends in a bare dot.
     */
    public static String makeUploadImageName(String filePath, int index, int imageSize) {
        String md5 = md5(filePath);
        String formatName = getFormatName(filePath);
        StringBuilder result = new StringBuilder();
        result.append(getUserId()).append("_").append(index).append("_");
        result.append(imageSize).append("_").append(md5).append(".");
        return result.append(formatName).toString();
    }

    /**
     * UploadUtils 构建器
     *
     * <pre>
     * new UploadUtilsV2.Builder(userInfoProvider)
     *     .logger(customLogger)
     *     .tokenApiPath("/api/...")
     *     .build()
     * </pre>
     */
    public static class Builder {
        private final UserInfoProvider provider;
        private UploadLogger logger;
        /**
         * Default path of the scene token endpoint. build copies it into
         * OssFileHelper.sceneTokenPath, a static used by every later token fetch.
         */
        private String tokenApiPath = "/api/v1/app/oss-platform/sceneAppidMapping/app/getTokenBySceneCode";

        public Builder(UserInfoProvider provider) {
            this.provider = provider;
        }

        /** 设置自定义日志实现 */
        public Builder logger(UploadLogger logger) {
            this.logger = logger;
            return this;
        }

        /** 自定义 Token 接口路径 */
        public Builder tokenApiPath(String path) {
            // A null path leaves OssFileHelper's current path in place when build runs.
            this.tokenApiPath = path;
            return this;
        }

        /** 取值注意：设置的 tokenApiPath 对所有 OSS token 生效 */
        public void build() {
            // The provider is set unconditionally, so building with null clears a provider set
            // earlier. The logger is replaced only when one was given.
            UploadUtilsV2.setUserInfoProvider(provider);
            if (logger != null) {
                UploadUtilsV2.setUploadLogger(logger);
            }
            if (tokenApiPath != null) {
                OssFileHelper.sceneTokenPath = tokenApiPath;
            }
        }
    }

}
