package com.torveria.duapp.common.bean;

import java.io.Serializable;

/**
 * The notices a response carries beside its data (BaseResponse.notice); callers only check that
 * it is present.
 */
public class NoticeListModel implements Serializable {
}
