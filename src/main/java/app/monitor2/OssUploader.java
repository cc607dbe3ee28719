/*
 * Keeps one shared uploader with an atomically held OSSClient and puts local files into the
 * "du-front" bucket. Uploads do nothing while the reference holds null. FederationTokenProvider
 * fetches temporary credentials from the H5BlankApi token endpoint and turns each failure into a
 * ClientException.
 */
package app.monitor2;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.torveria.duapp.common.api.H5BlankApi;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.libs.duapm2.model.OssToken;
import com.torveria.duapp.libs.duapm2.model.OssTokenKt;
import com.torveria.duapp.libs.duapm2.model.Result;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import logging.Logger2;

public final class OssUploader {

    /**
     * Class initialization creates exactly one OssUploader, which sharedInstance then exposes.
     */
    public static final class SharedHolder {
        @NotNull
        public static final OssUploader instance = new OssUploader();
    }

    @NotNull
    public static final OssUploader sharedInstance = SharedHolder.instance;

    @NotNull
    public final AtomicReference<OSSClient> ossClient = new AtomicReference<>();

    public void uploadOfflineZip(@NotNull File file, @NotNull String ossPath) {
        // The method returns silently when no client is set or the file is missing.
        if (ossClient.get() == null || !file.exists()) {
            return;
        }

        // The object key is ossPath, and the file is read from its local path.
        final PutObjectRequest put = new PutObjectRequest("du-front", ossPath, file.getPath());

        try {
            // A null result is logged, and any throwable from the upload is caught and dropped, so
            // callers never learn of a failure.
            final PutObjectResult result = ossClient.get().putObject(put);

            if (result == null) {
                Logger2.tag("ElreRix").log("uploadOfflineOssZipFile result = null");
            }
        } catch (Throwable t) {
        }
    }

    public static final class FederationTokenProvider extends OSSFederationCredentialProvider {
        @NotNull
        @Override
        public OSSFederationToken getFederationToken() throws ClientException {
            try {
                // Retrofit's execute() runs the request on the calling thread.
                Response<Result<OssToken>> resp = ApiFacade.getJavaGoApi(H5BlankApi.class).getToken().execute();

                // A non-2xx response, a missing or unsuccessful body, and missing data each throw
                // a ClientException. The catch below wraps that again, so callers see a
                // ClientException caused by the inner one.
                if (!resp.isSuccessful()) {
                    throw new ClientException("http code error");
                }

                Result<OssToken> result = resp.body();
                if (result == null || !OssTokenKt.isSuccess(result)) {
                    throw new ClientException("server code error");
                }

                OssToken token = result.getData();
                if (token == null) {
                    throw new ClientException("token is empty");
                }

                // Arguments are passed in the order access key id, secret, security token and
                // expiration.
                return new OSSFederationToken(token.getAccessKeyId(), token.getAccessKeySecret(), token.getToken(), token.getExpireAt());
            } catch (Exception e) {
                throw new ClientException(e);
            }
        }
    }

}
