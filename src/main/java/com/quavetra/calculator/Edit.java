/*
 * Lets the user choose how many plays (5, 10, 25, 50, 100 or 200) one level and play type
 * combination uses; both come from intent extras. onCreate reads the extras, and InitBtn binds the
 * views and calls DataChange, which loads the saved count from the private data_save preferences
 * and highlights the matching button. A tap sets the count, initCountBtnPut stores it and resets
 * that combination's last and best times, and DataChange repaints. Lifecycle callbacks forward
 * pause, resume and destroy to an AdsController, and onDestroy releases the views.
 */
package com.quavetra.calculator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.adam.publisher.AdView;

public class Edit extends Activity implements View.OnClickListener {
private final String LOG_TAG                                    = "&Edit";
private static final boolean LOG_ENABLE                                 = BuildConfig.DEBUG & false;
	
	private ImageView mBackgroundBG             = null;
	private TextView mEditCard                  = null;
	private TextView mBackBtn					= null;	
	private TextView mCountBtn1					= null;
	private TextView mCountBtn2					= null;
	private TextView mCountBtn3					= null;
	private TextView mCountBtn4					= null;
	private TextView mCountBtn5					= null;
	private TextView mCountBtn6					= null;
	private TextView mbackgroundBtn1			= null;
	private TextView mbackgroundBtn2			= null;
	private TextView mbackgroundBtn3			= null;
	private TextView mbackgroundBtn4			= null;
	private TextView mbackgroundBtn5			= null;
	private TextView mbackgroundBtn6			= null;
	private Utility utility                     = null;
	private SharedPreferences prefRead          = null;
	private AdsController mAdsController		= null;
	
	/**
	 * Set once the back button or system back is used. onClick then ignores every later tap, so no
	 * preference write happens while the activity is finishing.
	 */
	private boolean mBackPresse                 = false;
	/**
	 * Selected number of plays for the current level and play type. Only 5, 10, 25, 50, 100 and
	 * 200 highlight a button, and 0 (the read default) highlights none.
	 */
	private int mPlayMAXCount                   = 0;
	/**
	 * Level selects the key prefix (1 easy_, 2 normal_, 3 hard_) and play type the suffix (1 to 4
	 * give _01 to _04); values outside these ranges match no key.
	 */
	private int mLevelType                      = 1;
	private int mPlayType                       = 1;
	/**
	 * True between onPause and the next onResume, so the ad view is resumed only after it was
	 * actually paused.
	 */
	private boolean mPause						= false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		utility                                 = new Utility(getApplication());
		prefRead                                = getSharedPreferences("data_save", MODE_PRIVATE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edit);
		// The application context is passed rather than the activity. startAdview loads the banner
		// immediately, so the first onResume must not call resume again, and mPause prevents that.
		mAdsController          = new AdsController(getApplication(), (AdView)findViewById(R.id.adam_adview4), (com.google.android.gms.ads.AdView) findViewById(R.id.adView4));
		mAdsController.startAdview();
		
		Intent intent		= getIntent();
		if (intent != null) {
			// Missing extras give 0, replacing the field defaults of 1. Level 0 then reads and
			// writes no count key, and play type 0 shows the fourth card image.
			mLevelType = intent.getIntExtra("LevelType", 0);
			mPlayType = intent.getIntExtra("PlayType", 0);
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {	// API Level 14 이상 버전
                }
                
                
		// InitBtn must run before BackgroundChange because InitBtn is what looks up mBackgroundBG;
		// otherwise a null view would be passed.
		InitBtn();
		utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type",0));
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
	}
	
