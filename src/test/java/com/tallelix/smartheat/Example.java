/*
 * Prints, rather than asserts, the frames DirectMessage builds for a query and an order to type
 * 199 and type 201 modules in zone 5. It also prints how one reply is classified and three display
 * strings, so the output can be read by eye.
 */
package com.tallelix.smartheat;

import android.content.Context;

import com.tallelix.smartheat.utils.DirectMessage;
import com.tallelix.smartheat.utils.dbentities.Zone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example of use, run by the README's command under Robolectric as the Android host; no test.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // Robolectric's application context is used only by getValueToDisplayFromResp, which needs
        // a Context for its display text.
        Context context = RuntimeEnvironment.getApplication();
        Zone zone = new Zone(5);
        System.out.println("query 199: " + new DirectMessage(1, zone, 199).getMessageString());
        System.out.println("order 199: " + new DirectMessage(1, zone, 199, 21).getMessageString());
        System.out.println("query 201: " + new DirectMessage(1, zone, 201).getMessageString());
        System.out.println("order 201: " + new DirectMessage(1, zone, 201, 60).getMessageString());
        System.out.println("reply OK,21: " + DirectMessage.getRespCode("OK,21"));
        // DisplayTextTest expects code 130 for a type 199 module in zone 5 to show as "2.5 ºC",
        // and code 0 to show the app's off string.
        System.out.println("199 code 130: " + DirectMessage.getValueToDisplayFromResp(context, 130, 199, 5));
        System.out.println("199 code 0: " + DirectMessage.getValueToDisplayFromResp(context, 0, 199, 5));
        System.out.println("201 code 50: " + DirectMessage.getValueToDisplayFromResp(context, 50, 201, 5));
    }
}
