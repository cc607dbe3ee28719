package com.torveria.model;

/** The upload token of the Qiniu file store, as the token API returns it. */
public class QiNiuModel {
}
