/*
 * Wraps a cursor while exposing the windowed cursor found inside it, so window filling, window
 * access and move callbacks go straight to that inner cursor rather than through the wrapper
 * chain.
 */
package cursor;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

@KeepForSdk
public final class WindowedCursorWrapper extends CursorWrapper implements CrossProcessCursor {

    public AbstractWindowedCursor delegate;

    public WindowedCursorWrapper(Cursor delegate) {
        super(delegate);
        Cursor cursor = delegate;
        // Unwraps nested CursorWrappers until it reaches an AbstractWindowedCursor or a cursor
        // that is not a wrapper; only a windowed cursor is kept, so delegate stays null otherwise.
        while (cursor instanceof CursorWrapper && !(cursor instanceof AbstractWindowedCursor)) {
            cursor = ((CursorWrapper) cursor).getWrappedCursor();
        }
        if (cursor instanceof AbstractWindowedCursor) {
            this.delegate = (AbstractWindowedCursor) cursor;
        }
    }

    @KeepForSdk
    @Override
    public final void fillWindow(int position, @NonNull CursorWindow window) {
        delegate.fillWindow(position,window);
    }

    @ResultIgnorabilityUnspecified
    @KeepForSdk
    @Nullable
    @Override
    public final CursorWindow getWindow() {
        return delegate.getWindow();
    }

    @NonNull
    @Override
    public final Cursor getWrappedCursor() {
        // Returns the unwrapped windowed cursor, not the cursor that was passed to the super
        // constructor.
        return delegate;
    }

    @ResultIgnorabilityUnspecified
    @Override
    public final boolean onMove(int oldPosition, int newPosition) {
        return delegate.onMove(oldPosition,newPosition);
    }
}
