/*
 * Declares an empty final class with no fields or methods.
 */
package com.torveria.duapp.libs.seller_rn.customerservice;

public final class CustomerServiceConstants {
}
