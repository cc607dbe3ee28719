/*
 * Supplies a value on demand; the result may be null, so callers must handle that case.
 */
package app.qsn.track;

import org.jetbrains.annotations.Nullable;

public interface ValueProvider {

    @Nullable
    Object provide();
}
