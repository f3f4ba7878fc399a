/*
 * Shows a settings screen where the user picks one of eight backgrounds and toggles three on/off
 * options, keeping every choice in the private preferences file "data_save" under the keys
 * background_type, zero_type, animation_type and sound_type. onCreate builds the layout, starts
 * the ad views, finds each view through InitBtn and then paints the stored state through
 * DataChange. Each click in onClick reads the stored value, writes the new one with a synchronous
 * commit and updates the matching view, so the int fields only mirror the preferences file and are
 * reloaded before use. A flag set by the back button or back key makes later clicks do nothing.
 * The lifecycle methods pause, resume and finally destroy the ad views and drop the view
 * references.
 */
package com.quavetra.calculator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.adam.publisher.AdView;

public class SettingsTablet extends Activity implements View.OnClickListener {
	private static final boolean LOG_ENABLE = false;
	private final String LOG_TAG = "&SettingsTablet";

	/**
	 * Once true it is never reset, so every click after a back press is ignored until the activity
	 * is gone.
	 */
	private boolean mBackPresse = false;	//Back 키 연타방지

	private Utility utility;

	private TextView mBackBtn;		//-- 버튼
	private TextView mZeorBtn1;
	private TextView mZeorBtn2;
	private TextView mAnimationBtn1;
	private TextView mAnimationBtn2;
	private TextView mSoundBtn1;
	private TextView mSoundBtn2;
	private ImageView mBackgroundBtn8;
	private ImageView mBackgroundBtn7;
	private ImageView mBackgroundBtn6;
	private ImageView mBackgroundBtn5;
	private ImageView mBackgroundBtn4;
	private ImageView mBackgroundBtn3;
	private ImageView mBackgroundBtn2;
	private ImageView mBackgroundBtn1;
	private ImageView mSelectBtn8;
	private ImageView mSelectBtn7;
	private ImageView mSelectBtn6;
	private ImageView mSelectBtn5;
	private ImageView mSelectBtn4;
	private ImageView mSelectBtn3;
	private ImageView mSelectBtn2;
	private ImageView mSelectBtn1;
	private ImageView mBackgroundBG;

	/**
	 * These starting values are overwritten by DataChange from the preferences before any click
	 * reads them, and onClick reloads them from the preferences again on each use.
	 */
	private int mZeroType = 2;				//Zero Type
	private int mAnimationType = 2;			//Animation Type
	private int mBackGroundType = 1;		//Background Type
	private int mSoundType = 1;				//Sound Type
	private SharedPreferences prefRead;		//각종 세팅값 저장을 위한 SharedPreference
	private AdsController mAdsController;
	/**
	 * Set in onPause and checked in onResume, so the ads are resumed only after a real pause and
	 * not on the first onResume that follows onCreate.
	 */
	private boolean mPause = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		utility = new Utility(this.getApplication());

		//Sharedpreference에서 각종 세팅값 불러오기
		prefRead = getSharedPreferences("data_save", MODE_PRIVATE);

		// Must run before setContentView, because the platform rejects window feature requests
		// once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// One exact device model string gets its own layout; every other device, including similar
		// models, falls through to the default layout.
		if(Build.MODEL.equals("Nexus 9")){
			setContentView(R.layout.settingsnexus9);
		}else {
			setContentView(R.layout.settings);
		}

		// Both ad views come from the layout just set, so this must follow setContentView or
		// findViewById returns null.
		mAdsController = new AdsController(this.getApplication(),
				(AdView) findViewById(R.id.adam_adview3),
				(com.google.android.gms.ads.AdView)findViewById(R.id.adView3));
		mAdsController.startAdview();
		
		// InitBtn assigns mBackgroundBG, so it must run before the BackgroundChange call below;
		// reversed, a null view would be passed in. The stored background number goes straight to
		// Utility, with 0 when none has been saved yet.
		this.InitBtn();

