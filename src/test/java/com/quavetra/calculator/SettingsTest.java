/*
 * Checks the settings screen on phone and tablet with the same steps. It picks a background, flips
 * each two-way toggle both ways and returns home to see the background carried over. It also
 * checks that a toggle whose key was removed does not change when tapped.
 */
package com.quavetra.calculator;

import static com.quavetra.calculator.LauncherTest.drawableOf;
import static com.quavetra.calculator.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Picking background03 stores 3, shows only marker 3 and redraws the background, which the
	 * home screen follows on return; each toggle flips 1 and 2 from either of its views.
	 */
	private static void changeSettings(Class<?> settingsScreen) {
		Screens app = new Screens(Launcher.class);
		app.tap("btn_settings");
		assertTrue(settingsScreen.isInstance(app.top()));
		// A first run stores background 1, so its marker is shown on opening.
		assertEquals(View.VISIBLE, app.view("backgroundselect01").getVisibility());

		app.tap("background03");
		assertEquals(3, prefs().getInt("background_type", 0));
		for (int i = 1; i <= 8; i++) {
			assertEquals(i == 3 ? View.VISIBLE : View.INVISIBLE, app.view("backgroundselect0" + i).getVisibility());
		}
		assertEquals(R.drawable.background03, drawableOf(app.top().findViewById(R.id.settings_bg)));

		// First-run zero_type is 2, so the zero01 check starts unchecked.
		assertEquals(R.drawable.btn_unchecked, drawableOf(app.view("zero01")));
		app.tap("zero02");
		// Tapping zero02 stores 1 and checks zero01; tapping zero01 flips it back to 2.
		assertEquals(1, prefs().getInt("zero_type", 0));
		assertEquals(R.drawable.btn_checked, drawableOf(app.view("zero01")));
		app.tap("zero01");
		assertEquals(2, prefs().getInt("zero_type", 0));
		app.tap("animation01");
		assertEquals(2, prefs().getInt("animation_type", 0));
		assertEquals(R.drawable.btn_unchecked, drawableOf(app.view("animation01")));
		app.tap("animation02");
		assertEquals(1, prefs().getInt("animation_type", 0));
		app.tap("sound02");
		assertEquals(2, prefs().getInt("sound_type", 0));
		app.tap("sound01");
		assertEquals(1, prefs().getInt("sound_type", 0));

		// Going back resumes the home screen, which must redraw with background03.
		app.back();
		assertEquals(R.drawable.background03, drawableOf(app.top().findViewById(R.id.launcher_bg)));
	}

	@Test
	public void changesSettingsOnAPhone() {
		changeSettings(Settings.class);
	}

	@Config(qualifiers = "xlarge")
	@Test
	public void changesSettingsOnATablet() {
		changeSettings(SettingsTablet.class);
	}

	@Test
	public void aNeverWrittenToggleStaysAsItIs() {
		Screens app = new Screens(Launcher.class);
		// Removing the key leaves getInt returning its default 0, which is neither 1 nor 2.
		prefs().edit().remove("animation_type").commit();
		app.tap("btn_settings");

		app.tap("animation01");
		// A tap with the value at 0 writes nothing and leaves the box unchecked.
		assertEquals(0, prefs().getInt("animation_type", 0));
		assertEquals(R.drawable.btn_unchecked, drawableOf(app.view("animation01")));
	}
}
