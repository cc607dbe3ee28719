/*
 * Makes the connect step retry in place whenever connecting throws RetryException. Any other
 * connect or fetch IOException is recorded on the chain store and rethrown.
 */
package app.download.interceptor;

import androidx.annotation.NonNull;

import chain.ChainStore;
import chain.DownloadChain;
import com.liulishuo.okdownload.core.connection.DownloadConnection;
import com.liulishuo.okdownload.core.exception.InterruptException;
import com.liulishuo.okdownload.core.exception.RetryException;

import java.io.IOException;

/**
 * 遇到 RetryException 时重新连接，其他异常记录后抛出
 */
public final class RetryInterceptor implements ConnectInterceptor, FetchInterceptor {

    /**
     * Fetch errors are never retried here. They are recorded on the store and propagated.
     */
    @Override
    public long interceptFetch(DownloadChain chain) throws IOException {
        try {
            return chain.fetch();
        } catch (IOException e) {
            chain.store.recordError(e);
            throw e;
        }
    }

    @NonNull
    @Override
    public DownloadConnection.Connected connectWithRetry(DownloadChain chain) throws IOException {
        ChainStore store = chain.store;
        // The loop has no attempt limit. It ends on a successful connection, on cancellation
        // (checked before each attempt) or on an exception that is not a RetryException.
        while (true) {
            try {
                if (store.isCanceled()) {
                    throw InterruptException.SIGNAL;
                }
                return chain.connect();
            } catch (IOException e) {
                // Errors that cannot be retried are recorded, and this chain's block index is
                // added to failedBlockIndexList before rethrowing.
                if (!(e instanceof RetryException)) {
                    ChainStore errorStore = chain.store;
                    errorStore.recordError(e);
                    errorStore.getOutputStream().failedBlockIndexList.add(Integer.valueOf(chain.blockIndex));
                    throw e;
                }
                // The retry state is marked and the connection reset before looping, so the next
                // connect starts fresh.
                chain.retryState = 1;
                chain.resetConnectForRetry();
            }
        }
    }
}
