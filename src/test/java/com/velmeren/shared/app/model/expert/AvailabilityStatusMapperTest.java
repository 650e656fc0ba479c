/*
 * Maps raw product status strings to the availability the expert list shows: letter case does not
 * matter, a queue suffix gives BUSY or NOT_AVAILABLE as the status before it says, and empty or
 * unknown input gives NOT_AVAILABLE.
 */
package com.velmeren.shared.app.model.expert;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The REST server's product status becomes the availability that the expert list shows. */
public class AvailabilityStatusMapperTest {

    private static String map(String status) {
        return AvailabilityStatusMapper.INSTANCE.invoke(status);
    }

    @Test
    public void queueStatusesBeforeThePlainAvailable() {
        assertEquals("AVAILABLE", map("call_available"));
        assertEquals("BUSY", map("chat_busy_queue"));
        assertEquals("NOT_AVAILABLE", map("call_notavailable_queue"));
        // The same status in upper case must map as the lower-case one does.
        assertEquals("AVAILABLE", map("CALL_AVAILABLE"));
    }

    @Test
    public void unknownOrEmptyIsNotAvailable() {
        assertEquals("NOT_AVAILABLE", map(""));
        assertEquals("NOT_AVAILABLE", map("offline"));
    }
}
