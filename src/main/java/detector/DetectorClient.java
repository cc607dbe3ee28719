package detector;

import com.google.mlkit.common.sdkinternal.d_2;
import com.google.mlkit.common.sdkinternal.i_2;

/**
 * A barcode detector client as the component container builds it: the provider of the shared
 * detector parts, the executor selector and the ML Kit context.
 */
public final class DetectorClient {
    public final DetectorProvider provider;
    public final d_2 executorSelector;
    public final i_2 mlKitContext;

    public DetectorClient(DetectorProvider provider, d_2 executorSelector, i_2 mlKitContext) {
        this.provider = provider;
        this.executorSelector = executorSelector;
        this.mlKitContext = mlKitContext;
    }
}