	/**
	 * Looks up every view and registers this activity as the click listener for the back, count
	 * and background buttons. It then calls DataChange so the stored selection is shown on first
	 * display.
	 */
	private void InitBtn() {
		mBackgroundBG	            = (ImageView)findViewById(R.id.edit_bg);
		mBackBtn		            = (TextView)findViewById(R.id.ic_back_edit);
		mBackBtn.setOnClickListener(this);
		mEditCard                       = (TextView) findViewById(R.id.editcard01);
        // The card image follows play type; any value other than 1, 2 or 3 uses num_launcher_04.
        if (mPlayType == 1) mEditCard.setBackgroundResource(R.drawable.num_launcher_01);
        else if (mPlayType == 2)        mEditCard.setBackgroundResource(R.drawable.num_launcher_02);
        else if (mPlayType == 3)        mEditCard.setBackgroundResource(R.drawable.num_launcher_03);
        else       mEditCard.setBackgroundResource(R.drawable.num_launcher_04);
		mCountBtn1	                    = (TextView)findViewById(R.id.countbtn01);
		mCountBtn1.setOnClickListener(this);
		mCountBtn2	                    = (TextView)findViewById(R.id.countbtn02);
		mCountBtn2.setOnClickListener(this);
		mCountBtn3	                    = (TextView)findViewById(R.id.countbtn03);
		mCountBtn3.setOnClickListener(this);
		mCountBtn4	                    = (TextView)findViewById(R.id.countbtn04);
		mCountBtn4.setOnClickListener(this);
		mCountBtn5	                    = (TextView)findViewById(R.id.countbtn05);
		mCountBtn5.setOnClickListener(this);
		mCountBtn6	                    = (TextView)findViewById(R.id.countbtn06);
		mCountBtn6.setOnClickListener(this);
		mbackgroundBtn1	                = (TextView)findViewById(R.id.backgroundedit01);
		mbackgroundBtn1.setOnClickListener(this);
		mbackgroundBtn2	                = (TextView)findViewById(R.id.backgroundedit02);
		mbackgroundBtn2.setOnClickListener(this);
		mbackgroundBtn3	                = (TextView)findViewById(R.id.backgroundedit03);
		mbackgroundBtn3.setOnClickListener(this);
		mbackgroundBtn4	                = (TextView)findViewById(R.id.backgroundedit04);
		mbackgroundBtn4.setOnClickListener(this);
		mbackgroundBtn5	                = (TextView)findViewById(R.id.backgroundedit05);
		mbackgroundBtn5.setOnClickListener(this);
		mbackgroundBtn6	                = (TextView)findViewById(R.id.backgroundedit06);
		mbackgroundBtn6.setOnClickListener(this);
		
		DataChange();

        }
	
