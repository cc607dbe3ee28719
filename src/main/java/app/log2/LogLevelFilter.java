package app.log2;

/** A log writer that holds output back and writes it out on {@link AppLogger#flush()}. */
public interface LogLevelFilter {
    void flush();
}
