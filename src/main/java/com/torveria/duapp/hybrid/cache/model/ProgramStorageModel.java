package com.torveria.duapp.hybrid.cache.model;

import androidx.annotation.Keep;

import com.torveria.duapp.hybrid.request.ProgramsInfo;

/**
 * What is kept of one offline program (as JSON in MMKV): the version in use and the one before
 * it, which stays until the next update replaces it.
 */
@Keep
public class ProgramStorageModel {
    public ProgramsInfo.ItemProgram currentProgram;
    public ProgramsInfo.ItemProgram lastProgram;
}
