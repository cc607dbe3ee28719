package app.logtree;

import app.log2.AppLogger;
import app.log2.LogDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static logging entry points that go through {@link AppLogger}'s dispatcher.
 */
public final class LogTree {
    private LogTree() {
    }

    /** The trees that {@link #debug} writes to, in the order they were planted. */
    private static final List<Tree> forest = new CopyOnWriteArrayList<>();

    public static void plant(Tree tree) {
        forest.add(tree);
    }

    public static void debug(String message, Object... args) {
        String text = args.length == 0 ? message : String.format(message, args);
        for (Tree tree : forest) {
            tree.log(3, null, text, null);
        }
    }

    /** The tag applies to the next message logged on this thread. */
    public static LogDispatcher tag(String tag) {
        return AppLogger.tag(tag);
    }

    /** A writer that the log config can carry: it gets every entry at or above its level. */
    public abstract static class Tree {
        public abstract void log(int priority, String tag, String message, Throwable t);
    }
}
