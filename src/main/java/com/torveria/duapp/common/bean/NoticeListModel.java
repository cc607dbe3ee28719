package com.torveria.duapp.common.bean;

import java.io.Serializable;

/**
 * The "notice" object of a response envelope (BaseResponse.notice). The network layer only checks
 * whether a response carries one.
 */
public class NoticeListModel implements Serializable {
}
