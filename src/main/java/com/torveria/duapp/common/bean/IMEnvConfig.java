package com.torveria.duapp.common.bean;

/**
 * The IM environment of a host environment (app.debug.HostConfig.getEnvConfig()).
 */
public enum IMEnvConfig {
    RELEASE("release");

    private final String imEnvName;

    IMEnvConfig(String imEnvName) {
        this.imEnvName = imEnvName;
    }

    public String getImEnvName() {
        return imEnvName;
    }
}
