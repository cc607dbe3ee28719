/*
 * Uploads a list of file paths to an OSS bucket as one step of a reactive chain and returns the
 * resulting URLs. apply builds a fresh OSSClient from the STS token, stores it on the
 * OssUploadManager, then handles the paths in order, uploading each one synchronously with
 * putObject. Paths starting with http are passed through as they are; every other path becomes
 * prefix plus key once it succeeds. A non-200 status throws and stops the remaining paths.
 */
package app.upload3;

import android.text.TextUtils;

import app.safety.SafetyUtil;

import app.tables.IpUtils;

import common.function.ThrowingFunction;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.torveria.duapp.libs.seller_rn.views.svg.SvgDnsHolder;
import com.torveria.duapp.libs.upload.UploadParams;

import upload.AliOssClient;
import upload.FileNamer;
import upload.UploadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AliOssUploadFunction implements ThrowingFunction {

    public final UploadParams.UploadToken params;
    public final OssUploadManager uploader;
    public final String folder;
    public final FileNamer fileNamer;
    public final UploadListener progressListener;

    public AliOssUploadFunction(OssUploadManager ossUploadManager, UploadParams.UploadToken uploadToken, FileNamer fileNamer, String folder, UploadListener uploadListener) {
        uploader = ossUploadManager;
        params = uploadToken;
        this.fileNamer = fileNamer;
        this.folder = folder;
        progressListener = uploadListener;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        OssUploadManager ossUploadManager = uploader;
        // The resolved endpoint serves both as the client endpoint and as input to the custom
        // OkHttp builder.
        String apiUrl = OssUploadManager.resolveEndpoint(ossUploadManager);
        UploadParams.UploadToken token = params;
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(token.accessKeyId, token.accessKeySecret, token.securityToken);
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setConnectionTimeout(30000);
        clientConfiguration.setSocketTimeout(60000);
        // Concurrency is at least 5 and more when IpUtils.hitCount is larger: hitCount 8 gives 8,
        // hitCount 2 gives 5.
        clientConfiguration.setMaxConcurrentRequest(Math.max(IpUtils.hitCount, 5));
        clientConfiguration.setMaxErrorRetry(3);
        // An OkHttp client is set only when AliOssClient.client or SvgDnsHolder.dns is present,
        // with the former taking priority; otherwise none is set on the configuration.
        if (AliOssClient.client != null) {
            clientConfiguration.setOkHttpClient(AliOssClient.createClient(clientConfiguration));
        } else if (SvgDnsHolder.dns != null) {
            clientConfiguration.setOkHttpClient(OssUploadManager.buildOkHttpClient(ossUploadManager, apiUrl, clientConfiguration));
        }
        // The manager's ossClient is overwritten on every call.
        ossUploadManager.ossClient = new OSSClient(ossUploadManager.context, apiUrl, credentialProvider, clientConfiguration);
        for (String path : (List<String>) list) {
            // Remote URLs are passed through without uploading
            if (path.toLowerCase().startsWith("http")) {
                arrayList.add(path);
                continue;
            }
            String key;
            // A non-empty objectKey is used as the key for every path. Without one, folder "img/"
            // and path "/sd/a.jpg" give "img/a.jpg", unless fileNamer supplies another name.
            if (!TextUtils.isEmpty(ossUploadManager.objectKey)) {
                key = ossUploadManager.objectKey;
            } else {
                FileNamer namer = this.fileNamer;
                if (namer != null) {
                    key = new StringBuilder().append(folder).append(namer.resolveName(new File(path))).toString();
                } else {
                    key = new StringBuilder().append(folder).append(new File(path).getName()).toString();
                }
            }
            PutObjectRequest putObjectRequest = new PutObjectRequest(ossUploadManager.bucketName, key, path);
            // Metadata is attached only when a fixed objectKey is set and the manager is marked
            // private.
            if (!TextUtils.isEmpty(ossUploadManager.objectKey) & ossUploadManager.isPrivate) {
                ObjectMetadata objectMetadata = new ObjectMetadata();
                objectMetadata.setHeader("", "private");
                putObjectRequest.setMetadata(objectMetadata);
            }
            // Byte-level progress through PutProgressForwarder is used only for a one-file list.
            // Longer lists report per-file progress after each upload instead.
            if (list.size() == 1) {
                putObjectRequest.setProgressCallback(new PutProgressForwarder(this));
            }
            if (ossUploadManager.ossClient.putObject(putObjectRequest).getStatusCode() != 200) {
                throw new RuntimeException("ali oss upload images failed~~~~~~~");
            }
            arrayList.add(ossUploadManager.prefix + key);
            UploadListener listener = this.progressListener;
            // Progress is the 1-based position divided by the count, so the 2nd of 4 paths posts
            // 0.5 to the main handler. indexOf finds the first equal path, so a repeated path
            // reports its first position.
            if (listener != null && SafetyUtil.isObjectSafe(ossUploadManager.context) && list.size() > 1) {
                ossUploadManager.mainHandler.post(new ProgressNotifier((list.indexOf(path) + 1) * 1.0f / list.size(), listener));
            }
        }
        return arrayList;
    }
}
