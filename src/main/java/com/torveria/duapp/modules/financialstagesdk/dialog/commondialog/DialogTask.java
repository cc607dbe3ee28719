/*
 * Empty type whose instances DialogTaskQueue keeps in its concurrent queue.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog;

public final class DialogTask {
}
