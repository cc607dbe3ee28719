package app.init2;

import app.router.ServiceLocator;

/**
 * Instance stored in ServiceLocator.activeMarker; declares no behaviour of its own.
 */
public final class AbTestCallback implements ServiceLocator.ServiceMarker {
}
