/*
 * Contract for reading values from a target object along a path and for listing the available
 * paths.
 */
package com.torveria.duapp.hunter;

import hc.AgreementDialogListener;
import hc.AgreementUrlCallback;

import java.util.List;

public interface IFindValueIndex {

    void getValues(Object target, AgreementUrlCallback path, AgreementDialogListener result);

    List<AgreementUrlCallback> getAllPath();
}
