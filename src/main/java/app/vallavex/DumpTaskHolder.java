package app.vallavex;

/** Carries one heap analysis' callback to HeapAnalyzeService. */
public final class DumpTaskHolder {
    public final DumpTask config;

    public DumpTaskHolder(DumpTask config) {
        this.config = config;
    }
}