	/**
	 * Reloads mPlayMAXCount from preferences, then repaints. All six count buttons return to
	 * edit_normal and all six background labels are hidden before the one matching the count is
	 * focused and shown. Example: level 2, play type 3 reads normal_cnt_03, and a stored 25
	 * focuses mCountBtn3 and shows mbackgroundBtn3.
	 */
	private void DataChange()
	{
		if (mLevelType == 1) {
			if (mPlayType == 1) mPlayMAXCount = prefRead.getInt("easy_cnt_01", 0);
			else if (mPlayType == 2) mPlayMAXCount = prefRead.getInt("easy_cnt_02", 0);
			else if (mPlayType == 3) mPlayMAXCount = prefRead.getInt("easy_cnt_03", 0);
			else if (mPlayType == 4) mPlayMAXCount = prefRead.getInt("easy_cnt_04", 0);
		} else if (mLevelType == 2) {
			if (mPlayType == 1) mPlayMAXCount = prefRead.getInt("normal_cnt_01", 0);
			else if (mPlayType == 2) mPlayMAXCount = prefRead.getInt("normal_cnt_02", 0);
			else if (mPlayType == 3) mPlayMAXCount = prefRead.getInt("normal_cnt_03", 0);
			else if (mPlayType == 4) mPlayMAXCount = prefRead.getInt("normal_cnt_04", 0);
		} else if (mLevelType == 3) {
			if (mPlayType == 1) mPlayMAXCount = prefRead.getInt("hard_cnt_01", 0);
			else if (mPlayType == 2) mPlayMAXCount = prefRead.getInt("hard_cnt_02", 0);
			else if (mPlayType == 3) mPlayMAXCount = prefRead.getInt("hard_cnt_03", 0);
			else if (mPlayType == 4) mPlayMAXCount = prefRead.getInt("hard_cnt_04", 0);
		}
		
		mCountBtn1.setBackgroundColor(getResources().getColor(R.color.edit_normal));
		mCountBtn2.setBackgroundColor(getResources().getColor(R.color.edit_normal));
		mCountBtn3.setBackgroundColor(getResources().getColor(R.color.edit_normal));
		mCountBtn4.setBackgroundColor(getResources().getColor(R.color.edit_normal));
		mCountBtn5.setBackgroundColor(getResources().getColor(R.color.edit_normal));
		mCountBtn6.setBackgroundColor(getResources().getColor(R.color.edit_normal));		     

		mbackgroundBtn1.setVisibility(View.INVISIBLE);
		mbackgroundBtn2.setVisibility(View.INVISIBLE);
		mbackgroundBtn3.setVisibility(View.INVISIBLE);
		mbackgroundBtn4.setVisibility(View.INVISIBLE);
		mbackgroundBtn5.setVisibility(View.INVISIBLE);
		mbackgroundBtn6.setVisibility(View.INVISIBLE);
		
		// Resetting first and highlighting second means at most one button stays highlighted after
		// any change.
		if (mPlayMAXCount == 5) {
			mCountBtn1.setBackgroundColor(getResources().getColor(R.color.edit_focus));
			mbackgroundBtn1.setVisibility(View.VISIBLE);
		} else if (mPlayMAXCount == 10) {
			mCountBtn2.setBackgroundColor(getResources().getColor(R.color.edit_focus));
			mbackgroundBtn2.setVisibility(View.VISIBLE);
		} else if (mPlayMAXCount == 25) {
			mCountBtn3.setBackgroundColor(getResources().getColor(R.color.edit_focus));
			mbackgroundBtn3.setVisibility(View.VISIBLE);
		} else if (mPlayMAXCount == 50) {
			mCountBtn4.setBackgroundColor(getResources().getColor(R.color.edit_focus));
			mbackgroundBtn4.setVisibility(View.VISIBLE);
		} else if (mPlayMAXCount == 100) {
			mCountBtn5.setBackgroundColor(getResources().getColor(R.color.edit_focus));
			mbackgroundBtn5.setVisibility(View.VISIBLE);
		} else if (mPlayMAXCount == 200) {
			mCountBtn6.setBackgroundColor(getResources().getColor(R.color.edit_focus));
			mbackgroundBtn6.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Saves mPlayMAXCount under the cnt key for the current level and play type, and resets that
	 * pair's last and best time strings to "00:00" in the same commit. Example: level 3, play type
	 * 1 writes hard_cnt_01, hard_last_01 and hard_best_01. With level or play type out of range,
	 * nothing is put and the commit is empty.
	 */
	private void initCountBtnPut() {
		SharedPreferences prefWrite  = getSharedPreferences("data_save", MODE_PRIVATE);
		SharedPreferences.Editor ePref   = prefWrite.edit();
		
		if (mLevelType == 1) {
			if (mPlayType == 1) {
				ePref.putInt("easy_cnt_01", mPlayMAXCount);
				ePref.putString("easy_last_01", "00:00");
				ePref.putString("easy_best_01", "00:00");
			} else if (mPlayType == 2) {
				ePref.putInt("easy_cnt_02", mPlayMAXCount);
				ePref.putString("easy_last_02", "00:00");
				ePref.putString("easy_best_02", "00:00");
			} else if (mPlayType == 3) {
				ePref.putInt("easy_cnt_03", mPlayMAXCount);
				ePref.putString("easy_last_03", "00:00");
				ePref.putString("easy_best_03", "00:00");
			} else if (mPlayType == 4) {
				ePref.putInt("easy_cnt_04", mPlayMAXCount);
				ePref.putString("easy_last_04", "00:00");
				ePref.putString("easy_best_04", "00:00");
			}
		} else if (mLevelType == 2) {
			if (mPlayType == 1) {
				ePref.putInt("normal_cnt_01", mPlayMAXCount);
				ePref.putString("normal_last_01", "00:00");
				ePref.putString("normal_best_01", "00:00");
			} else if (mPlayType == 2) {
				ePref.putInt("normal_cnt_02", mPlayMAXCount);
				ePref.putString("normal_last_02", "00:00");
				ePref.putString("normal_best_02", "00:00");
			} else if (mPlayType == 3) {
				ePref.putInt("normal_cnt_03", mPlayMAXCount);
				ePref.putString("normal_last_03", "00:00");
				ePref.putString("normal_best_03", "00:00");
			} else if (mPlayType == 4) {
				ePref.putInt("normal_cnt_04", mPlayMAXCount);
				ePref.putString("normal_last_04", "00:00");
				ePref.putString("normal_best_04", "00:00");
			}
		} else if (mLevelType == 3) {
			if (mPlayType == 1) {
				ePref.putInt("hard_cnt_01", mPlayMAXCount);
				ePref.putString("hard_last_01", "00:00");
				ePref.putString("hard_best_01", "00:00");
			} else if (mPlayType == 2) {
				ePref.putInt("hard_cnt_02", mPlayMAXCount);
				ePref.putString("hard_last_02", "00:00");
				ePref.putString("hard_best_02", "00:00");
			} else if (mPlayType == 3) {
				ePref.putInt("hard_cnt_03", mPlayMAXCount);
				ePref.putString("hard_last_03", "00:00");
				ePref.putString("hard_best_03", "00:00");
			} else if (mPlayType == 4) {
				ePref.putInt("hard_cnt_04", mPlayMAXCount);
				ePref.putString("hard_last_04", "00:00");
				ePref.putString("hard_best_04", "00:00");
			}
		}
		// commit() applies all three values together, so the DataChange call that follows reads
		// the new count.
		ePref.commit();
	}

	@Override
	public void onClick(View v) {
		// The guard wraps the whole switch, so after back is pressed no case runs, including a
		// second back tap.
		if (!mBackPresse)
		switch (v.getId()) {
		case R.id.ic_back_edit:
			mBackPresse = true;
			finish();
			break;
		// Each background label shares its count button's case. Choosing the value already
		// selected writes nothing, so stored times survive a repeated tap. A new value is set
		// first, then persisted, and then DataChange rereads it from preferences and repaints.
		case R.id.backgroundedit01:
		case R.id.countbtn01:
			if (mPlayMAXCount != 5) {
				mPlayMAXCount = 5;
				initCountBtnPut();
				DataChange();
			}
			break;
		case R.id.backgroundedit02:
		case R.id.countbtn02:
			if (mPlayMAXCount != 10) {
				mPlayMAXCount = 10;
				initCountBtnPut();
				DataChange();
			}
			break;
		case R.id.backgroundedit03:
		case R.id.countbtn03:
			if (mPlayMAXCount != 25) {
				mPlayMAXCount = 25;
				initCountBtnPut();
				DataChange();
			}
			break;
		case R.id.backgroundedit04:
		case R.id.countbtn04:
			if (mPlayMAXCount != 50) {
				mPlayMAXCount = 50;
				initCountBtnPut();
				DataChange();
			}
			break;
		case R.id.backgroundedit05:
		case R.id.countbtn05:
			if (mPlayMAXCount != 100) {
				mPlayMAXCount = 100;
				initCountBtnPut();
				DataChange();
			}
			break;
		case R.id.backgroundedit06:
		case R.id.countbtn06:
			if (mPlayMAXCount != 200) {
				mPlayMAXCount = 200;
				initCountBtnPut();
				DataChange();
			}
			break;
		default: break;
		}

	}
	
	@Override
	public void onBackPressed() {
		// The flag is set before super, so taps arriving after this point are ignored.
		mBackPresse = true;
		super.onBackPressed();
	}
	
	@Override
    protected void onResume() {
        if (mPause) {
        	mAdsController.resumAdview();
        	mPause = false;
        }
        super.onResume();
    }
    
    @Override
    protected void onPause() {
    	// Pause is forwarded on every onPause, and the flag records it for onResume.
    	mAdsController.pauseAdview();
    	mPause = true;
        super.onPause();
    }
    
	@Override
	protected void onDestroy() {
		// Drawables are unbound from the root view while the field references still exist. The
		// views are then released, and the ad views are destroyed through the controller before it
		// is dropped. A collection is requested with System.gc before super.onDestroy.
		utility.unbindDrawables(findViewById(R.id.edit_view));
		mEditCard	    = null;
		mBackBtn		= null;
		mCountBtn6		= null;
		mCountBtn5		= null;
		mCountBtn4		= null;
		mCountBtn3		= null;
		mCountBtn2		= null;
		mCountBtn1		= null;
		mbackgroundBtn6	= null;
		mbackgroundBtn5	= null;
		mbackgroundBtn4	= null;
		mbackgroundBtn3	= null;
		mbackgroundBtn2	= null;
		mbackgroundBtn1	= null;
		mBackgroundBG	= null;
		utility                         = null;
		prefRead                        = null;
		mAdsController.destroyAdview();
		mAdsController = null;
		System.gc();
		super.onDestroy();
	}

}
