/*
 * Checks AdsController's four stored ad settings under Robolectric. Each getter is first checked
 * for its default on a fresh application. Then each setter's value is checked to read back, so
 * this also proves the setters write where the getters read.
 */
package com.quavetra.calculator;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsControllerTest {

	@Test
	public void adSettingsHaveDefaultsAndReadBackWhatIsSet() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(0, AdsController.getAdDisplayMode(context));
		assertEquals(true, AdsController.getKeepAdamStatus(context));
		assertEquals(3, AdsController.getAdamNoAdCount(context));
		assertEquals(15, AdsController.getAdamLoadTime(context));

		AdsController.setAdDisplayMode(context, AdsController.NOW_SHOW_OTHER);
		AdsController.setKeepAdamStatus(context, false);
		AdsController.setAdamNoAdCount(context, 7);
		AdsController.setAdamLoadTime(context, 30);

		// This also pins NOW_SHOW_OTHER to the stored value 2.
		assertEquals(2, AdsController.getAdDisplayMode(context));
		assertEquals(false, AdsController.getKeepAdamStatus(context));
		assertEquals(7, AdsController.getAdamNoAdCount(context));
		assertEquals(30, AdsController.getAdamLoadTime(context));
	}
}
