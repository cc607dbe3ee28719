package com.torveria.duapp.common.helper.diskstorage;

/** Which storage a free-space query reads: the app's internal data or the removable (external) one. */
public enum StorageType {
    INTERNAL,
    EXTERNAL
}
