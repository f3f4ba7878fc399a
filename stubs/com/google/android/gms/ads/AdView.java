// Stand-in for Google Mobile Ads' banner view: no ad network is reachable here, so no ad ever
// loads and the view keeps the background the app gives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The real AdView extends ViewGroup; this one is a plain View, so unbindDrawables does not descend
 * into it.
 */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here, so no banner loads and no listener is called; the real loadAd fetches one and
	 * reports to its AdListener.
	 */
	public void loadAd(AdRequest request) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
