/*
 * Drives the count editor from the home screen, with one set of steps for both phone and tablet.
 * Only the Config qualifier differs, and it makes the launcher open EditTablet instead of Edit.
 * Times are seeded for two pairs, so the checks can tell a reset of one pair from a reset of all.
 */
package com.quavetra.calculator;

import static com.quavetra.calculator.LauncherTest.drawableOf;
import static com.quavetra.calculator.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class EditTest {

	/**
	 * Reads the plain fill colour that marks a count button as chosen or not; the cast fails if
	 * the background is anything else.
	 */
	private static int colorOf(Screens app, String idName) {
		return ((ColorDrawable) app.view(idName).getBackground()).getColor();
	}

	/**
	 * From edit02 at the normal level: the count 25 is highlighted, 50 is stored and resets only
	 * that pair's times, picking 50 again keeps them, and the home screen shows 50 on return.
	 */
	private static void editCount(Class<?> editScreen) {
		Screens app = new Screens(Launcher.class);
		app.tap("normal_check");
		// normal_best_01 belongs to another play type and must survive the change to play type 2.
		prefs().edit().putString("normal_last_02", "00:40").putString("normal_best_02", "00:30")
				.putString("normal_best_01", "00:20").commit();

		app.tap("edit02");
		assertTrue(editScreen.isInstance(app.top()));
		assertEquals(2, app.top().getIntent().getIntExtra("PlayType", 0));
		assertEquals(2, app.top().getIntent().getIntExtra("LevelType", 0));
		assertEquals(R.drawable.num_launcher_02, drawableOf(app.view("editcard01")));
		int focus = app.top().getColor(R.color.edit_focus);
		assertEquals(focus, colorOf(app, "countbtn03"));
		assertEquals(View.VISIBLE, app.view("backgroundedit03").getVisibility());

		app.tap("countbtn04");
		assertEquals(50, prefs().getInt("normal_cnt_02", 0));
		assertEquals("00:00", prefs().getString("normal_last_02", null));
		assertEquals("00:00", prefs().getString("normal_best_02", null));
		assertEquals("00:20", prefs().getString("normal_best_01", null));
		// easy_cnt_02 keeps its first-run 10, showing that only the chosen level's count changed.
		assertEquals(10, prefs().getInt("easy_cnt_02", 0));
		assertEquals(focus, colorOf(app, "countbtn04"));
		assertEquals(app.top().getColor(R.color.edit_normal), colorOf(app, "countbtn03"));
		assertEquals(View.INVISIBLE, app.view("backgroundedit03").getVisibility());

		// A fresh best is planted, so the following tap can show that reselecting the stored count
		// leaves times alone.
		prefs().edit().putString("normal_best_02", "00:50").commit();
		app.tap("backgroundedit04");
		assertEquals("00:50", prefs().getString("normal_best_02", null));

		app.tap("ic_back_edit");
		assertEquals("50", app.text("count02"));
	}

	@Test
	public void editsThePlayCountOnAPhone() {
		editCount(Edit.class);
	}

	/**
	 * xlarge makes the screen count as a tablet, so the launcher routes the edit tap to
	 * EditTablet.
	 */
	@Config(qualifiers = "xlarge")
	@Test
	public void editsThePlayCountOnATablet() {
		editCount(EditTablet.class);
	}
}
