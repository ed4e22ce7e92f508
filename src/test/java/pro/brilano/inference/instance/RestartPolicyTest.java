/*
 * Checks RestartPolicy.refusal, which returns a message to refuse a restart and null to allow it.
 * A life 1 ms short of MINIMUM_LIFE cites the command line, three restarts within the last 30
 * seconds are refused as dying, and an empty history passes.
 */
package pro.brilano.inference.instance;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.time.Instant;
import java.util.List;

import org.junit.jupiter.api.Test;

class RestartPolicyTest {

    @Test
    void anEarlyDeathOrTooManyRecentRestartsAreRefused() {
        Instant now = Instant.now();
        Duration longEnough = RestartPolicy.MINIMUM_LIFE.plusSeconds(1);
        List<Instant> recent = List.of(now.minusSeconds(30), now.minusSeconds(20), now.minusSeconds(10));
        // Only the first instant differs from recent, one second past WINDOW, which leaves two
        // restarts inside it and no refusal.
        List<Instant> old = List.of(now.minus(RestartPolicy.WINDOW).minusSeconds(1), now.minusSeconds(20), now.minusSeconds(10));

        assertTrue(RestartPolicy.refusal(RestartPolicy.MINIMUM_LIFE.minusMillis(1), List.of(), now).contains("command line"));
        assertTrue(RestartPolicy.refusal(longEnough, recent, now).contains("keeps dying"));
        assertNull(RestartPolicy.refusal(longEnough, old, now));
        assertNull(RestartPolicy.refusal(longEnough, List.of(), now));
    }
}
