package com.torveria.duapp.libs.robustplus.core;

import com.torveria.duapp.libs.robustplus.model.Patch;

/** One check a stored patch must pass before PatchService.latest picks it. */
public interface IPatchValidator {
    boolean validate(Patch patch);
}
