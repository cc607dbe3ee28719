/*
 * Declares an empty final class that has no fields or methods.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.addition;

public final class MallDialogAddition {}
