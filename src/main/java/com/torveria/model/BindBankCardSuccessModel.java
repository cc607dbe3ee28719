package com.torveria.model;

/** A bank card was bound: posted so the pages that show cards refresh. */
public class BindBankCardSuccessModel {
}