		//배경화면을 지정하기 위한 이미지 load
		utility.BackgroundChange(mBackgroundBG,prefRead.getInt("background_type", 0));
	}

	//Config 변경시 호출
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	//-- 버튼 / 뷰 등 초기화 함수
	private void InitBtn()
	{
		// The full-screen background view is shared with BackgroundChange calls in onCreate and
		// onClick, which redraw it whenever the background number changes.
		mBackgroundBG = (ImageView)findViewById(R.id.settings_bg);
		
		//이미지 사용에 따른 메모리 사용을 줄이기 위해 하나의 이미지를 선택/비선택시 Visibility만 변경하여 사용
		//Select 이미지
		mSelectBtn1 = (ImageView)findViewById(R.id.backgroundselect01);
		mSelectBtn1.setOnClickListener(this);

		mSelectBtn2 = (ImageView)findViewById(R.id.backgroundselect02);
		mSelectBtn2.setOnClickListener(this);

		mSelectBtn3 = (ImageView)findViewById(R.id.backgroundselect03);
		mSelectBtn3.setOnClickListener(this);

		mSelectBtn4 = (ImageView)findViewById(R.id.backgroundselect04);
		mSelectBtn4.setOnClickListener(this);

		mSelectBtn5 = (ImageView)findViewById(R.id.backgroundselect05);
		mSelectBtn5.setOnClickListener(this);

		mSelectBtn6 = (ImageView)findViewById(R.id.backgroundselect06);
		mSelectBtn6.setOnClickListener(this);

		mSelectBtn7 = (ImageView)findViewById(R.id.backgroundselect07);
		mSelectBtn7.setOnClickListener(this);

		mSelectBtn8 = (ImageView)findViewById(R.id.backgroundselect08);
		mSelectBtn8.setOnClickListener(this);

		//Background 이미지 버튼
		mBackgroundBtn1 = (ImageView)findViewById(R.id.background01);
		mBackgroundBtn1.setOnClickListener(this);

		mBackgroundBtn2 = (ImageView)findViewById(R.id.background02);
		mBackgroundBtn2.setOnClickListener(this);

		mBackgroundBtn3 = (ImageView)findViewById(R.id.background03);
		mBackgroundBtn3.setOnClickListener(this);

		mBackgroundBtn4 = (ImageView)findViewById(R.id.background04);
		mBackgroundBtn4.setOnClickListener(this);

		mBackgroundBtn5 = (ImageView)findViewById(R.id.background05);
		mBackgroundBtn5.setOnClickListener(this);

		mBackgroundBtn6 = (ImageView)findViewById(R.id.background06);
		mBackgroundBtn6.setOnClickListener(this);

		mBackgroundBtn7 = (ImageView)findViewById(R.id.background07);
		mBackgroundBtn7.setOnClickListener(this);

		mBackgroundBtn8 = (ImageView)findViewById(R.id.background08);
		mBackgroundBtn8.setOnClickListener(this);

		//Back Btn
		mBackBtn = (TextView)findViewById(R.id.ic_back_settings);
		mBackBtn.setOnClickListener(this);

		//Zero Type Btn
		mZeorBtn1 = (TextView)findViewById(R.id.zero01);
		mZeorBtn1.setOnClickListener(this);

		mZeorBtn2 = (TextView)findViewById(R.id.zero02);
		mZeorBtn2.setOnClickListener(this);

		//Animation Type Btn
		mAnimationBtn1 = (TextView)findViewById(R.id.animation01);
		mAnimationBtn1.setOnClickListener(this);

		mAnimationBtn2 = (TextView)findViewById(R.id.animation02);
		mAnimationBtn2.setOnClickListener(this);

		//Sound Type Btn
		mSoundBtn1 = (TextView)findViewById(R.id.sound01);
		mSoundBtn1.setOnClickListener(this);

		mSoundBtn2 = (TextView)findViewById(R.id.sound02);
		mSoundBtn2.setOnClickListener(this);

		// Runs last, after every view it touches has been found; calling it earlier would
		// dereference null fields.
		DataChange();
	}

	//현재 세팅값으로 화면을 변경
	private void DataChange()
	{
		// Only values 1 to 8 make a marker visible; the default 0 (nothing saved yet) or any other
		// number leaves the markers as the layout defines them. Only one marker is shown here, and
		// none is hidden.
		mBackGroundType = prefRead.getInt("background_type", 0);
		if(mBackGroundType == 1)
		{
			mSelectBtn1.setVisibility(View.VISIBLE);
		}

		else if(mBackGroundType == 2)
		{
			mSelectBtn2.setVisibility(View.VISIBLE);
		}

		else if(mBackGroundType == 3)
		{
			mSelectBtn3.setVisibility(View.VISIBLE);
		}

		else if(mBackGroundType == 4)
		{
			mSelectBtn4.setVisibility(View.VISIBLE);
		}

		else if(mBackGroundType == 5)
		{
			mSelectBtn5.setVisibility(View.VISIBLE);
		}

		else if(mBackGroundType == 6)
		{
			mSelectBtn6.setVisibility(View.VISIBLE);
		}

		else if(mBackGroundType == 7)
		{
			mSelectBtn7.setVisibility(View.VISIBLE);
		}

		else if(mBackGroundType == 8)
		{
			mSelectBtn8.setVisibility(View.VISIBLE);
		}

		// Only the first button of each pair reflects the stored state: 1 shows it checked, and 2,
		// the default 0 or any other number shows it unchecked.
		mZeroType = prefRead.getInt("zero_type", 0);
		if(mZeroType == 1)
		{
			mZeorBtn1.setBackgroundResource(R.drawable.btn_checked);
		}
		else
		{
			mZeorBtn1.setBackgroundResource(R.drawable.btn_unchecked);

		}

		mAnimationType = prefRead.getInt("animation_type", 0);
		if(mAnimationType == 1)
		{
			mAnimationBtn1.setBackgroundResource(R.drawable.btn_checked);
		}
		else
		{
			mAnimationBtn1.setBackgroundResource(R.drawable.btn_unchecked);
		}

		mSoundType = prefRead.getInt("sound_type", 0);
		if(mSoundType == 1)
		{
			mSoundBtn1.setBackgroundResource(R.drawable.btn_checked);
		}
		else
		{
			mSoundBtn1.setBackgroundResource(R.drawable.btn_unchecked);
		}

	}

	//Onclick 리스너 콜백 함수
	@Override
	public void onClick(View v) {
		// The guard covers the whole switch, so after mBackPresse is set even the background and
		// toggle buttons do nothing.
		if(!mBackPresse)
			switch(v.getId()) {
			case R.id.ic_back_settings:	//Back 버튼 클릭시
				// Set before finish so a second fast tap on back cannot call finish again.
				mBackPresse = true;
				finish();
				break;

			case R.id.zero01:
			case R.id.zero02:	//Zero Type 변경
				// Both buttons of the pair toggle the same key. The stored value is read fresh
				// rather than taken from mZeroType, so the toggle always starts from what is on
				// disk. A value other than 1 or 2, including the default 0 when the key is absent,
				// matches neither branch and the click writes nothing.
				mZeroType = prefRead.getInt("zero_type", 0);
				//사용 -> 미사용으로 변경시
				if(mZeroType == 1)
				{
					SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
					SharedPreferences.Editor ePref;
					ePref = prefWrite.edit();
					ePref.putInt("zero_type", 2);
					// commit writes synchronously and its boolean result is ignored; the next
					// click's read sees the new value because preferences opened under the same
					// name share one in-memory copy in the process.
					ePref.commit();
					mZeorBtn1.setBackgroundResource(R.drawable.btn_unchecked);

				}
				//미사용 -> 사용으로 변경시
				else if(mZeroType == 2)
				{
					// Example: stored 2 becomes 1 and the first button turns checked; the next
					// click reads 1, writes 2 and unchecks it.
					SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
					SharedPreferences.Editor ePref;
					ePref = prefWrite.edit();
					ePref.putInt("zero_type", 1);
					ePref.commit();
					mZeorBtn1.setBackgroundResource(R.drawable.btn_checked);

				}
				break;
			case R.id.animation01:
			case R.id.animation02: //Animation Type 변경
				// Same toggle as zero_type: 1 becomes 2, 2 becomes 1, and any other stored value
				// leaves the key and button untouched.
				mAnimationType = prefRead.getInt("animation_type", 0);
				//사용 -> 미사용으로 변경시
				if(mAnimationType == 1)
				{
					SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
					SharedPreferences.Editor ePref;
					ePref = prefWrite.edit();
					ePref.putInt("animation_type", 2);
					ePref.commit();
					mAnimationBtn1.setBackgroundResource(R.drawable.btn_unchecked);

				}
				//미사용 -> 사용으로 변경시
				else if(mAnimationType == 2)
				{
					SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
					SharedPreferences.Editor ePref;
					ePref = prefWrite.edit();
					ePref.putInt("animation_type", 1);
					ePref.commit();
					mAnimationBtn1.setBackgroundResource(R.drawable.btn_checked);

				}
				break;
			case R.id.sound01:
			case R.id.sound02: //Sound Type 변경
				// Same toggle for sound_type; again only the first sound button's background
				// changes, whichever of the two was tapped.
				mSoundType = prefRead.getInt("sound_type", 0);
				//사용 -> 미사용으로 변경시
				if(mSoundType == 1)
				{
					SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
					SharedPreferences.Editor ePref;
					ePref = prefWrite.edit();
					ePref.putInt("sound_type", 2);
					ePref.commit();
					mSoundBtn1.setBackgroundResource(R.drawable.btn_unchecked);

				}
				//미사용 -> 사용으로 변경시
				else if(mSoundType == 2)
				{
					SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
					SharedPreferences.Editor ePref;
					ePref = prefWrite.edit();
					ePref.putInt("sound_type", 1);
					ePref.commit();
					mSoundBtn1.setBackgroundResource(R.drawable.btn_checked);

				}
				break;

			case R.id.backgroundselect01:
			case R.id.background01:		//Background Type 변경

				// Each background case shows exactly one marker and hides the other seven, so one
				// selection is on screen whatever DataChange showed before.
				mSelectBtn1.setVisibility(View.VISIBLE);
				mSelectBtn2.setVisibility(View.INVISIBLE);
				mSelectBtn3.setVisibility(View.INVISIBLE);
				mSelectBtn4.setVisibility(View.INVISIBLE);
				mSelectBtn5.setVisibility(View.INVISIBLE);
				mSelectBtn6.setVisibility(View.INVISIBLE);
				mSelectBtn7.setVisibility(View.INVISIBLE);
				mSelectBtn8.setVisibility(View.INVISIBLE);

				// prefWrite and ePref are declared here, and because a switch shares one scope
				// they stay visible in the later background cases, which must assign them again
				// before use.
				SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
				SharedPreferences.Editor ePref;
				ePref = prefWrite.edit();
				ePref.putInt("background_type", 1);
				ePref.commit();

				// Reads the key back after the synchronous commit, so it gets the number just
				// written, here 1, and redraws the background at once.
				utility.BackgroundChange(mBackgroundBG,prefRead.getInt("background_type", 0));

				break;

			case R.id.backgroundselect02:
			case R.id.background02:
				mSelectBtn1.setVisibility(View.INVISIBLE);
				mSelectBtn2.setVisibility(View.VISIBLE);
				mSelectBtn3.setVisibility(View.INVISIBLE);
				mSelectBtn4.setVisibility(View.INVISIBLE);
				mSelectBtn5.setVisibility(View.INVISIBLE);
				mSelectBtn6.setVisibility(View.INVISIBLE);
				mSelectBtn7.setVisibility(View.INVISIBLE);
				mSelectBtn8.setVisibility(View.INVISIBLE);

				// This case may be reached without passing the declaration above, so the variable
				// is assigned here rather than relying on any earlier value. Example: tapping
				// either view of this pair writes 2 and redraws with 2.
				prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
				ePref = prefWrite.edit();
				ePref.putInt("background_type", 2);
				ePref.commit();

				utility.BackgroundChange(mBackgroundBG,prefRead.getInt("background_type", 0));

				break;

			case R.id.backgroundselect03:
			case R.id.background03:
				mSelectBtn1.setVisibility(View.INVISIBLE);
				mSelectBtn2.setVisibility(View.INVISIBLE);
				mSelectBtn3.setVisibility(View.VISIBLE);
				mSelectBtn4.setVisibility(View.INVISIBLE);
				mSelectBtn5.setVisibility(View.INVISIBLE);
				mSelectBtn6.setVisibility(View.INVISIBLE);
				mSelectBtn7.setVisibility(View.INVISIBLE);
				mSelectBtn8.setVisibility(View.INVISIBLE);

				prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
				ePref = prefWrite.edit();
				ePref.putInt("background_type", 3);
				ePref.commit();

				// Stored value 3 is read back and handed to Utility, matching the third marker
				// made visible above.
				utility.BackgroundChange(mBackgroundBG,prefRead.getInt("background_type", 0));

				break;

			case R.id.backgroundselect04:
			case R.id.background04:
				mSelectBtn1.setVisibility(View.INVISIBLE);
				mSelectBtn2.setVisibility(View.INVISIBLE);
				mSelectBtn3.setVisibility(View.INVISIBLE);
				mSelectBtn4.setVisibility(View.VISIBLE);
				mSelectBtn5.setVisibility(View.INVISIBLE);
				mSelectBtn6.setVisibility(View.INVISIBLE);
				mSelectBtn7.setVisibility(View.INVISIBLE);
				mSelectBtn8.setVisibility(View.INVISIBLE);

				prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
				ePref = prefWrite.edit();
				ePref.putInt("background_type", 4);
				ePref.commit();

				// Same pattern for 4: marker four shown, 4 committed, then the background redrawn
				// from the read-back value.
				utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));

				break;

			case R.id.backgroundselect05:
			case R.id.background05:
				mSelectBtn1.setVisibility(View.INVISIBLE);
				mSelectBtn2.setVisibility(View.INVISIBLE);
				mSelectBtn3.setVisibility(View.INVISIBLE);
				mSelectBtn4.setVisibility(View.INVISIBLE);
				mSelectBtn5.setVisibility(View.VISIBLE);
				mSelectBtn6.setVisibility(View.INVISIBLE);
				mSelectBtn7.setVisibility(View.INVISIBLE);
				mSelectBtn8.setVisibility(View.INVISIBLE);

				prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
				ePref = prefWrite.edit();
				ePref.putInt("background_type", 5);
				ePref.commit();

				// Same pattern for 5.
				utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));

				break;

			case R.id.backgroundselect06:
			case R.id.background06:
				mSelectBtn1.setVisibility(View.INVISIBLE);
				mSelectBtn2.setVisibility(View.INVISIBLE);
				mSelectBtn3.setVisibility(View.INVISIBLE);
				mSelectBtn4.setVisibility(View.INVISIBLE);
				mSelectBtn5.setVisibility(View.INVISIBLE);
				mSelectBtn6.setVisibility(View.VISIBLE);
				mSelectBtn7.setVisibility(View.INVISIBLE);
				mSelectBtn8.setVisibility(View.INVISIBLE);

				prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
				ePref = prefWrite.edit();
				ePref.putInt("background_type", 6);
				ePref.commit();

				// Same pattern for 6.
				utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));

				break;

			case R.id.backgroundselect07:
			case R.id.background07:
				mSelectBtn1.setVisibility(View.INVISIBLE);
				mSelectBtn2.setVisibility(View.INVISIBLE);
				mSelectBtn3.setVisibility(View.INVISIBLE);
				mSelectBtn4.setVisibility(View.INVISIBLE);
				mSelectBtn5.setVisibility(View.INVISIBLE);
				mSelectBtn6.setVisibility(View.INVISIBLE);
				mSelectBtn7.setVisibility(View.VISIBLE);
				mSelectBtn8.setVisibility(View.INVISIBLE);

				prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
				ePref = prefWrite.edit();
				ePref.putInt("background_type", 7);
				ePref.commit();

				// Same pattern for 7.
				utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));

				break;

			case R.id.backgroundselect08:
			case R.id.background08:
				mSelectBtn1.setVisibility(View.INVISIBLE);
				mSelectBtn2.setVisibility(View.INVISIBLE);
				mSelectBtn3.setVisibility(View.INVISIBLE);
				mSelectBtn4.setVisibility(View.INVISIBLE);
				mSelectBtn5.setVisibility(View.INVISIBLE);
				mSelectBtn6.setVisibility(View.INVISIBLE);
				mSelectBtn7.setVisibility(View.INVISIBLE);
				mSelectBtn8.setVisibility(View.VISIBLE);

				prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
				ePref = prefWrite.edit();
				ePref.putInt("background_type", 8);
				ePref.commit();

				// Same pattern for 8, the highest number any click can store.
				utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));

				break;

			}
	}

	//Back키 연타 방지
	@Override
	public void onBackPressed() {
		// The flag is set before the superclass starts finishing, so taps that arrive while the
		// screen closes are ignored by onClick.
		mBackPresse = true;
		super.onBackPressed();
	}


	@Override
	protected void onResume() {
		// Skipped on the first resume after onCreate, where mPause is still false and startAdview
		// has already run.
		if(mPause){
			mAdsController.resumAdview();
			mPause = false;
		}
		
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		// Always paused, and the flag records it so the next onResume knows to resume.
		mAdsController.pauseAdview();
		mPause = true;
		super.onPause();
	}
	
	//모든 Object들의 리소스 반환
	@Override
	protected void onDestroy() {
		// Runs first, while findViewById can still reach the root view and its background
		// drawables.
		utility.unbindDrawables(findViewById(R.id.settings_view));	//배경화면 이미지의 메모리 해제
		
		// Dropping the view fields lets the views be collected even if something still holds this
		// activity.
		mBackBtn = null;
		mZeorBtn2 = null;
		mZeorBtn1 = null;
		mAnimationBtn2 = null;
		mAnimationBtn1 = null;
		mSoundBtn2 = null;
		mSoundBtn1 = null;
		mBackgroundBtn8 = null;
		mBackgroundBtn7 = null;
		mBackgroundBtn6 = null;
		mBackgroundBtn5 = null;
		mBackgroundBtn4 = null;
		mBackgroundBtn3 = null;
		mBackgroundBtn2 = null;
		mBackgroundBtn1 = null;
		mSelectBtn8 = null;
		mSelectBtn7 = null;
		mSelectBtn6 = null;
		mSelectBtn5 = null;
		mSelectBtn4 = null;
		mSelectBtn3 = null;
		mSelectBtn2 = null;
		mSelectBtn1 = null;
		mBackgroundBG = null;

		utility = null;
		prefRead = null;

		// Must be called before the field is cleared, or the ad views could not be destroyed.
		mAdsController.destroyAdview();
		mAdsController = null;

		// Only a request to the runtime to collect garbage; collection is not guaranteed to happen
		// here.
		System.gc();

		super.onDestroy();
	}
}
