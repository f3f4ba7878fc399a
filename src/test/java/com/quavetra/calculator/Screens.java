/*
 * Imitates Android's activity stack under Robolectric for the screen tests and Start. After every
 * action, settle loops over what the top screen did. A started screen of this app is pushed. An
 * intent without a component is set aside. A finishing screen is popped. The loop stops only when
 * none of these is left, so one tap can open, close and resume several screens.
 */
package com.quavetra.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app's screens the way Android stacks them: a started screen of this app is created on
 * top and the one below paused and stopped; a finishing screen is destroyed and the one below
 * restarted and resumed. Intents for other apps are kept in {@link #sent}.
 */
class Screens {
	/**
	 * The last entry is the screen on top.
	 */
	private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
	/**
	 * Intents with no component, such as market links and the share chooser, in the order they
	 * were started.
	 */
	final List<Intent> sent = new ArrayList<>();

	Screens(Class<? extends Activity> first) {
		// setup runs create, start and resume, so the first screen is live before settle looks at
		// it.
		mStack.add(Robolectric.buildActivity(first).setup());
		settle();
	}

	Activity top() {
		return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).get();
	}

	View view(String idName) {
		Activity top = top();
		// Resolves the id by name against the top screen's package; an unknown name gives id 0,
		// and then findViewById returns null.
		return top.findViewById(top.getResources().getIdentifier(idName, "id", top.getPackageName()));
	}

	String text(String idName) {
		return ((TextView) view(idName)).getText().toString();
	}

	void tap(String idName) {
		view(idName).performClick();
		settle();
	}

	/**
	 * Only sets the answer field's text; no click happens, so nothing needs settling.
	 */
	void type(String text) {
		((TextView) view("answer")).setText(text);
	}

	void back() {
		top().onBackPressed();
		settle();
	}

	void menu(int itemId) {
		shadowOf(top()).clickMenuItem(itemId);
		settle();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data_save", 0);
	}

	@SuppressWarnings("unchecked")
	private void settle() {
		while (!mStack.isEmpty()) {
			ActivityController<? extends Activity> top = mStack.get(mStack.size() - 1);
			Intent next = shadowOf(top.get()).getNextStartedActivity();
			// No component means the intent names no class of this app, so it is recorded, not
			// started.
			if (next != null && next.getComponent() == null) {
				sent.add(next);
			} else if (next != null) {
				// The old top is paused and stopped before the new one is created, as Android
				// orders it.
				top.pause().stop();
				try {
					Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
					mStack.add(Robolectric.buildActivity(screen, next).setup());
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			} else if (!dropFinished()) {
				return;
			}
		}
	}

	/**
	 * Destroys the first finishing screen, resuming the one below when it was on top.
	 */
	private boolean dropFinished() {
		// Scans from the bottom, so a lower screen that finished itself is dropped too, without
		// resuming anything.
		for (int i = 0; i < mStack.size(); i++) {
			ActivityController<? extends Activity> c = mStack.get(i);
			if (c.get().isFinishing()) {
				boolean wasTop = i == mStack.size() - 1;
				if (wasTop) {
					c.pause().stop();
				}
				c.destroy();
				mStack.remove(i);
				if (wasTop && !mStack.isEmpty()) {
					// Only the new top is restarted and resumed, since it was the one stopped when
					// the removed screen opened.
					mStack.get(mStack.size() - 1).restart().resume();
				}
				return true;
			}
		}
		return false;
	}
}
