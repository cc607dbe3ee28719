package com.torveria.duapp.hybrid.offline;

/**
 * Brings the offline programs, resources and packages up to date with the server's lists.
 */
public interface IDataUpdateProxy {
    void updateOfflineProgram(Object... options);

    void updateOfflineResources(Object... options);

    void updateOfflinePackages(Object... options);
}
