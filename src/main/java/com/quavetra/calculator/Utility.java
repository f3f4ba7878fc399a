/*
 * Keeps no state of its own; every method works only on the context or view passed in. So any
 * instance serves, and screens call these directly from their own lifecycle.
 */
package com.quavetra.calculator;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Helpers shared by every screen: the tablet check, the eight backgrounds and the release of a
 * screen's drawables when it is destroyed.
 */
public class Utility {

	/**
	 * background_type 1 to 8 picks one of these.
	 */
	private static final int[] BACKGROUNDS = { R.drawable.background01, R.drawable.background02,
			R.drawable.background03, R.drawable.background04, R.drawable.background05,
			R.drawable.background06, R.drawable.background07, R.drawable.background08 };

	/**
	 * The context is not stored; methods that need one take it as an argument.
	 */
	public Utility(Context context) {
	}

	/**
	 * True on a large or xlarge screen.
	 */
	public boolean isTabletDevice(Context context) {
		int size = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		// The mask keeps only the size bits; only LARGE and XLARGE pass, so small and normal
		// screens give false.
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Shows background 1 to 8 in the view. Any other value, such as 0 when none is stored, leaves
	 * the view as it is.
	 */
	public void BackgroundChange(ImageView view, int type) {
		if (type >= 1 && type <= BACKGROUNDS.length) {
			// For example, type 3 takes index 2, background03.
			view.setImageResource(BACKGROUNDS[type - 1]);
		}
	}

	/**
	 * Clears the drawable callbacks of the whole view tree and empties its view groups, so the
	 * destroyed screen's drawables can be released.
	 */
	public void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			((ImageView) view).getDrawable().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				unbindDrawables(group.getChildAt(i));
			}
			// Runs after the loop, because once the group is emptied, getChildAt no longer reaches
			// the children still to be unbound.
			group.removeAllViews();
		}
	}
}
