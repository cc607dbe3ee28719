package app.log2;

/** The filter slot of {@link LogConfig}; nothing in the app sets one yet. */
public interface LogFilter {
}
