/*
 * Plays whole games through the app's screens, reading each question off the screen and answering
 * it. Robolectric's main looper clock is advanced between answers, so GamePlay's elapsedRealtime
 * sees chosen durations. Each expected time is the question count times the per-answer delay.
 */
package com.quavetra.calculator;

import static com.quavetra.calculator.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

	/**
	 * Works out the question on the screen, "a sign b =", checking the operands against the
	 * level's largest one and zero_type's smallest.
	 */
	private static int solve(Screens app, int max, int min) {
		// Splits "a sign b =" into a, sign, b and "=".
		String[] q = app.text("question").split(" ");
		int a = Integer.parseInt(q[0]);
		int b = Integer.parseInt(q[2]);
		// The divisor must be at least 1 even when zero_type allows 0 for the other operands.
		assertTrue(app.text("question"), a >= min && a <= max && b >= Math.max(min, q[1].equals("÷") ? 1 : 0) && b <= max);
		switch (q[1]) {
		case "+": return a + b;
		case "-": assertTrue(a >= b); return a - b;
		case "×": return a * b;
		// Any sign other than +, - and × is taken as division, which must come out whole.
		default: assertEquals(0, a % b); return a / b;
		}
	}

	/**
	 * Taps the game button and answers every question right, each after the given time.
	 */
	private static void play(Screens app, String gameType, Duration perAnswer) {
		app.tap(gameType);
		assertTrue(app.top() instanceof GamePlay);
		while (app.top() instanceof GamePlay) {
			// The idle comes before each answer, including the first, so n answers add n delays.
			shadowOf(Looper.getMainLooper()).idleFor(perAnswer);
			// 999 and 0 are the loosest bounds, so this check fits any level and zero_type.
			app.type(String.valueOf(solve(app, 999, 0)));
			app.tap("btn_ok");
		}
	}

	@Test
	public void aWholeGameStoresItsTimeAsLastAndBest() {
		Screens app = new Screens(Launcher.class);

		play(app, "gametype1", Duration.ofSeconds(7));

		// Easy addition has 10 questions: 10 × 7 s = 70 s, shown as 01:10.
		assertEquals("01:10", app.text("last01"));
		assertEquals("01:10", app.text("best01"));
		assertEquals("00:00", app.text("best02"));
	}

	@Config(qualifiers = "xlarge")
	@Test
	public void aGameFromTheTabletHomeScreen() {
		Screens app = new Screens(Launcher.class);
		app.tap("hard_check");

		play(app, "gametype4", Duration.ofSeconds(1));

		assertTrue(app.top() instanceof LauncherTablet);
		// Hard division defaults to 25 questions: 25 × 1 s gives 00:25.
		assertEquals("00:25", app.text("last04"));
		assertEquals("00:25", app.text("best04"));
	}

	@Test
	public void eachPlayTypeTakesItsRightAnswerWithinItsLevel() {
		Screens app = new Screens(Launcher.class);
		prefs().edit().putInt("zero_type", 1).commit();
		for (int type = 1; type <= 4; type++) {
			app.tap("gametype" + type);
			for (int i = 1; i <= 10; i++) {
				assertEquals(i + " / 10", app.text("progress"));
				app.type(String.valueOf(solve(app, 9, 0)));
				app.tap("btn_ok");
			}
			assertTrue(app.top() instanceof Launcher);
		}
		app.tap("normal_check");
		prefs().edit().putInt("zero_type", 2).commit();
		app.tap("gametype2");
		for (int i = 1; i <= 25; i++) {
			app.type(String.valueOf(solve(app, 99, 1)));
			app.tap("btn_ok");
		}
		assertTrue(app.top() instanceof Launcher);
	}

	@Test
	public void aSlowerGameKeepsTheBestTimeAndAFasterOneTakesIt() {
		Screens app = new Screens(Launcher.class);
		// Five questions: at 3 s each, 15 s is slower than 00:12 and keeps it; at 2 s each, 10 s
		// is faster and takes it.
		prefs().edit().putInt("easy_cnt_03", 5).putString("easy_best_03", "00:12").commit();

		play(app, "gametype3", Duration.ofSeconds(3));
		assertEquals("00:15", app.text("last03"));
		assertEquals("00:12", app.text("best03"));

		play(app, "gametype3", Duration.ofSeconds(2));
		assertEquals("00:10", app.text("last03"));
		assertEquals("00:10", app.text("best03"));
	}

	@Test
	public void emptyOrWrongAnswersAndBackStoreNothing() {
		Screens app = new Screens(Launcher.class);
		app.tap("gametype2");
		String question = app.text("question");

		app.tap("btn_ok");
		assertEquals(question, app.text("question"));
		assertEquals("1 / 10", app.text("progress"));

		// One more than the right answer is always wrong.
		app.type(String.valueOf(solve(app, 9, 1) + 1));
		app.tap("btn_ok");
		assertEquals(question, app.text("question"));
		assertEquals("1 / 10", app.text("progress"));

		app.type(String.valueOf(solve(app, 9, 1)));
		app.tap("btn_ok");
		assertEquals("2 / 10", app.text("progress"));

		app.back();
		assertTrue(app.top() instanceof Launcher);
		// Still the first-run 00:00, because going back never reaches SaveTime.
		assertEquals("00:00", prefs().getString("easy_last_02", null));
	}
}
