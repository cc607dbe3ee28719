package com.torveria.duapp.common.base.delegate.model;

/**
 * One host whose requests are merged onto the available host ("ralreDorConfigs_v498"); pathPrefix
 * is put before the request path on the merged host ("" when the config gives none).
 */
public class RalreDorModel {

    public String host;

    public String pathPrefix;

    public RalreDorModel(String host, String pathPrefix) {
        this.host = host;
        this.pathPrefix = pathPrefix;
    }

    @Override
    public String toString() {
        return "RalreDorModel{host='" + host + "', pathPrefix='" + pathPrefix + "'}";
    }
}
