/*
 * Uploads a list of local file paths to Alibaba Cloud OSS one after another and returns the list
 * collected for them. apply configures an OSSClient from the STS token and stores it, along with
 * each ResumableUploadRequest, on the shared OssUploadManager, overwriting the previous ones. Each
 * upload blocks until it finishes before the next starts. OssCompletionHandler receives the
 * results list and per-file context, and OssProgressForwarder receives progress only for
 * single-file lists.
 */
package app.upload3;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.torveria.duapp.libs.seller_rn.views.svg.SvgDnsHolder;
import com.torveria.duapp.libs.upload.UploadParams;

import app.tables.IpUtils;
import common.function.ThrowingFunction;
import upload.AliOssClient;
import upload.FileNamer;
import upload.UploadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class OssUploadFunction implements ThrowingFunction {
    public final OssUploadManager manager;
    public final UploadParams.UploadToken uploadToken;
    public final FileNamer fileNamer;
    public final String keyPrefix;
    public final UploadListener listener;

    public OssUploadFunction(OssUploadManager ossUploadManager, UploadParams.UploadToken uploadToken, FileNamer fileNamer, String keyPrefix, UploadListener uploadListener) {
        this.manager = ossUploadManager;
        this.uploadToken = uploadToken;
        this.fileNamer = fileNamer;
        this.keyPrefix = keyPrefix;
        this.listener = uploadListener;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // The input must be a List of path strings; the cast is unchecked.
        List<String> list = (List<String>) o;
        ArrayList<String> results = new ArrayList<>();
        new ArrayList<>();
        // The endpoint follows the manager's endpointMode and falls back to its default endpoint.
        String endpoint = OssUploadManager.resolveEndpoint(manager);
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(uploadToken.accessKeyId, uploadToken.accessKeySecret, uploadToken.securityToken);
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setConnectionTimeout(30000);
        clientConfiguration.setSocketTimeout(60000);
        // At least 5 concurrent requests; a larger IpUtils.hitCount raises the limit, e.g. a count
        // of 8 gives 8.
        clientConfiguration.setMaxConcurrentRequest(Math.max(IpUtils.hitCount, 5));
        clientConfiguration.setMaxErrorRetry(3);
        // A shared AliOssClient takes priority, and the custom DNS client is built only when there
        // is none; with neither, the OSS SDK uses its own client.
        if (AliOssClient.client != null) {
            clientConfiguration.setOkHttpClient(AliOssClient.createClient(clientConfiguration));
        } else if (SvgDnsHolder.dns != null) {
            clientConfiguration.setOkHttpClient(OssUploadManager.buildOkHttpClient(this.manager, endpoint, clientConfiguration));
        }
        manager.ossClient = new OSSClient(manager.context, endpoint, credentialProvider, clientConfiguration);
        for (String path : list) {
            // Paths starting with http or https, in any letter case, are already remote, so they
            // go into the results unchanged and are not uploaded.
            if (path.toLowerCase().startsWith("http")) {
                results.add(path);
                continue;
            }
            String objectKey;
            // Key priority is a fixed manager.objectKey, then the FileNamer, then keyPrefix plus
            // the file name; e.g. prefix img/ and /sd/a.jpg give img/a.jpg. A fixed key sends
            // every file in the list to the same object.
            if (!TextUtils.isEmpty(manager.objectKey)) {
                objectKey = manager.objectKey;
            } else if (fileNamer != null) {
                objectKey = fileNamer.resolveName(new File(path));
            } else {
                objectKey = keyPrefix + new File(path).getName();
            }
            // Checkpoint folder for resumable uploads, where the SDK records finished parts so an
            // interrupted upload can resume.
            File file = new File(manager.context.getExternalCacheDir(), "du_oss_record");
            if (!file.exists()) {
                file.mkdirs();
            }
            ObjectMetadata objectMetadata = new ObjectMetadata();
            if (manager.isPrivate) {
                // Sets the object ACL to private through the OSS header when the manager asks for
                // private files.
                objectMetadata.setHeader("x-oss-object-acl", "private");
            }
            manager.uploadRequest = new ResumableUploadRequest(manager.bucketName, objectKey, path, objectMetadata, file.getAbsolutePath());
            // Cancelling keeps the parts already uploaded on the server instead of deleting them.
            manager.uploadRequest.setDeleteUploadOnCancelling(Boolean.FALSE);
            // Part size follows the file length, kept between 256 KB and 8 MB.
            long length = new File(path).length();
            // IpUtils.cacheSeconds holds the part count that AliUploadTask reads from the AB value
            // v5.51_upload_partNum. Example: if it were 10, a 20 MB file gets 2 MB parts and a 1 MB file
            // gets 256 KB. A missing or empty file has length 0 and keeps 256 KB. The count must
            // not be zero.
            long partSize = 262144;
            if (length > 0) {
                partSize = Math.min(Math.max(length / IpUtils.cacheSeconds, 262144), 8388608);
            }
            manager.uploadRequest.setPartSize(partSize);
            // Progress is forwarded only when the list holds a single file.
            if (list.size() == 1) {
                manager.uploadRequest.setProgressCallback(new OssProgressForwarder(this));
            }
            // waitUntilFinished makes the uploads sequential and keeps apply blocked on the
            // calling thread until the last one ends, so apply should run off the main thread.
            manager.ossClient.asyncResumableUpload(manager.uploadRequest, new OssCompletionHandler(this, results, objectKey, list, path)).waitUntilFinished();
        }
        // Holds the passed-through URLs plus whatever the completion handler adds for the uploaded
        // files.
        return results;
    }
}
