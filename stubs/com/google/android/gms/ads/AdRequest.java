// Stand-in for Google Mobile Ads' ad request: it carries nothing, as no ad network is reachable.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	/**
	 * This Builder has no setters; the real one adds keywords and other targeting.
	 */
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
