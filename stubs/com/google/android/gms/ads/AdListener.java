// Stand-in for Google Mobile Ads' ad listener: the app overrides what it wants to hear of.
package com.google.android.gms.ads;

/**
 * The real listener also has onAdOpened and onAdClosed, which do nothing by default.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
