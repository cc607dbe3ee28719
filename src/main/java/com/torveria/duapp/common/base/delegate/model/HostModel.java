package com.torveria.duapp.common.base.delegate.model;

/**
 * One merge-target host from the remote config ("hostConfigs_v492"). A failed probe marks it
 * disabled, so requests skip it until a later probe revives it.
 */
public class HostModel {

    public String host;

    public volatile boolean isDisabled;

    public HostModel(String host) {
        this.host = host;
    }

    @Override
    public String toString() {
        return "HostModel{host='" + host + "', isDisabled=" + isDisabled + "}";
    }
}
