package com.torveria.duapp.common.bean;

/**
 * Common base of the view models (TagViewModel, FileViewModel); the subclasses hold all the data.
 */
public class SCViewModel {
}
