/*
 * Declares a final class that has no fields or methods.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

public final class AddressHelperPlaceholder {}
