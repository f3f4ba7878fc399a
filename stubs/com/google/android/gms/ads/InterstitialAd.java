// Stand-in for Google Mobile Ads' full-screen ad: no ad network is reachable here, so no ad ever
// loads, the listener never hears of one and there is nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Starts no request and never calls the listener, unlike the real class, which loads an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void show() {
	}
}
