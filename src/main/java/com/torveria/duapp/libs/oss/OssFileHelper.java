/*
 * Builds the request for a temporary OSS upload token and works out the MIME type that request
 * carries. fetchStsToken splits the file path into name and parent folder, asks getMimeType for
 * the content type, packs both into a JSON body and sends it to the endpoint held in
 * sceneTokenPath. getMimeType asks Android's MimeTypeMap first and falls back to the built-in
 * extension table, then to a generic binary type. Both methods are static and share only the two
 * static fields.
 */
package com.torveria.duapp.libs.oss;

import android.webkit.MimeTypeMap;

import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.libs.oss.api.SnsOssPlatformApi;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import api.model.JsonParamsBody;

import io.reactivex.Observable;
import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.libs.oss.model.AliTokenV2;

public final class OssFileHelper {
    /**
     * API path used to fetch the STS token by scene code
     */
    @NotNull
    public static String sceneTokenPath = "/api/v1/app/oss-platform/sceneAppidMapping/app/getTokenBySceneCode";

    /**
     * Fallback table keyed by lowercase extension without the dot, e.g. "webp" maps to
     * "image/webp". getMimeType reads it only when the platform MimeTypeMap has no answer, so an
     * entry here never overrides the platform's type for the same extension.
     */
    @NotNull
    public static final Map<String, String> mimeTypes = MapsKt.mapOf(
        // 图片
        TuplesKt.to("jpg", "image/jpeg"),
        TuplesKt.to("jpeg", "image/jpeg"),
        TuplesKt.to("jpe", "image/jpeg"),
        TuplesKt.to("png", "image/png"),
        TuplesKt.to("gif", "image/gif"),
        TuplesKt.to("bmp", "image/bmp"),
        TuplesKt.to("dib", "image/bmp"),
        TuplesKt.to("webp", "image/webp"),
        TuplesKt.to("svg", "image/svg+xml"),
        TuplesKt.to("svgz", "image/svg+xml"),
        TuplesKt.to("tif", "image/tiff"),
        TuplesKt.to("tiff", "image/tiff"),
        TuplesKt.to("ico", "image/x-icon"),
        TuplesKt.to("heic", "image/heic"),
        TuplesKt.to("heif", "image/heif"),
        TuplesKt.to("avif", "image/avif"),
        TuplesKt.to("wbmp", "image/vnd.wap.wbmp"),

        // 文本
        TuplesKt.to("txt", "text/plain"),
        TuplesKt.to("text", "text/plain"),
        TuplesKt.to("log", "text/plain"),
        TuplesKt.to("csv", "text/csv"),
        TuplesKt.to("tsv", "text/tab-separated-values"),
        TuplesKt.to("html", "text/html"),
        TuplesKt.to("htm", "text/html"),
        TuplesKt.to("css", "text/css"),
        TuplesKt.to("xml", "text/xml"),
        TuplesKt.to("json", "application/json"),
        TuplesKt.to("jsonl", "application/x-ndjson"),
        TuplesKt.to("yaml", "text/yaml"),
        TuplesKt.to("yml", "text/yaml"),
        TuplesKt.to("md", "text/markdown"),
        TuplesKt.to("markdown", "text/markdown"),

        // 文档
        TuplesKt.to("pdf", "application/pdf"),
        TuplesKt.to("rtf", "application/rtf"),
        TuplesKt.to("doc", "application/msword"),
        TuplesKt.to("dot", "application/msword"),
        TuplesKt.to("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
        TuplesKt.to("dotx", "application/vnd.openxmlformats-officedocument.wordprocessingml.template"),
        TuplesKt.to("xls", "application/vnd.ms-excel"),
        TuplesKt.to("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
        TuplesKt.to("xltx", "application/vnd.openxmlformats-officedocument.spreadsheetml.template"),
        TuplesKt.to("ppt", "application/vnd.ms-powerpoint"),
        TuplesKt.to("pps", "application/vnd.ms-powerpoint"),
        TuplesKt.to("pot", "application/vnd.ms-powerpoint"),
        TuplesKt.to("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
        TuplesKt.to("ppsx", "application/vnd.openxmlformats-officedocument.presentationml.slideshow"),
        TuplesKt.to("potx", "application/vnd.openxmlformats-officedocument.presentationml.template"),

        // 压缩包
        TuplesKt.to("zip", "application/zip"),
        TuplesKt.to("rar", "application/vnd.rar"),
        TuplesKt.to("7z", "application/x-7z-compressed"),
        TuplesKt.to("tar", "application/x-tar"),
        TuplesKt.to("gz", "application/gzip"),
        TuplesKt.to("gzip", "application/gzip"),
        TuplesKt.to("bz2", "application/x-bzip2"),
        TuplesKt.to("xz", "application/x-xz"),

        // 音频
        TuplesKt.to("mp3", "audio/mpeg"),
        TuplesKt.to("m4a", "audio/mp4"),
        TuplesKt.to("aac", "audio/aac"),
        TuplesKt.to("wav", "audio/wav"),
        TuplesKt.to("flac", "audio/flac"),
        TuplesKt.to("ogg", "audio/ogg"),
        TuplesKt.to("oga", "audio/ogg"),
        TuplesKt.to("mid", "audio/midi"),
        TuplesKt.to("midi", "audio/midi"),
        TuplesKt.to("aiff", "audio/aiff"),
        TuplesKt.to("aif", "audio/aiff"),
        TuplesKt.to("amr", "audio/amr"),

        // 视频
        TuplesKt.to("mp4", "video/mp4"),
        TuplesKt.to("m4v", "video/x-m4v"),
        TuplesKt.to("mov", "video/quicktime"),
        TuplesKt.to("avi", "video/x-msvideo"),
        TuplesKt.to("wmv", "video/x-ms-wmv"),
        TuplesKt.to("flv", "video/x-flv"),
        TuplesKt.to("webm", "video/webm"),
        TuplesKt.to("mkv", "video/x-matroska"),
        TuplesKt.to("mpeg", "video/mpeg"),
        TuplesKt.to("mpg", "video/mpeg"),
        TuplesKt.to("3gp", "video/3gpp"),
        TuplesKt.to("3g2", "video/3gpp2"),

        // 安卓/应用安装包（常见）
        TuplesKt.to("apk", "application/vnd.android.package-archive"),
        TuplesKt.to("ipa", "application/octet-stream"),
        TuplesKt.to("dmg", "application/x-apple-diskimage"),
        TuplesKt.to("exe", "application/vnd.microsoft.portable-executable"),
        TuplesKt.to("dll", "application/vnd.microsoft.portable-executable"),
        TuplesKt.to("so", "application/octet-stream"),
        TuplesKt.to("bin", "application/octet-stream"),

        // 字体
        TuplesKt.to("ttf", "font/ttf"),
        TuplesKt.to("otf", "font/otf"),
        TuplesKt.to("woff", "font/woff"),
        TuplesKt.to("woff2", "font/woff2"),

        // 源码/脚本
        TuplesKt.to("js", "application/javascript"),
        TuplesKt.to("mjs", "application/javascript"),
        TuplesKt.to("ts", "application/typescript"),
        TuplesKt.to("wasm", "application/wasm"),
        TuplesKt.to("sh", "application/x-sh"),
        TuplesKt.to("py", "text/x-python"),
        TuplesKt.to("java", "text/x-java-source"),
        TuplesKt.to("c", "text/x-c"),
        TuplesKt.to("h", "text/x-c"),
        TuplesKt.to("cpp", "text/x-c++"),
        TuplesKt.to("hpp", "text/x-c++"),
        TuplesKt.to("swift", "text/x-swift"),
        TuplesKt.to("go", "text/x-go"),
        TuplesKt.to("rb", "text/x-ruby"),
        TuplesKt.to("php", "application/x-httpd-php")
    );

    /**
     * @param filePath 源文件地址
     * @return Observable 用于异步调用 OSS 临时凭证/STS 信息接口
     *
     * @throws IllegalArgumentException 如果 filePath 为无效的路径
     */
    @org.jetbrains.annotations.NotNull
    public static Observable<BaseResponse<AliTokenV2>> fetchStsToken(@org.jetbrains.annotations.NotNull final String bucket, @NotNull String filePath) {
        // The path is only parsed, never opened, so a missing file is not detected here; the name
        // and folder are sent exactly as they appear in the path.
        final File file = new File(filePath);
        final String fileName = file.getName();
        String dir = file.getParent();
        // getParent is null when the path has no separator, e.g. "photo.jpg", which is rejected;
        // "/sdcard/DCIM/photo.jpg" gives folder "/sdcard/DCIM" and name "photo.jpg".
        if (dir == null) {
            throw new IllegalArgumentException(filePath + " path is invalid");
        }

        // Holds a MIME type, not an extension: "photo.JPG" yields "image/jpeg", and that value is
        // sent as the "type" parameter.
        final String extension = getMimeType(fileName);

        // The bucket argument goes out as "sceneCode", the folder is the raw parent path from the
        // file path, and "tokenApiPath" is always the same literal for every request.
        JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams()
                .addParams("sceneCode", bucket)
                .addParams("fileName", fileName)
                .addParams("folder", dir)
                .addParams("tokenApiPath", "app/stsToken/v2")
                .addParams("type", extension)
        );

        // sceneTokenPath is a mutable static, so reassigning it changes the endpoint for every
        // later call.
        // Callers receive the token response as the service returns it.
        return ApiFacade.getJavaGoApi(SnsOssPlatformApi.class)
                .stsTokenV2(OssFileHelper.sceneTokenPath, body);
    }

    /**
     * Best-effort mime type detection for given file name (by extension).
     */
    @org.jetbrains.annotations.NotNull
    public static String getMimeType(@org.jetbrains.annotations.NotNull String fileName) {
        // The text after the last dot is taken; with no dot the whole name is used, so "README"
        // gives "readme" and "a.tar.gz" gives "gz". Locale.ROOT keeps the lowercasing independent
        // of the device language, e.g. a Turkish locale would otherwise turn "I" into a dotless i.
        String suffix = StringsKt.substringAfterLast(fileName, '.', fileName).toLowerCase(Locale.ROOT);
        String trimmed = StringsKt.trimStart(suffix, new char[]{'.'});
        // The platform table is asked first, so for an extension both tables know, the platform's
        // answer is returned.
        String andtype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(trimmed);
        if (andtype != null) {
            return andtype;
        }
        // fall back to the built-in table
        String v = mimeTypes.get(trimmed);
        // When neither source knows the extension, e.g. "data.xyz", the generic binary type is
        // returned, so the method never returns null.
        return v != null ? v : "application/octet-stream";
    }
}
