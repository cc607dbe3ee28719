/*
 * Fetches temporary OSS credentials for the OSS SDK: it calls the token API synchronously and
 * turns a successful result into an OSSFederationToken.
 */
package com.torveria.duapp.common.helper.apm;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.torveria.duapp.common.api.H5BlankApi;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.libs.duapm2.model.OssToken;
import com.torveria.duapp.libs.duapm2.model.OssTokenKt;
import com.torveria.duapp.libs.duapm2.model.Result;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class FederationTokenProvider extends OSSFederationCredentialProvider {
    @Override
    @NotNull
    public final OSSFederationToken getFederationToken() throws ClientException {
        try {
            // execute runs the request on the calling thread and blocks until it finishes.
            Response<Result<OssToken>> execute = ApiFacade.getJavaGoApi(H5BlankApi.class).getToken().execute();
            // Three checks in order: HTTP status, then a non-null body that isSuccess accepts,
            // then non-null data.
            if (!execute.isSuccessful()) {
                throw new ClientException("http code error");
            }
            Result<OssToken> result = execute.body();
            if (result != null && OssTokenKt.isSuccess(result)) {
                OssToken data = result.getData();
                if (data != null) {
                    return new OSSFederationToken(data.getAccessKeyId(), data.getAccessKeySecret(), data.getToken(), data.getExpireAt());
                }
                throw new ClientException("token is empty");
            }
            throw new ClientException("server code error");
        } catch (Exception e) {
            // The ClientExceptions thrown above are Exceptions too, so they and any network or
            // parse failure reach the caller wrapped in a new ClientException.
            throw new ClientException(e);
        }
    }
}
