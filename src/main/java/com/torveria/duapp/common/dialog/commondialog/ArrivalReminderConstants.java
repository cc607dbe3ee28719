/*
 * An empty final class with no members, used as the element type of AgreementUrlCallback's queue.
 */
package com.torveria.duapp.common.dialog.commondialog;

public final class ArrivalReminderConstants {}
