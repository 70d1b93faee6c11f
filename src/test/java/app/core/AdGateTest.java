/*
 * Walks one AdGate through its cases in turn: a fresh gate allows an ad, then a just-stamped last
 * time, an ad already showing and a premium user each refuse one. Each step undoes the previous
 * block before setting the next, so every refusal is checked on its own.
 */
package app.core;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AppPreferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The manifest's App is not built yet, so this runs on a plain Application.
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    @Test
    public void allowsAnAdOnlyAfterTheGapWhileNoneShowsForANonPayingUser() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        AdGate gate = new AdGate(prefs);
        assertTrue(gate.isAdAllowed());

        gate.setLastAdTime(System.currentTimeMillis());
        assertFalse(gate.isAdAllowed());

        gate.setLastAdTime(0);
        gate.setAdShowing(true);
        assertFalse(gate.isAdAllowed());

        gate.setAdShowing(false);
        prefs.setPremium(true);
        assertFalse(gate.isAdAllowed());
    }
}
