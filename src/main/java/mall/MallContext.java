package mall;

import android.content.Context;

/**
 * The application context that the mall module's helpers (resource strings and the like) read.
 * The app's init sets Holder.INSTANCE.context once, at start.
 */
public final class MallContext {
    private MallContext() {
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        public Context context;

        private Holder() {
        }
    }
}
