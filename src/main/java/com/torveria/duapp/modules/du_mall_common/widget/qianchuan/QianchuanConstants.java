/*
 * Declares no members: this class defines no constants, fields or methods.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan;

public final class QianchuanConstants {
}
