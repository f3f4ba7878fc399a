/*
 * Tablet launcher screen for a game with four play types and three levels. It loads one of two
 * layouts and starts banner ads. On first launch it also shows an interstitial and seeds every
 * setting and score key in the "data_save" preferences. The level buttons write "level_type", and
 * initCheckBtn then redraws those buttons and copies that level's count, last and best values into
 * four rows of text views. The other buttons and the options menu open the settings, edit or play
 * screens, passing PlayType 1 to 4 and the saved level as extras; the menu can also toggle sound,
 * open the store page or share text. Every value lives in the preferences file, which onResume
 * reads again, so values written while another screen was in front show up on return.
 */
package com.quavetra.calculator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import net.daum.adam.publisher.AdView;

public class LauncherTablet extends Activity implements View.OnClickListener {

	private final String LOG_TAG = "&" + LauncherTablet.class.getSimpleName();
	private static final boolean LOG_ENABLE = false;
	
	/**
	 * Background type last passed to utility.BackgroundChange. Starting at 0 means the first
	 * onResume applies the saved type unless that type is also 0.
	 */
	private int mBackgroundCnt = 0;
	
	private boolean mDeviceCheck = false;
	
	private Utility utility;
	private AdsController mAdsController;
	/**
	 * Read handle on the "data_save" file. Writes go through new editors on the same file name,
	 * and because they use commit, the next read through this handle sees the new value.
	 */
	private SharedPreferences prefRead;
	
	/**
	 * Set once back is pressed and never cleared, so onClick ignores taps for the rest of this
	 * instance's life.
	 */
	private boolean mBackPresse = false;
	
	/**
	 * True between onPause and the next onResume. This means the ad views are resumed only after a
	 * real pause, and not on the first onResume after onCreate, where startAdview has already run.
	 */
	private boolean mPause = false;
	
	private InterstitialAd interstitial;

	
	private ImageView mBackgroundBG;
	
	private TextView mSettingsBtn;
	private TextView mEditBtn01;
	private TextView mEditBtn02;
	private TextView mEditBtn03;
	private TextView mEditBtn04;
	
	private TextView mLevelBtn01;
	private TextView mLevelBtn02;
	private TextView mLevelBtn03;
	
	private TextView mCountText01;
	private TextView mCountText02;
	private TextView mCountText03;
	private TextView mCountText04;
	
	private TextView mLastText01;
	private TextView mLastText02;
	private TextView mLastText03;
	private TextView mLastText04;
	
	private TextView mBestText01;
	private TextView mBestText02;
	private TextView mBestText03;
	private TextView mBestText04;
	
	private TextView mGameType01;
	private TextView mGameType02;
	private TextView mGameType03;
	private TextView mGameType04;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		utility = new Utility (getApplication());
		
		prefRead = getSharedPreferences("data_save", MODE_PRIVATE);
		
		// The window feature must be requested before setContentView; Android throws if it is
		// asked for after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The exact model string picks a separate layout, and every other device gets the default
		// one. Both layouts must contain the same view ids, since every later lookup uses one set
		// of ids.
		if (Build.MODEL.equals("Nexus 9")) {
			setContentView(R.layout.launchernexus9);
		} else {
			setContentView(R.layout.launcher);
		}
		
		// The controller receives both banner views from the loaded layout, so it has to be built
		// after setContentView.
		mAdsController = new AdsController (getApplication(), 
										   (AdView) findViewById(R.id.adam_adview), 
										   (com.google.android.gms.ads.AdView) findViewById(R.id.adView));
		mAdsController.startAdview();
		
		// Called last because it looks up views in the layout just set.
		initSettings();
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	private void initSettings() {
		
		// 0 is both the default for a missing key and the first-launch marker. initPreferences
		// stores 5, so every later launch skips this branch.
		int lauch = prefRead.getInt("init_check", 0);
		
		// First launch: show an interstitial and write the default preferences
		if (lauch == 0) {
			
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		
			// The listener is attached right after loadAd. It shows the ad as soon as it has
			// loaded, and a failed load is ignored, leaving the launcher usable without the ad.
			interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
			
			@Override
			public void onAdFailedToLoad (int errorCode) { }
			});
			
