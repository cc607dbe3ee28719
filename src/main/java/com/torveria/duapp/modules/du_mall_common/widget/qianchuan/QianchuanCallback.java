/*
 * Declares no methods, so implementing it imposes no behavior at all.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan;

public interface QianchuanCallback {
}
