/*
 * Drives an AdMob banner view. startAdview builds a default request and loads it, and the resume,
 * pause and destroy methods forward the host activity's lifecycle to it. They also forward to an
 * Adam view when isKorean is true. Static getters and setters keep ad settings in the app's
 * default SharedPreferences, and each setter commits synchronously. An instance expects
 * startAdview once after construction, then pause, resume and destroy in lifecycle order, and the
 * AdMob view must be non-null for each of these calls.
 */
package com.quavetra.calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;

import net.daum.adam.publisher.AdView;

public class AdsController {
	private final String	LOG_TAG			= "&AdsController";
	private static final boolean LOG_ENABLE	= BuildConfig.DEBUG & false;
	
	static final int ADAM_SHELLWE      = 0;
	static final int NOW_SHOW_ADAM      = 1;
	static final int NOW_SHOW_OTHER     = 2;
	
	private AdView Adam_adView	= null;
	private boolean mHad_Adam_Ad    = false;
	private int mAdShow             = NOW_SHOW_ADAM;
	private boolean isKorean        = false;
	private int mAdType             = ADAM_SHELLWE;
    private boolean mKeepAdam		= true;
    private int mNoAdCount 			= 0;
	private int mAdamNoAdCount 		= 0;
	Context mContext				= null;
	private com.google.android.gms.ads.AdView mAdmob_adView	= null;
	
	/**
	 * Only the context and the AdMob view are stored here. Adam_adView keeps its null initial
	 * value, so the Adam branches in the lifecycle methods do nothing for an instance built this
	 * way.
	 */
	AdsController(Context context, AdView adam, com.google.android.gms.ads.AdView admob) {
		mContext	= context;
		mAdmob_adView   = admob;
		mNoAdCount		= 2;					
	}		
	
	public void startAdview() {
			AdRequest adRequest = new AdRequest.Builder().build();
			// The colour is opaque ARGB, so the banner area shows a solid dark grey while the
			// request is pending.
			mAdmob_adView.setBackgroundColor(0xff414141);
			mAdmob_adView.loadAd(adRequest);

	}
	
	/**
	 * Resume, pause and destroy always act on the AdMob view, and on the Adam view only when
	 * isKorean is true and one has been assigned.
	 */
	public void resumAdview() {
			if (isKorean && Adam_adView != null) Adam_adView.resume();
			mAdmob_adView.resume();
	}
	
	public void pauseAdview() {
			if (isKorean && Adam_adView != null) Adam_adView.pause();
			mAdmob_adView.pause();
	}
	
	public void destroyAdview() {
			if (isKorean && Adam_adView != null) Adam_adView.destroy();
			mAdmob_adView.destroy();
	}
	
	/**
	 * Each getter falls back to a fixed default when its key has never been written: ADAM_SHELLWE
	 * (0) for the display mode, true for keep_adam_status, 3 for no_add_count and 15 for
	 * ad_load_time.
	 */
	public static int getAdDisplayMode(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("ad_display_mode", ADAM_SHELLWE);
	}
	
	public static void setAdDisplayMode(Context context, int kind) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("ad_display_mode", kind);
		// commit() writes synchronously on the calling thread; its boolean success result is
		// ignored here and in the other setters.
		editor.commit();
	}

	public static boolean getKeepAdamStatus(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("keep_adam_status", true);
	}
	
	public static void setKeepAdamStatus(Context context, boolean status) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("keep_adam_status", status);
		editor.commit();
	}

	public static int getAdamNoAdCount(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("no_add_count", 3);
	}
	
	public static void setAdamNoAdCount(Context context, int count) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("no_add_count", count);
		editor.commit();
	}
	
	public static int getAdamLoadTime(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("ad_load_time", 15);
	}
	
	public static void setAdamLoadTime(Context context, int count) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("ad_load_time", count);
		editor.commit();
	}
	
	// Reports no connection only when both network infos exist and neither is connected
	private boolean mConnectCheck() {
		boolean isConnected		= true;
		boolean isMobileConn	= false;
		boolean isWifiConn		= false;
		NetworkInfo ni;
		
		ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (ni != null) {
				isMobileConn = ni.isConnected();
				ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (ni != null) {
					isWifiConn = ni.isConnected();
					// Example: mobile info present but disconnected and Wi-Fi connected gives
					// true. If the system returns no mobile info at all, Wi-Fi is never queried
					// and the result stays true.
					if (!isMobileConn && !isWifiConn) isConnected = false;
				}
			}
		}
		return isConnected;
	}
}
