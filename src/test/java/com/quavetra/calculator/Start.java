/*
 * Hosts an interactive session in which commands from standard input drive Screens, and the top
 * screen's tree is printed after each command. main runs this class through JUnit so Robolectric
 * can set up its environment. run applies the screen and model properties, then loops reading
 * lines until input ends or the last screen closes. print walks the view tree and shows only views
 * with this app's ids, with text, drawables and visibility.
 */
package com.quavetra.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app the way Android would, Launcher first, under Robolectric, and lets a person use
 * it from standard input, one command a line: "tap ID", "type TEXT", "back", "menu N" (1 settings,
 * 2 sound, 3 update, 4 share). After each command it prints the screen on top. The app's clock
 * follows the real time between commands. -Dscreen=xlarge gives a tablet, -Dmodel= a device model.
 * README gives the command; JUnit's runner hosts it, as Robolectric needs one.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		// Reports failures by trace, since no test report is written here.
		org.junit.runner.Result result = org.junit.runner.JUnitCore.runClasses(Start.class);
		for (org.junit.runner.notification.Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Robolectric's main thread never ends by itself.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		String screen = System.getProperty("screen", "");
		if (!screen.isEmpty()) {
			// Must come before Screens is built, so the launcher is created with the tablet
			// configuration.
			RuntimeEnvironment.setQualifiers(screen);
		}
		String model = System.getProperty("model", "");
		if (!model.isEmpty()) {
			ReflectionHelpers.setStaticField(Build.class, "MODEL", model);
		}
		Screens app = new Screens(Launcher.class);
		print(app);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		long last = System.nanoTime();
		// Ends when the last screen closes or input runs out, whichever comes first.
		for (String line; app.top() != null && (line = in.readLine()) != null; ) {
			long now = System.nanoTime();
			// The looper clock advances by the real time since the last command, so a game's
			// stored time matches how long the player took.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
			last = now;
			// Splitting into at most two parts keeps spaces inside the text of "type".
			String[] command = line.trim().split(" ", 2);
			String arg = command.length > 1 ? command[1] : "";
			if (command[0].equals("tap")) {
				app.tap(arg);
			} else if (command[0].equals("type")) {
				app.type(arg);
			} else if (command[0].equals("back")) {
				app.back();
			} else if (command[0].equals("menu")) {
				app.menu(Integer.parseInt(arg));
			} else {
				System.out.println("? tap ID | type TEXT | back | menu N");
				// Unknown commands print the usage and skip the screen dump.
				continue;
			}
			for (Intent sent : app.sent) {
				// A share is wrapped in a chooser, whose inner intent holds the text; an update
				// link has no inner intent and prints its data URI instead.
				Intent inner = sent.getParcelableExtra(Intent.EXTRA_INTENT);
				System.out.println("sent: " + sent.getAction() + " " + (inner != null ? inner.getStringExtra(Intent.EXTRA_TEXT) : sent.getDataString()));
			}
			app.sent.clear();
			print(app);
		}
		System.out.println(app.top() == null ? "app closed" : "end of input");
	}

	private static void print(Screens app) {
		Activity top = app.top();
		if (top != null) {
			System.out.println("== " + top.getClass().getSimpleName());
			print(top.getWindow().getDecorView(), "");
		}
	}

	private static void print(View view, String indent) {
		// Only ids with package byte 0x7f, the app's own resources, are printed, so the system's
		// decor views are skipped while their children are still walked.
		if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
			String line = indent + view.getResources().getResourceEntryName(view.getId());
			if (view instanceof TextView) {
				line += " \"" + ((TextView) view).getText() + "\"";
			}
			// For an ImageView, both the background and the image are shown.
			line += art(view.getBackground()) + (view instanceof ImageView ? art(((ImageView) view).getDrawable()) : "");
			System.out.println(line + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
			indent += "  ";
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}

	private static String art(Drawable drawable) {
		if (drawable instanceof ColorDrawable) {
			// Plain colours print as eight hex digits, alpha first.
			return String.format(" [#%08X]", ((ColorDrawable) drawable).getColor());
		}
		// Drawables not created from a resource give 0 and print nothing.
		int res = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
		return res > 0 ? " [" + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(res) + "]" : "";
	}
}
