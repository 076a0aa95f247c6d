/*
 * Checks, under Robolectric, the text getValueToDisplayFromResp builds from a reply code, module
 * type and zone code. Values that mean off show the app's localized off string.
 */
package com.tallelix.smartheat.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.tallelix.smartheat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayTextTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Passes the shared context through, so each assertion reads as code, module type, zone.
     */
    private String show(int code, int moduleType, int zoneCode) {
        return DirectMessage.getValueToDisplayFromResp(context, code, moduleType, zoneCode);
    }

    @Test
    public void thermostatValues() {
        String off = context.getString(R.string.off);
        // Zone 5 shows Celsius with one decimal, and code 130 shows as 2.5, not 130.0.
        assertEquals("2.5 \u00baC", show(130, 199, 5));
        assertEquals("21.0 \u00baC", show(21, 199, 5));
        assertEquals(off, show(0, 199, 5));
        // Zone 36 shows Fahrenheit without decimals, and there 32 counts as off.
        assertEquals("70 \u00baF", show(70, 199, 36));
        assertEquals(off, show(32, 199, 36));
    }

    @Test
    public void switchAndLevelValues() {
        String off = context.getString(R.string.off);
        assertEquals("ON", show(1, 200, 5));
        assertEquals(off, show(0, 200, 5));
        assertEquals(off, show(0, 201, 5));
        // For type 202, code 0 shows "0 %" instead of off, unlike type 201. Code 3 shows "100 %"
        // while 55 shows unchanged.
        assertEquals("0 %", show(0, 202, 5));
        assertEquals("100 %", show(3, 202, 5));
        assertEquals("55 %", show(55, 202, 5));
    }
}
