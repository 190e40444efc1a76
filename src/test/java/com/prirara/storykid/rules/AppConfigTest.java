/*
 * Saves values of each supported type through AppConfig and reads them back with a default of the
 * same type, since the default's type decides how each value is read.
 */
package com.prirara.storykid.rules;

import static org.junit.Assert.*;

import com.prirara.storykid.player.test.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void valuesRoundTripByTheDefaultsType() {
        // Points AppConfig at the app's preferences file directly; mode 0 is private.
        AppConfig.sp = RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.CONFIG_NAME, 0);
        AppConfig.save("s", "晚安");
        assertEquals("晚安", AppConfig.get("s", ""));
        AppConfig.save("i", 7);
        assertEquals(Integer.valueOf(7), AppConfig.get("i", 0));
        AppConfig.save("l", 1L << 40);
        assertEquals(Long.valueOf(1L << 40), AppConfig.get("l", 0L));
        AppConfig.save("d", 0.1);
        // A double is kept as a float: it reads back as 0.1f widened under a double default, or as
        // 0.1f under a float default.
        assertEquals(Double.valueOf(0.1f), AppConfig.get("d", 0.0));
        assertEquals(Float.valueOf(0.1f), AppConfig.get("d", 0f));
        AppConfig.save("b", true);
        assertEquals(Boolean.TRUE, AppConfig.get("b", false));

        AppConfig.save("s", null);
        // Saving null leaves the stored value in place, and a char default, a type it does not
        // support, reads as null.
        assertEquals("晚安", AppConfig.get("s", ""));
        assertNull(AppConfig.get("s", 'c'));
    }
}
