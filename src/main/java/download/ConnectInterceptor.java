/*
 * Runs the download strategy's network checks, first for the chain's task and then in general, and
 * only if neither throws executes the chain's connection and returns the connected result.
 */
package download;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.core.connection.DownloadConnection;

import engine.DownloadConfig;

import interceptor.Interceptor;

import java.io.IOException;

import pipeline.DownloadChain;

public final class ConnectInterceptor implements Interceptor {

    @NonNull
    @Override
    public final DownloadConnection.Connected intercept(DownloadChain chain) throws IOException {
        DownloadConfig.getInstance().strategy.checkNetworkForTask(chain.task);
        DownloadConfig.getInstance().strategy.checkNetwork();
        DownloadConnection connection = chain.getConnection();
        return connection.execute();
    }
}
