/*
 * Pins down, without an Android host, the exact frame strings DirectMessage builds, how it
 * classifies module replies, and how it converts dimmer levels between percentages and codes.
 * Every frame here uses zone 5 and first argument 2, which appear as "#5#2#0#0" in each expected
 * string.
 */
package com.tallelix.smartheat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.tallelix.smartheat.utils.dbentities.Zone;

import org.junit.Test;

public class DirectMessageTest {

    private final Zone zone = new Zone(5);

    @Test
    public void queryFrames() {
        // Type 199 frames carry no module-type field, while the type 201 frame below starts with
        // "#201" after the letter. "R" opens a query and "D" opens an order.
        assertEquals("R#5#2#0#0*?T/", new DirectMessage(2, zone, 199).getMessageString());
        DirectMessage query = new DirectMessage(2, zone, 201);
        assertEquals("R#201#5#2#0#0*?N/", query.getMessageString());
        assertEquals(query.getMessageString(), query.createQueryMessage());
        // Module type 7 gets no frame, so getMessageString returns null.
        assertNull(new DirectMessage(2, zone, 7).getMessageString());
    }

    @Test
    public void orderFrames() {
        assertEquals("D#5#2#0#0*T21/", new DirectMessage(2, zone, 199, 21).getMessageString());
        assertEquals("D#200#5#2#0#0*Q#1/", new DirectMessage(2, zone, 200, 1).getMessageString());
        DirectMessage dimmer = new DirectMessage(2, zone, 201, 50);
        // The 50 sent to a type 201 module goes out as code 10, not as the raw percentage.
        assertEquals("D#201#5#2#0#0*L#10/", dimmer.getMessageString());
        // Percentage 100 on type 202 becomes code 15, the same value percentageToCode(100, 202)
        // returns.
        assertEquals("D#202#5#2#0#0*M#15/", new DirectMessage(2, zone, 202, 100).getMessageString());
        dimmer.setCommand(0);
        // The frame is rebuilt by calling createOrderMessage after setCommand. Command 0 on type
        // 201 becomes code 2, matching percentageToCode(0, 201).
        dimmer.createOrderMessage();
        assertEquals("D#201#5#2#0#0*L#2/", dimmer.getMessageString());
    }

    @Test
    public void replyCodes() {
        assertEquals(Constants.ServerRespCode.OK, DirectMessage.getRespCode("OK"));
        assertEquals(Constants.ServerRespCode.OK_PARAM, DirectMessage.getRespCode("OK,12"));
        assertEquals(Constants.ServerRespCode.OPOK, DirectMessage.getRespCode("OPOK"));
        // A reply with a comma and parameter counts as OK_PARAM even when it starts with OPOK.
        assertEquals(Constants.ServerRespCode.OK_PARAM, DirectMessage.getRespCode("OPOK,3"));
        assertEquals(Constants.ServerRespCode.ER, DirectMessage.getRespCode("ER"));
        // A reply matching none of the known forms is classed as OPER.
        assertEquals(Constants.ServerRespCode.OPER, DirectMessage.getRespCode("XX"));
    }

    @Test
    public void percentageCodes() {
        assertEquals(1, DirectMessage.percentageToCode(100, 201));
        assertEquals(2, DirectMessage.percentageToCode(0, 201));
        assertEquals(15, DirectMessage.percentageToCode(100, 202));
        assertEquals(5, DirectMessage.percentageToCode(0, 202));
        // 55 has no code for type 202, so -1 is returned.
        assertEquals(-1, DirectMessage.percentageToCode(55, 202));
        assertEquals(100, DirectMessage.codeToPercentage(1));
        assertEquals(100, DirectMessage.codeToPercentage(15));
        assertEquals(10, DirectMessage.codeToPercentage(6));
        // Code 6 maps to 10 percent, while an unknown code such as 42 maps to 0.
        assertEquals(0, DirectMessage.codeToPercentage(42));
    }

    @Test
    public void entryRowIsNoSection() {
        assertFalse(new EntryItem("Hall", zone).isSection());
    }
}
