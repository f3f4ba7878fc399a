/*
 * Checks the home screen. It covers the defaults written on first start, values read on later
 * starts, routing to tablet and Nexus 9 screens, level choice, and the options menu. A fresh
 * Screens for each run rebuilds Launcher, while the stored preferences persist within a test.
 */
package com.quavetra.calculator;

import static com.quavetra.calculator.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	/**
	 * Returns the resource id a drawable was created from. ImageViews are read by their image,
	 * other views by their background.
	 */
	static int drawableOf(View view) {
		return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void firstRunStoresDefaultsAndAsksForAds() {
		Screens app = new Screens(Launcher.class);

		// init_check 5 marks the defaults as written.
		assertEquals(5, prefs().getInt("init_check", 0));
		assertEquals(2, prefs().getInt("zero_type", 0));
		assertEquals(25, prefs().getInt("hard_cnt_04", 0));
		assertEquals("00:00", prefs().getString("normal_best_02", null));
		assertEquals("10", app.text("count01"));
		assertEquals("00:00", app.text("last04"));
		assertEquals("00:00", app.text("best02"));
		assertEquals(R.drawable.btn_launcher_easy_checked, drawableOf(app.view("easy_check")));
		assertEquals(R.drawable.background01, drawableOf(app.top().findViewById(R.id.launcher_bg)));
		// An interstitial field is set only on the first start; it is checked again on a later
		// start.
		assertNotNull(ReflectionHelpers.getField(app.top(), "interstitial"));
		// No ad loads, so the ad view keeps the grey background the app gives it.
		assertEquals(0xff414141, ((ColorDrawable) app.top().findViewById(R.id.adView).getBackground()).getColor());
	}

	@Test
	public void laterStartKeepsWhatIsStored() {
		new Screens(Launcher.class);
		// The first start has already stored its defaults, so these overrides are what the second
		// start must show.
		prefs().edit().putInt("level_type", 3).putInt("hard_cnt_02", 100).putString("hard_best_02", "01:05").commit();

		Screens app = new Screens(Launcher.class);

		assertEquals("100", app.text("count02"));
		assertEquals("01:05", app.text("best02"));
		assertEquals(R.drawable.btn_launcher_hard_checked, drawableOf(app.view("hard_check")));
		assertNull(ReflectionHelpers.getField(app.top(), "interstitial"));
	}

	@Config(qualifiers = "xlarge")
	@Test
	public void aTabletGetsTheTabletScreensAndANexus9TheirOwnLayouts() {
		String model = Build.MODEL;
		// Build.MODEL is static, so it is restored in finally to keep later tests on the original
		// model.
		ReflectionHelpers.setStaticField(Build.class, "MODEL", "Nexus 9");
		try {
			Screens app = new Screens(Launcher.class);
			assertTrue(app.top() instanceof LauncherTablet);
			assertEquals("10", app.text("count01"));
			app.tap("edit01");
			assertTrue(app.top() instanceof EditTablet);
			app.back();
			app.tap("btn_settings");
			assertTrue(app.top() instanceof SettingsTablet);
			app.back();
			// The second back closes the launcher itself, leaving no screen.
			app.back();
			assertNull(app.top());
		} finally {
			ReflectionHelpers.setStaticField(Build.class, "MODEL", model);
		}
	}

	@Test
	public void choosingALevelStoresItAndShowsItsValues() {
		Screens app = new Screens(Launcher.class);
		prefs().edit().putInt("normal_cnt_03", 200).commit();

		app.tap("normal_check");

		assertEquals(2, prefs().getInt("level_type", 0));
		// The normal level's first-run count for play type 1 is 25.
		assertEquals("25", app.text("count01"));
		assertEquals("200", app.text("count03"));
		assertEquals(R.drawable.btn_launcher_medoum_checked, drawableOf(app.view("normal_check")));
		assertEquals(R.drawable.btn_launcher_easy_unchecked, drawableOf(app.view("easy_check")));

		// The current level is not redrawn, so a value changed behind its back stays unseen.
		prefs().edit().putInt("normal_cnt_01", 50).commit();
		app.tap("normal_check");
		assertEquals("25", app.text("count01"));
	}

	private static String soundLabel(Screens app) {
		RoboMenu menu = new RoboMenu(app.top());
		app.top().onPrepareOptionsMenu(menu);
		// Item 2 is the sound toggle; its title names the action, not the current state.
		return menu.findItem(2).getTitle().toString();
	}

	@Test
	public void menuFlipsSoundAndSendsUpdateAndShare() {
		Screens app = new Screens(Launcher.class);
		// Sound starts on, so the menu offers to turn it off.
		assertEquals("Sound off", soundLabel(app));

		app.menu(2);
		assertEquals(2, prefs().getInt("sound_type", 0));
		assertEquals("Sound on", soundLabel(app));
		app.menu(2);
		assertEquals(1, prefs().getInt("sound_type", 0));

		app.menu(3);
		app.menu(4);
		// Both intents have no component, so Screens keeps them in sent in order: update first,
		// share second, the share wrapped in a chooser.
		assertEquals("market://details?id=com.quavetra.calculator", app.sent.get(0).getDataString());
		Intent share = app.sent.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(app.top().getString(R.string.menu_share_msg), share.getStringExtra(Intent.EXTRA_TEXT));

		app.menu(1);
		assertTrue(app.top() instanceof Settings);
	}
}
