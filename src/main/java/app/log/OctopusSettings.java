package app.log;

import component.ComponentService;

public final class OctopusSettings implements ComponentService {
    /**
     * A single static slot shared across the process. It is null until assigned.
     */
    public static AgreementUrlCallback settings;
}
