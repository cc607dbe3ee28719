package com.torveria.duapp.modules.servizio.model;

/**
 * The customer-service host that KFApi.getKFImHost answers for a server name: its address
 * (host[:port]) and whether the socket is secured (wss rather than ws).
 */
public class KFImHostInfo {
    public String address;
    public boolean isCred;
}