			// Runs in the same first-launch branch whatever happens to the ad load, since loading
			// is asynchronous.
			initPreferences();
			
		}
		
		// Covers installs where init_check is already set but sound_type is missing or 0: those
		// get sound switched to 1. On a first launch initPreferences has just written 1, so this
		// does nothing.
		int mSoundType = prefRead.getInt("sound_type", 0);
		if (mSoundType == 0) {
			SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
			SharedPreferences.Editor ePref = prefWrite.edit();
			ePref.putInt("sound_type", 1);
			ePref.commit();
		}
		
		// Each view here comes from the chosen layout. Count, last and best views get no listeners
		// because they only display values.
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
	 * Writes in one commit the default for every key the launcher reads. These are level 1 (easy),
	 * sound 1, counts of 10 for easy and 25 for normal and hard in each of the four play types,
	 * and "00:00" for every last and best time. Example: right after this, initCheckBtn shows easy
	 * checked and 10 in all four count views.
	 */
	private void initPreferences () {

		SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
		SharedPreferences.Editor ePref = prefWrite.edit();
		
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
	 * Redraws the level buttons and the twelve stat views for the saved level_type. 1 reads the
	 * easy_ keys, 2 the normal_ keys and 3 the hard_ keys, each with suffixes 01 to 04 matching
	 * rows 1 to 4. Any other value, such as 0 when the key is missing, leaves the views unchanged.
	 * Missing counts show 0 and missing times show "00:00".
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
			
			// Concatenating with the empty string turns the int into its decimal text. setText
			// therefore gets a CharSequence; an int passed directly would be read as a resource
			// id.
			mCountText01.setText(""+mCnt_01);
			mCountText02.setText(""+mCnt_02);
			mCountText03.setText(""+mCnt_03);
			mCountText04.setText(""+mCnt_04);
			
			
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
			
			mCountText01.setText(""+mCnt_01);
			mCountText02.setText(""+mCnt_02);
			mCountText03.setText(""+mCnt_03);
			mCountText04.setText(""+mCnt_04);
			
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
			
			mCountText01.setText(""+mCnt_01);
			mCountText02.setText(""+mCnt_02);
			mCountText03.setText(""+mCnt_03);
			mCountText04.setText(""+mCnt_04);
			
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
	
	/**
	 * Reads level_type once per tap and uses it both for the level-button checks and as the
	 * LevelType extra. A play or edit screen therefore receives the level saved at the moment of
	 * the tap.
	 */
	public void onClick(View v) {
		
		if (!mBackPresse) {
			
			Intent intent;
			
			int mleveltype = prefRead.getInt("level_type", 0);
			
			switch (v.getId()) {
				
				case R.id.btn_settings:
					
					intent = new Intent(this, SettingsTablet.class);
					startActivity(intent);
					
					break;
					
				case R.id.edit01:
				case R.id.edit02:
				case R.id.edit03:
				case R.id.edit04:
					
					// The edit button's position becomes PlayType 1 to 4. For example, edit03 with
					// hard selected sends PlayType 3 and LevelType 3.
					intent = new Intent(this, EditTablet.class);
					
					if (v.getId() == R.id.edit01) {
						intent.putExtra("PlayType", 1);
					} else if (v.getId() == R.id.edit02) {
						intent.putExtra("PlayType", 2);
					} else if (v.getId() == R.id.edit03) {
						intent.putExtra("PlayType", 3);
					} else if (v.getId() == R.id.edit04) {
						intent.putExtra("PlayType", 4);
					}
					
	  			  	intent.putExtra("LevelType", mleveltype);
	      				
					startActivity(intent);
					
					break;
					
				case R.id.easy_check:
	
					// Tapping the level already selected does nothing. Otherwise the new level is
					// committed before initCheckBtn, which reads it back through prefRead to move
					// the highlight and swap the shown stats.
					if (mleveltype != 1) {
						SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
						SharedPreferences.Editor ePref = prefWrite.edit();
						ePref.putInt("level_type", 1);
						ePref.commit();
						initCheckBtn();
					}
					
					break;
					
				case R.id.normal_check :
	
					if (mleveltype != 2) {
						SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
						SharedPreferences.Editor ePref = prefWrite.edit();
						ePref.putInt("level_type", 2);
						ePref.commit();
						initCheckBtn();
					}
					
					break;
					
				case R.id.hard_check :
									
					if (mleveltype != 3) {
						SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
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
	      				
					// Same mapping as the edit buttons but starts GamePlay. For example, gametype2
					// on normal sends PlayType 2 and LevelType 2.
					intent = new Intent(this, GamePlay.class);

					if (v.getId() == R.id.gametype1) {
						intent.putExtra("PlayType", 1);
					} else if (v.getId() == R.id.gametype2) {
						intent.putExtra("PlayType", 2);
					} else if (v.getId() == R.id.gametype3) {
						intent.putExtra("PlayType", 3);
					} else if (v.getId() == R.id.gametype4) {
						intent.putExtra("PlayType", 4);
					}
	
					intent.putExtra("LevelType", mleveltype);
	      				
					startActivity(intent);
					
					break;
	
			}
			
		}
	}
	
	public void onBackPressed() {
		
		// Set before the superclass call so that taps arriving while the activity finishes are
		// dropped by onClick.
		mBackPresse = true;
		super.onBackPressed();
		
	}
	
	@Override
	protected void onResume() {
				
		if (mPause) {
	        mAdsController.resumAdview();
	        mPause = false;
		}
		
		// Calls BackgroundChange only when the saved type differs from the one last applied, for
		// example 0 then 1 after a first launch. An unchanged value skips the call on later
		// resumes.
		if (mBackgroundCnt != prefRead.getInt("background_type", 0)) {
			mBackgroundCnt = prefRead.getInt("background_type", 0);
			
			utility.BackgroundChange(mBackgroundBG, mBackgroundCnt);
		}
		
		// Runs on every resume, so a level or scores written while another screen was in front are
		// shown on return.
		initCheckBtn();

		super.onResume();
	}
	
	@Override
	protected void onPause() {
		        
        // Pairs with the resume in onResume; mPause records that this pause happened.
        mAdsController.pauseAdview();
        mPause = true;

		super.onPause();
	}
		
	@Override
	protected void onDestroy() {
		
		// Unbinds drawables from the root launcher view while the view tree is still reachable
		// through findViewById, before the fields below are cleared.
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
		
		// The ad views are destroyed through the controller before its reference is dropped.
		// System.gc below only asks the VM for a collection.
		mAdsController.destroyAdview();
		mAdsController = null;
		
		utility = null;
		prefRead = null;
		
		System.gc();		
		super.onDestroy();
	}
	
	/**
	 * Builds four items with ids 1 to 4, which onOptionsItemSelected switches on. When sound_type
	 * is 1, the second item offers to turn sound off and shows the sound-on icon; any other value
	 * offers to turn it on.
	 */
	public boolean onCreateOptionsMenu(Menu menu){
		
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
	
	/**
	 * Rebuilds the menu each time it is prepared, clearing group Menu.NONE first so the four items
	 * are not added twice. This lets the sound item reflect a toggle made since the menu was last
	 * built.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		
		if (menu != null) {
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
	
	/**
	 * Returns true for the four known ids and false for any other, leaving unknown items to other
	 * handlers.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
			
			case 1:
				
				Intent intent = new Intent(this , SettingsTablet.class);
				startActivity(intent);
				
				break;
				
			case 2:
				
				SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
				SharedPreferences.Editor ePref = prefWrite.edit();
				
				// Toggles between 1 and 2, and any other stored value, 0 included, becomes 1.
				// Example: 1 becomes 2, and the next prepared menu then offers to turn sound on.
				if (prefRead.getInt("sound_type", 0) == 1 ) { 
					ePref.putInt("sound_type", 2);
				} else {
					ePref.putInt("sound_type", 1);
				}
				
				ePref.commit();
	
				break;
				
			case 3:

				// Opens the store page for the app's package id through an ACTION_VIEW intent on
				// the market scheme.
				Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+"com.quavetra.calculator"));
				startActivity(viewIntent);
				
				break;
				
			case 4:
				
				// Sends the share text as plain text through a chooser, so the user picks the
				// target app each time.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, getApplication().getString(R.string.menu_share_msg));
				
				startActivity(Intent.createChooser(shareIntent, getApplication().getString(R.string.menu_share)));
				
				break;
				
			default:
				
				return false;
			
		}
		
		return true;
	}
	
}
