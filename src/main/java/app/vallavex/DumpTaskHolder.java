package app.vallavex;

import page.leak.LeakProps;

public final class DumpTaskHolder {
    public final DumpTask config;

    /**
     * Stores the prop as-is. This compiles only because ObjectProp is assignable to DumpTask.
     */
    public DumpTaskHolder(LeakProps.ObjectProp config) {
        this.config = config;
    }
}
