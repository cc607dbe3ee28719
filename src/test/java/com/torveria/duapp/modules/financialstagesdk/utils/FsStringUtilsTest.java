package com.torveria.duapp.modules.financialstagesdk.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The finance kit's amounts, given in cents, as its pages show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the formatter needs no program start
public class FsStringUtilsTest {

    @Test
    public void aLargeAmountKeepsItsLastCent() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("1,234,567.89", FsStringUtils.formatMoney(123456789L));
        } finally {
            Locale.setDefault(before);
        }
    }
}
