package com.torveria.model;

/** The real-name check passed: posted so the pages that wait on it go on. */
public class RealNameAuthSuccessModel {
}
