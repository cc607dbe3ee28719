package com.torveria.model.event;

/** The cashier finished a payment: posted so the pages that wait on it go on. */
public class CashierPaySuccessEvent {
}
