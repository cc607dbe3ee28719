package com.torveria.model;

/** The upload credentials of the OSS file store, as the token API returns them. */
public class OssInfoData {
}
