/*
 * The phone home screen of a puzzle game, whose shared state is the "data_save" preferences file.
 * In onCreate a tablet is sent on to LauncherTablet and this activity finishes. A phone instead
 * inflates the layout, starts the banner ads and binds the buttons, and on first launch it seeds
 * every default and shows an interstitial ad once one loads. The level_type value picks which
 * easy, normal or hard set of count, last and best keys initCheckBtn shows. The level buttons
 * rewrite that value, and the game and edit buttons start GamePlay or Edit with PlayType 1 to 4
 * plus the current level. Each lifecycle method checks mDeviceCheck first, because on the tablet
 * path no views or ads were ever created.
 */
package com.quavetra.calculator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import bdgf.hyt.ger.teanqg;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import net.daum.adam.publisher.AdView;

public class Launcher extends Activity implements View.OnClickListener {

	private final String LOG_TAG = "&Launcher";
	private static final boolean LOG_ENABLE = false;

	/**
	 * Every read goes through this handle, while each write opens an editor on the same
	 * "data_save" name, so a commit is visible here straight away.
	 */
	private SharedPreferences prefRead;

	private AdsController mAdsController;
	private Utility utility;

	private TextView mSettingsBtn;
	private TextView mEditBtn01;
	private TextView mEditBtn02;
	private TextView mEditBtn03;
	private TextView mEditBtn04;

	/**
	 * The four columns match PlayType 1 to 4 and the key suffixes _01 to _04; the last, best and
	 * count texts only display values and have no click listeners.
	 */
	private TextView mLastText01;
	private TextView mLastText02;
	private TextView mLastText03;
	private TextView mLastText04;

	private TextView mBestText01;
	private TextView mBestText02;
	private TextView mBestText03;
	private TextView mBestText04;

	private TextView mCountText01;
	private TextView mCountText02;
	private TextView mCountText03;
	private TextView mCountText04;

	/**
	 * Buttons 01, 02 and 03 stand for level_type 1, 2 and 3, which read the easy, normal and hard
	 * keys.
	 */
	private TextView mLevelBtn01;
	private TextView mLevelBtn02;
	private TextView mLevelBtn03;

	private TextView mGameType01;
	private TextView mGameType02;
	private TextView mGameType03;
	private TextView mGameType04;

	private ImageView mBackgroundBG;

	/**
	 * Starts at 0, so the first onResume applies whatever non-zero background_type is stored;
	 * after first launch that is the seeded 1.
	 */
	private int mBackgroundCnt = 0;
	/**
	 * True only on the tablet path, where no layout was inflated, so onResume, onPause and
	 * onDestroy skip all view and ad work.
	 */
	private boolean mDeviceCheck = false;
	/**
	 * Set once back is pressed and never cleared; onClick then ignores further taps, so no new
	 * screen starts while this one is closing.
	 */
	private boolean mBackPresse = false;
	/**
	 * Set in onPause and cleared in onResume, so the ads are resumed only after a real pause and
	 * not on the first onResume after onCreate.
	 */
	private boolean mPause = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		teanqg.init(this);
		utility = new Utility(getApplication());
		prefRead = getSharedPreferences("data_save", MODE_PRIVATE);

