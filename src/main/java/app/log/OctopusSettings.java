package app.log;

import component.ComponentService;

import octopus.OctopusCallback;

public final class OctopusSettings implements ComponentService {
    /**
     * A single static slot shared across the process. It is null until assigned.
     */
    public static OctopusCallback callback;
}
