/*
 * Component factory that builds a DetectorClient from three dependencies taken from the container,
 * and holds the so-load start and end timestamps set by HawkAnalytics.markSoLoad.
 */
package app.hawk;

import com.google.mlkit.common.sdkinternal.i_2;

import components.ComponentContainer;
import components.ComponentFactory;

import detector.DetectorClient;
import detector.DetectorProvider;

public final class HawkComponentRegistrar implements ComponentFactory {

    public static long soLoadEndMs;

    public static long soLoadStartMs;

    @Override
    public Object create(ComponentContainer container) {
        return new DetectorClient(container.get(DetectorProvider.class), container.get(com.google.mlkit.common.sdkinternal.d_2.class), container.get(i_2.class));
    }
}
