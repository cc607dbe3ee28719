package com.blankj.utilcode.util;

public final class j_2 {
    /** Opens the dialer with the number. */
    public static void a(String phoneNumber) {
        PhoneUtils.dial(phoneNumber);
    }
}