		// 디바이스 확인
		if (utility.isTabletDevice(getApplication())) {
			mDeviceCheck = true;
			Intent intent = new Intent(Launcher.this,LauncherTablet.class);
			startActivity(intent);
			finish();
		} else {
			mDeviceCheck = false;
			// requestWindowFeature must run before setContentView, or the framework throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.launcher);

			mAdsController = new AdsController(getApplication(),(AdView) findViewById(R.id.adam_adview),(com.google.android.gms.ads.AdView) findViewById(R.id.adView));

			mAdsController.startAdview();

			// This must follow setContentView, because initSettings looks up views from the
			// inflated layout.
			initSettings();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private InterstitialAd interstitial;
	private void initSettings() {		
		
		// The value is 0 only while the key has never been written, and initPreferences stores 5,
		// so this block runs on first launch or after the app data is cleared.
		int launch =prefRead.getInt("init_check", 0);
		if(launch==0){
		    interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		    AdRequest adRequest = new AdRequest.Builder().build();
		    interstitial.loadAd(adRequest);
		    // The interstitial is shown as soon as it loads; a failed load is ignored and the
		    // launcher works without it.
		    interstitial.setAdListener(new AdListener() {
		    	@Override
			      public void onAdLoaded() {
			        interstitial.show();
			      }
		    	@Override
		      public void onAdFailedToLoad(int errorCode) {}
			});	
			initPreferences();
		}
		
		// A missing sound_type (0) is turned into 1 so the options menu and its toggle always
		// start from a known value; on first launch initPreferences has already written 1.
		int mSoundType = prefRead.getInt("sound_type", 0);
		if (mSoundType == 0) {
			SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
			SharedPreferences.Editor ePref = prefWrite.edit();
			ePref.putInt("sound_type", 1);
			ePref.commit();
		}

		mBackgroundBG = (ImageView) findViewById(R.id.launcher_bg);

		mSettingsBtn = (TextView) findViewById(R.id.btn_settings);
		mSettingsBtn.setOnClickListener(this);

		mEditBtn01 = (TextView) findViewById(R.id.edit01);
		mEditBtn01.setOnClickListener(this);
		mEditBtn02 = (TextView) findViewById(R.id.edit02);
		mEditBtn02.setOnClickListener(this);
		mEditBtn03 = (TextView) findViewById(R.id.edit03);
		mEditBtn03.setOnClickListener(this);
		mEditBtn04 = (TextView) findViewById(R.id.edit04);
		mEditBtn04.setOnClickListener(this);

		mCountText01 = (TextView) findViewById(R.id.count01);
		mCountText02 = (TextView) findViewById(R.id.count02);
		mCountText03 = (TextView) findViewById(R.id.count03);
		mCountText04 = (TextView) findViewById(R.id.count04);

		mLastText01 = (TextView) findViewById(R.id.last01);
		mLastText02 = (TextView) findViewById(R.id.last02);
		mLastText03 = (TextView) findViewById(R.id.last03);
		mLastText04 = (TextView) findViewById(R.id.last04);

		mBestText01 = (TextView) findViewById(R.id.best01);
		mBestText02 = (TextView) findViewById(R.id.best02);
		mBestText03 = (TextView) findViewById(R.id.best03);
		mBestText04 = (TextView) findViewById(R.id.best04);

		mLevelBtn01 = (TextView) findViewById(R.id.easy_check);
		mLevelBtn01.setOnClickListener(this);
		mLevelBtn02 = (TextView) findViewById(R.id.normal_check);
		mLevelBtn02.setOnClickListener(this);
		mLevelBtn03 = (TextView) findViewById(R.id.hard_check);
		mLevelBtn03.setOnClickListener(this);

		mGameType01 = (TextView) findViewById(R.id.gametype1);
		mGameType01.setOnClickListener(this);
		mGameType02 = (TextView) findViewById(R.id.gametype2);
		mGameType02.setOnClickListener(this);
		mGameType03 = (TextView) findViewById(R.id.gametype3);
		mGameType03.setOnClickListener(this);
		mGameType04 = (TextView) findViewById(R.id.gametype4);
		mGameType04.setOnClickListener(this);

	}

	/**
	 * Writes every default in one editor and one commit. Easy counts start at 10, normal and hard
	 * counts at 25, and every last and best time at "00:00", the same fallback that initCheckBtn
	 * uses when reading.
	 */
	private void initPreferences() {
		SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
		SharedPreferences.Editor ePref = prefWrite.edit();

		// Any non-zero value marks setup as done, because initSettings only tests for 0.
		ePref.putInt("init_check", 5);
		ePref.putInt("play_type", 1);
		ePref.putInt("level_type", 1);
		ePref.putInt("zero_type", 2);
		ePref.putInt("animation_type", 1);
		ePref.putInt("background_type", 1);
		ePref.putInt("sound_type", 1);

		ePref.putInt("easy_cnt_01", 10);
		ePref.putInt("easy_cnt_02", 10);
		ePref.putInt("easy_cnt_03", 10);
		ePref.putInt("easy_cnt_04", 10);
		ePref.putString("easy_last_01", "00:00");
		ePref.putString("easy_last_02", "00:00");
		ePref.putString("easy_last_03", "00:00");
		ePref.putString("easy_last_04", "00:00");
		ePref.putString("easy_best_01", "00:00");
		ePref.putString("easy_best_02", "00:00");
		ePref.putString("easy_best_03", "00:00");
		ePref.putString("easy_best_04", "00:00");

		ePref.putInt("normal_cnt_01", 25);
		ePref.putInt("normal_cnt_02", 25);
		ePref.putInt("normal_cnt_03", 25);
		ePref.putInt("normal_cnt_04", 25);
		ePref.putString("normal_last_01", "00:00");
		ePref.putString("normal_last_02", "00:00");
		ePref.putString("normal_last_03", "00:00");
		ePref.putString("normal_last_04", "00:00");
		ePref.putString("normal_best_01", "00:00");
		ePref.putString("normal_best_02", "00:00");
		ePref.putString("normal_best_03", "00:00");
		ePref.putString("normal_best_04", "00:00");

		ePref.putInt("hard_cnt_01", 25);
		ePref.putInt("hard_cnt_02", 25);
		ePref.putInt("hard_cnt_03", 25);
		ePref.putInt("hard_cnt_04", 25);
		ePref.putString("hard_last_01", "00:00");
		ePref.putString("hard_last_02", "00:00");
		ePref.putString("hard_last_03", "00:00");
		ePref.putString("hard_last_04", "00:00");
		ePref.putString("hard_best_01", "00:00");
		ePref.putString("hard_best_02", "00:00");
		ePref.putString("hard_best_03", "00:00");
		ePref.putString("hard_best_04", "00:00");

		ePref.commit();

	}

	/**
	 * Chooses the key prefix from level_type (1 easy, 2 normal, 3 hard), checks the matching
	 * button and fills the twelve texts. Any other value, such as 0 when the key is missing,
	 * changes nothing. For example, on a fresh install with level_type 2, the count texts read
	 * normal_cnt_01 to normal_cnt_04 and each shows "25".
	 */
	private void initCheckBtn() {
		int mLevelCheck = prefRead.getInt("level_type", 0);
		if (mLevelCheck == 1) {
			mLevelBtn01.setBackgroundResource(R.drawable.btn_launcher_easy_checked);
			mLevelBtn02.setBackgroundResource(R.drawable.btn_launcher_medoum_unchecked);
			mLevelBtn03.setBackgroundResource(R.drawable.btn_launcher_hard_unchecked);

			int mCnt_01 = prefRead.getInt("easy_cnt_01", 0);
			int mCnt_02 = prefRead.getInt("easy_cnt_02", 0);
			int mCnt_03 = prefRead.getInt("easy_cnt_03", 0);
			int mCnt_04 = prefRead.getInt("easy_cnt_04", 0);

			// Concatenating with "" turns the int into a String; passing the int to setText
			// directly would be treated as a string resource id.
			mCountText01.setText("" + mCnt_01);
			mCountText02.setText("" + mCnt_02);
			mCountText03.setText("" + mCnt_03);
			mCountText04.setText("" + mCnt_04);

			String mLast_01 = prefRead.getString("easy_last_01", "00:00");
			String mLast_02 = prefRead.getString("easy_last_02", "00:00");
			String mLast_03 = prefRead.getString("easy_last_03", "00:00");
			String mLast_04 = prefRead.getString("easy_last_04", "00:00");

			mLastText01.setText(mLast_01);
			mLastText02.setText(mLast_02);
			mLastText03.setText(mLast_03);
			mLastText04.setText(mLast_04);

			String mBest_01 = prefRead.getString("easy_best_01", "00:00");
			String mBest_02 = prefRead.getString("easy_best_02", "00:00");
			String mBest_03 = prefRead.getString("easy_best_03", "00:00");
			String mBest_04 = prefRead.getString("easy_best_04", "00:00");

			mBestText01.setText(mBest_01);
			mBestText02.setText(mBest_02);
			mBestText03.setText(mBest_03);
			mBestText04.setText(mBest_04);
		} else if (mLevelCheck == 2) {
			mLevelBtn01.setBackgroundResource(R.drawable.btn_launcher_easy_unchecked);
			mLevelBtn02.setBackgroundResource(R.drawable.btn_launcher_medoum_checked);
			mLevelBtn03.setBackgroundResource(R.drawable.btn_launcher_hard_unchecked);

			int mCnt_01 = prefRead.getInt("normal_cnt_01", 0);
			int mCnt_02 = prefRead.getInt("normal_cnt_02", 0);
			int mCnt_03 = prefRead.getInt("normal_cnt_03", 0);
			int mCnt_04 = prefRead.getInt("normal_cnt_04", 0);

			mCountText01.setText("" + mCnt_01);
			mCountText02.setText("" + mCnt_02);
			mCountText03.setText("" + mCnt_03);
			mCountText04.setText("" + mCnt_04);

			String mLast_01 = prefRead.getString("normal_last_01", "00:00");
			String mLast_02 = prefRead.getString("normal_last_02", "00:00");
			String mLast_03 = prefRead.getString("normal_last_03", "00:00");
			String mLast_04 = prefRead.getString("normal_last_04", "00:00");

			mLastText01.setText(mLast_01);
			mLastText02.setText(mLast_02);
			mLastText03.setText(mLast_03);
			mLastText04.setText(mLast_04);

			String mBest_01 = prefRead.getString("normal_best_01", "00:00");
			String mBest_02 = prefRead.getString("normal_best_02", "00:00");
			String mBest_03 = prefRead.getString("normal_best_03", "00:00");
			String mBest_04 = prefRead.getString("normal_best_04", "00:00");

			mBestText01.setText(mBest_01);
			mBestText02.setText(mBest_02);
			mBestText03.setText(mBest_03);
			mBestText04.setText(mBest_04);

		} else if (mLevelCheck == 3) {
			mLevelBtn01.setBackgroundResource(R.drawable.btn_launcher_easy_unchecked);
			mLevelBtn02.setBackgroundResource(R.drawable.btn_launcher_medoum_unchecked);
			mLevelBtn03.setBackgroundResource(R.drawable.btn_launcher_hard_checked);

			int mCnt_01 = prefRead.getInt("hard_cnt_01", 0);
			int mCnt_02 = prefRead.getInt("hard_cnt_02", 0);
			int mCnt_03 = prefRead.getInt("hard_cnt_03", 0);
			int mCnt_04 = prefRead.getInt("hard_cnt_04", 0);

			mCountText01.setText("" + mCnt_01);
			mCountText02.setText("" + mCnt_02);
			mCountText03.setText("" + mCnt_03);
			mCountText04.setText("" + mCnt_04);

			String mLast_01 = prefRead.getString("hard_last_01", "00:00");
			String mLast_02 = prefRead.getString("hard_last_02", "00:00");
			String mLast_03 = prefRead.getString("hard_last_03", "00:00");
			String mLast_04 = prefRead.getString("hard_last_04", "00:00");

			mLastText01.setText(mLast_01);
			mLastText02.setText(mLast_02);
			mLastText03.setText(mLast_03);
			mLastText04.setText(mLast_04);

			String mBest_01 = prefRead.getString("hard_best_01", "00:00");
			String mBest_02 = prefRead.getString("hard_best_02", "00:00");
			String mBest_03 = prefRead.getString("hard_best_03", "00:00");
			String mBest_04 = prefRead.getString("hard_best_04", "00:00");

			mBestText01.setText(mBest_01);
			mBestText02.setText(mBest_02);
			mBestText03.setText(mBest_03);
			mBestText04.setText(mBest_04);
		}
	}

	@Override
	public void onClick(View v) {
		// Taps that arrive after back has been pressed are dropped; see mBackPresse.
		if(!mBackPresse){

		// Read once per tap; it goes into the LevelType extra and is also the guard for the level
		// buttons below.
		int mleveltype = prefRead.getInt("level_type", 0);

		switch (v.getId()) {
		case R.id.btn_settings:
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
			break;

		case R.id.edit01:
		case R.id.edit02:
		case R.id.edit03:
		case R.id.edit04:

			// The four edit buttons share one case, and the tapped id sets PlayType 1 to 4 to
			// match the column.
			Intent intent3 = new Intent(this, Edit.class);
			if (v.getId() == R.id.edit01) {
				intent3.putExtra("PlayType", 1);
			} else if (v.getId() == R.id.edit02) {
				intent3.putExtra("PlayType", 2);
			} else if (v.getId() == R.id.edit03) {
				intent3.putExtra("PlayType", 3);
			} else if (v.getId() == R.id.edit04) {
				intent3.putExtra("PlayType", 4);
			}

			intent3.putExtra("LevelType", mleveltype);
			startActivity(intent3);
			break;

		case R.id.easy_check:
			// Writes only on a real change. commit() updates the stored value before it returns,
			// so initCheckBtn straight after reads the new level and repaints the buttons and
			// texts. The same holds for the two cases below.
			if (mleveltype != 1) {
				SharedPreferences prefWrite = getSharedPreferences("data_save",
						MODE_PRIVATE);
				SharedPreferences.Editor ePref = prefWrite.edit();
				ePref.putInt("level_type", 1);
				ePref.commit();
				initCheckBtn();
			}
			break;

		case R.id.normal_check:
			if (mleveltype != 2) {
				SharedPreferences prefWrite = getSharedPreferences("data_save",
						MODE_PRIVATE);
				SharedPreferences.Editor ePref = prefWrite.edit();
				ePref.putInt("level_type", 2);
				ePref.commit();
				initCheckBtn();
			}
			break;

		case R.id.hard_check:
			if (mleveltype != 3) {
				SharedPreferences prefWrite = getSharedPreferences("data_save",
						MODE_PRIVATE);
				SharedPreferences.Editor ePref = prefWrite.edit();
				ePref.putInt("level_type", 3);
				ePref.commit();
				initCheckBtn();
			}
			break;

		case R.id.gametype1:
		case R.id.gametype2:
		case R.id.gametype3:
		case R.id.gametype4:

			// Same mapping as the edit buttons, but it opens GamePlay for the chosen column and
			// the current level.
			Intent intent4 = new Intent(this, GamePlay.class);
			if (v.getId() == R.id.gametype1) {
				intent4.putExtra("PlayType", 1);
			} else if (v.getId() == R.id.gametype2) {
				intent4.putExtra("PlayType", 2);
			} else if (v.getId() == R.id.gametype3) {
				intent4.putExtra("PlayType", 3);
			} else if (v.getId() == R.id.gametype4) {
				intent4.putExtra("PlayType", 4);
			}

			intent4.putExtra("LevelType", mleveltype);
			startActivity(intent4);

			break;
		}
		}
	}

	@Override
	public void onBackPressed() {
		// Set before super so any tap still queued during the finish is ignored.
		mBackPresse = true;
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		// Skipped entirely on the tablet path, where mAdsController and the views are null.
		if (!mDeviceCheck) {
			if (mPause) {
				mAdsController.resumAdview();
				mPause = false;
			}

			// The background is redrawn only when the stored type differs from the last one
			// applied. For example, a fresh install stores 1 against the initial 0, so 1 is
			// applied once, and later resumes skip this unless background_type changes.
			if (mBackgroundCnt != prefRead.getInt("background_type", 0)) {
				mBackgroundCnt = prefRead.getInt("background_type", 0);
				utility.BackgroundChange(mBackgroundBG, mBackgroundCnt);
			}

			// Runs on every resume, so values written while another screen was in front appear
			// when the user returns.
			initCheckBtn();
		}

		super.onResume();
	}

	@Override
	protected void onPause() {

		// The banner is paused only when it exists, and mPause records this for the next onResume.
		if (!mDeviceCheck) {
			mAdsController.pauseAdview();
			mPause = true;
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {

		// The tablet path created only utility and prefRead, so only those are released.
		if (mDeviceCheck) {
			utility = null;
			prefRead = null;
		} else {
			// Utility.unbindDrawables gets the root layout before the view references below are
			// dropped.
			utility.unbindDrawables(findViewById(R.id.launcher_view));

			mGameType04 = null;
			mGameType03 = null;
			mGameType02 = null;
			mGameType01 = null;

			mLevelBtn03 = null;
			mLevelBtn02 = null;
			mLevelBtn01 = null;

			mCountText04 = null;
			mCountText03 = null;
			mCountText02 = null;
			mCountText01 = null;

			mLastText04 = null;
			mLastText03 = null;
			mLastText02 = null;
			mLastText01 = null;

			mBestText04 = null;
			mBestText03 = null;
			mBestText02 = null;
			mBestText01 = null;

			mEditBtn04 = null;
			mEditBtn03 = null;
			mEditBtn02 = null;
			mEditBtn01 = null;

			mSettingsBtn = null;

			mBackgroundBG = null;

			// The ads are destroyed before the reference is cleared, while the controller can
			// still be reached.
			mAdsController.destroyAdview();
			mAdsController = null;
			utility = null;
			prefRead = null;
		}

		// This only asks the VM to collect; it does not force a collection.
		System.gc();
		super.onDestroy();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Ids 1 to 4 are the ones handled in onOptionsItemSelected. Item 2 is labelled with the
		// action it will take: when sound_type is 1 it reads "sound off" with the sound-on icon.
		menu.add(Menu.NONE, 1, Menu.NONE, R.string.menu_settings).setIcon(R.drawable.options_settings);
		if (prefRead.getInt("sound_type", 0) == 1) {
			menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_sound_off).setIcon(R.drawable.options_sound_on);
		} else {
			menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_sound_on).setIcon(R.drawable.options_sound_off);
		}
		menu.add(Menu.NONE, 3, Menu.NONE, R.string.menu_update).setIcon(R.drawable.options_update);
		menu.add(Menu.NONE, 4, Menu.NONE, R.string.menu_share).setIcon(R.drawable.options_share);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		if (menu != null) {
			// The menu is rebuilt each time it opens, so item 2 shows a sound toggle made since
			// the menu was created. All four items use group Menu.NONE, so removing that group
			// clears them and stops duplicates from piling up.
			menu.removeGroup(Menu.NONE);
		}
		menu.add(Menu.NONE, 1, Menu.NONE, R.string.menu_settings).setIcon(R.drawable.options_settings);
		if (prefRead.getInt("sound_type", 0) == 1) {
			menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_sound_off).setIcon(R.drawable.options_sound_on);
		} else {
			menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_sound_on).setIcon(R.drawable.options_sound_off);
		}
		menu.add(Menu.NONE, 3, Menu.NONE, R.string.menu_update).setIcon(R.drawable.options_update);
		menu.add(Menu.NONE, 4, Menu.NONE, R.string.menu_share).setIcon(R.drawable.options_share);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle all of the possible menu actions.
		switch (item.getItemId()) {
		case 1:
			Intent i = new Intent(Launcher.this, Settings.class);
			startActivity(i);

			break;

		case 2:
			SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
			SharedPreferences.Editor ePref = prefWrite.edit();
			// Toggles between 1 and 2, and any other stored value becomes 1. For example, 1
			// becomes 2, and 2 or a missing 0 becomes 1; the next onPrepareOptionsMenu then swaps
			// the label.
			if (prefRead.getInt("sound_type",0) == 1) {
				ePref.putInt("sound_type", 2);
			}else{
				ePref.putInt("sound_type", 1);
			}
			ePref.commit();
			
			break;
		case 3:
			// Opens this package's store listing through the market: scheme.
			Intent i3 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.quavetra.calculator"));
			startActivity(i3);
			break;

		case 4:
			// Sends the localized share message as plain text through a chooser titled with the
			// share menu label.
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			String mShareText = getApplication().getString(R.string.menu_share_msg);
			intent.putExtra(android.content.Intent.EXTRA_TEXT, mShareText);
			startActivity(Intent.createChooser(intent,getApplication().getString(R.string.menu_share)));

			break;
		default:
			// Ids other than 1 to 4 return false so the framework can handle them elsewhere.
			return false;
		}

		return true;
	}

}
