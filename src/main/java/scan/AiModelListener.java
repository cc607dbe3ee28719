/*
 * A PrepareModelCallback implementation that overrides no methods of its own.
 */
package scan;

import zenretia.PrepareModelCallback;

public final class AiModelListener implements PrepareModelCallback {
}
