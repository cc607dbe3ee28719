/*
 * Final implementation of AgreementDialogListener declaring no members itself.
 */
package com.torveria.duapp.libs.achilles.ui;

import agreement.AgreementDialogListener;

public final class ShieldCleanFragment$ShieldCleanFragmentCallback implements AgreementDialogListener {
}
