/*
 * Launches AirRaid through its full setup under Robolectric with the Android log echoed to
 * standard output, so a launch can be watched without checking anything.
 */
package com.garsario.raiden;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: launches AirRaid as Android would and prints the Android log. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(AirRaid.class).setup();
		// Runs the tasks posted during setup, so their log lines appear before the test ends.
		shadowOf(getMainLooper()).idle();
	}
}
