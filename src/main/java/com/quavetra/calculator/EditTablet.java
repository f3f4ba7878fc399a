/*
 * Lets the player choose how many rounds to play (5, 10, 25, 50, 100 or 200) for the level and
 * play type passed in the launching intent, and stores that choice in the "data_save" preferences.
 * onCreate reads the intent extras, InitBtn wires up the views, and DataChange loads the saved
 * count and highlights the matching pair of buttons. A tap on a new count goes through onClick to
 * initCountBtnPut, which saves the count and resets the stored times, and then to DataChange,
 * which redraws the selection. The ad controller is started in onCreate, paused and resumed with
 * the lifecycle, and destroyed in onDestroy.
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

public class EditTablet extends Activity implements View.OnClickListener
{
	private final String LOG_TAG = "&EditTablet";
	private static final boolean LOG_ENABLE = false; 
	
	private Utility utility;
	/**
	 * Reads the same "data_save" file that initCountBtnPut writes, so DataChange sees a new count
	 * right after it is saved.
	 */
	private SharedPreferences prefRead;
	
	private ImageView mBackgroundBG;
	
	private TextView mBackBtn;
	private TextView mEditCard;
	
	private TextView mCountBtn1;
	private TextView mCountBtn2;
	private TextView mCountBtn3;
	private TextView mCountBtn4;
	private TextView mCountBtn5;
	private TextView mCountBtn6;
	
	private TextView mbackgroundBtn1;
	private TextView mbackgroundBtn2;
	private TextView mbackgroundBtn3;
	private TextView mbackgroundBtn4;
	private TextView mbackgroundBtn5;
	private TextView mbackgroundBtn6;
	
	/**
	 * Once set, onClick ignores every tap, so nothing is written to preferences while the screen
	 * is closing.
	 */
	private boolean mBackPresse = false;
	/**
	 * Holds the saved count for the current level and play type. Only 5, 10, 25, 50, 100 and 200
	 * get a highlight; any other value, such as 0 when no key is saved, leaves every button plain.
	 */
	private int mPlayMAXCount = 0;
	private int mLevelType = 1;
	private int mPlayType = 1;	
	/**
	 * True only between onPause and the next onResume, so the ad is resumed after a real pause and
	 * not on the first resume after onCreate.
	 */
	private boolean mPause = false;
	
	private AdsController mAdsController;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		utility = new Utility(getApplication());
		prefRead = getSharedPreferences("data_save", MODE_PRIVATE);
		
		// requestWindowFeature has to be called before setContentView or it has no effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		if(Build.MODEL.equals("Nexus 9"))
		{
			setContentView(R.layout.editnexus9);
		}
		else
		{
			setContentView(R.layout.edit);
		}
		
		// findViewById needs the inflated layout, so this must come after setContentView.
		mAdsController = new AdsController(getApplication(), (AdView) findViewById(R.id.adam_adview4), (com.google.android.gms.ads.AdView) findViewById(R.id.adView4));	
		mAdsController.startAdview();
	
		Intent intent = getIntent();
		if(intent != null)
		{
			// When an extra is missing the value is 0. Level 0 matches no branch in DataChange or
			// initCountBtnPut, so nothing is read or saved, and play type 0 shows the fourth card
			// image.
			mLevelType = intent.getIntExtra("LevelType", 0);
			mPlayType = intent.getIntExtra("PlayType", 0);
		}
		
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) 
		{   
		}  
		
		// InitBtn picks the card image and the saved count from mLevelType and mPlayType, so it
		// must run after the extras are read.
		InitBtn();
		
		// mBackgroundBG is assigned inside InitBtn, so this call has to stay after it.
		utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}
	
	
	/**
	 * Looks up every view, routes its clicks to this activity's onClick, sets the card image, and
	 * ends with DataChange to show the saved selection.
	 */
	private void InitBtn()
	{
		
		mBackgroundBG = (ImageView)findViewById(R.id.edit_bg);
		
		mBackBtn = (TextView)findViewById(R.id.ic_back_edit);
		mBackBtn.setOnClickListener(this);
		
		mEditCard =  (TextView)findViewById(R.id.editcard01);
		
		// Play types 1 to 3 each get their own image; any other value, 4 included, gets the
		// fourth.
		if(mPlayType == 1 )		
			mEditCard.setBackgroundResource(R.drawable.num_launcher_01);
		else if(mPlayType == 2 )		
			mEditCard.setBackgroundResource(R.drawable.num_launcher_02);
		else if(mPlayType == 3 )		
			mEditCard.setBackgroundResource(R.drawable.num_launcher_03);
		else 		
			mEditCard.setBackgroundResource(R.drawable.num_launcher_04);
		
		
		mCountBtn1 = (TextView)findViewById(R.id.countbtn01);
		mCountBtn1.setOnClickListener(this);
		
		mCountBtn2 = (TextView)findViewById(R.id.countbtn02);
		mCountBtn2.setOnClickListener(this);
		
		mCountBtn3 = (TextView)findViewById(R.id.countbtn03);
		mCountBtn3.setOnClickListener(this);
		
		mCountBtn4 = (TextView)findViewById(R.id.countbtn04);
		mCountBtn4.setOnClickListener(this);
		
		mCountBtn5 = (TextView)findViewById(R.id.countbtn05);
		mCountBtn5.setOnClickListener(this);
		
		mCountBtn6 = (TextView)findViewById(R.id.countbtn06);
		mCountBtn6.setOnClickListener(this);
		
		
		mbackgroundBtn1 = (TextView)findViewById(R.id.backgroundedit01);
		mbackgroundBtn1.setOnClickListener(this);
		
		mbackgroundBtn2 = (TextView)findViewById(R.id.backgroundedit02);
		mbackgroundBtn2.setOnClickListener(this);
		
		mbackgroundBtn3 = (TextView)findViewById(R.id.backgroundedit03);
		mbackgroundBtn3.setOnClickListener(this);
		
		mbackgroundBtn4 = (TextView)findViewById(R.id.backgroundedit04);
		mbackgroundBtn4.setOnClickListener(this);
		
		mbackgroundBtn5 = (TextView)findViewById(R.id.backgroundedit05);
		mbackgroundBtn5.setOnClickListener(this);
		
		mbackgroundBtn6 = (TextView)findViewById(R.id.backgroundedit06);
		mbackgroundBtn6.setOnClickListener(this);
		
		
		DataChange();
			
	}
	
	/**
	 * Builds the key from the level (1 easy, 2 normal, 3 hard) and the play type (01 to 04), then
	 * clears all six pairs and marks one. For example, level 2, play type 3 and a stored 25 read
	 * "normal_cnt_03", so the third count button is focused and backgroundedit03 is shown.
	 */
	private void DataChange()
	{
		// For a level or play type outside these ranges no key is read, and mPlayMAXCount keeps
		// its previous value.
		if(mLevelType == 1)
		{
			if(mPlayType == 1)
				mPlayMAXCount = prefRead.getInt("easy_cnt_01", 0);
			else if(mPlayType == 2)
				mPlayMAXCount = prefRead.getInt("easy_cnt_02", 0);
			else if(mPlayType == 3)
				mPlayMAXCount = prefRead.getInt("easy_cnt_03", 0);
			else if(mPlayType == 4)
				mPlayMAXCount = prefRead.getInt("easy_cnt_04", 0);			
		}
		else if(mLevelType == 2)
		{
			if(mPlayType == 1)
				mPlayMAXCount = prefRead.getInt("normal_cnt_01", 0);
			else if(mPlayType == 2)
				mPlayMAXCount = prefRead.getInt("normal_cnt_02", 0);
			else if(mPlayType == 3)
				mPlayMAXCount = prefRead.getInt("normal_cnt_03", 0);
			else if(mPlayType == 4)
				mPlayMAXCount = prefRead.getInt("normal_cnt_04", 0);
		}
		else if(mLevelType == 3)
		{
			if(mPlayType == 1)
				mPlayMAXCount = prefRead.getInt("hard_cnt_01", 0);
			else if(mPlayType == 2)
				mPlayMAXCount = prefRead.getInt("hard_cnt_02", 0);
			else if(mPlayType == 3)
				mPlayMAXCount = prefRead.getInt("hard_cnt_03", 0);
			else if(mPlayType == 4)
				mPlayMAXCount = prefRead.getInt("hard_cnt_04", 0);
		}
		
		
		mCountBtn1.setBackgroundColor(getResources().getColor(R.color.edit_normal));
		mCountBtn2.setBackgroundColor(getResources().getColor(R.color.edit_normal));
		mCountBtn3.setBackgroundColor(getResources().getColor(R.color.edit_normal));
		mCountBtn4.setBackgroundColor(getResources().getColor(R.color.edit_normal));
		mCountBtn5.setBackgroundColor(getResources().getColor(R.color.edit_normal));
		mCountBtn6.setBackgroundColor(getResources().getColor(R.color.edit_normal));
		
		// Hiding all six first means at most one background button is visible afterwards.
		mbackgroundBtn1.setVisibility(View.INVISIBLE);
		mbackgroundBtn2.setVisibility(View.INVISIBLE);
		mbackgroundBtn3.setVisibility(View.INVISIBLE);
		mbackgroundBtn4.setVisibility(View.INVISIBLE);
		mbackgroundBtn5.setVisibility(View.INVISIBLE);
		mbackgroundBtn6.setVisibility(View.INVISIBLE);
		
		if(mPlayMAXCount == 5)
		{
			mCountBtn1.setBackgroundColor(getResources().getColor(R.color.edit_focus));
			mbackgroundBtn1.setVisibility(View.VISIBLE);
		}
		else if(mPlayMAXCount == 10)
		{
			mCountBtn2.setBackgroundColor(getResources().getColor(R.color.edit_focus));
			mbackgroundBtn2.setVisibility(View.VISIBLE);
		}
		else if(mPlayMAXCount == 25)
		{
			mCountBtn3.setBackgroundColor(getResources().getColor(R.color.edit_focus));
			mbackgroundBtn3.setVisibility(View.VISIBLE);
		}
		else if(mPlayMAXCount == 50)
		{
			mCountBtn4.setBackgroundColor(getResources().getColor(R.color.edit_focus));
			mbackgroundBtn4.setVisibility(View.VISIBLE);
		}
		else if(mPlayMAXCount == 100)
		{
			mCountBtn5.setBackgroundColor(getResources().getColor(R.color.edit_focus));
			mbackgroundBtn5.setVisibility(View.VISIBLE);
		}
		else if(mPlayMAXCount == 200)
		{
			mCountBtn6.setBackgroundColor(getResources().getColor(R.color.edit_focus));
			mbackgroundBtn6.setVisibility(View.VISIBLE);
		}
	}
	
	
	// Stores the chosen count and resets the last and best times for it
	private void initCountBtnPut()
	{
		// Uses the same keys as DataChange. For a level or play type that matches no branch
		// nothing is put, though commit still runs. commit finishes before it returns, so a
		// DataChange called next reads the new count.
		SharedPreferences prefWrite = getSharedPreferences("data_save",MODE_PRIVATE);
		SharedPreferences.Editor ePref = prefWrite.edit();
		
		if(mLevelType == 1)
		{
			if(mPlayType == 1)
			{
				ePref.putInt("easy_cnt_01", mPlayMAXCount);			
				ePref.putString("easy_last_01", "00:00");
				ePref.putString("easy_best_01", "00:00");
			}
			else if(mPlayType == 2)
			{
				ePref.putInt("easy_cnt_02", mPlayMAXCount);			
				ePref.putString("easy_last_02", "00:00");
				ePref.putString("easy_best_02", "00:00");
			}
			else if(mPlayType == 3)
			{
				ePref.putInt("easy_cnt_03", mPlayMAXCount);			
				ePref.putString("easy_last_03", "00:00");
				ePref.putString("easy_best_03", "00:00");
			}
			else if(mPlayType == 4)
			{
				ePref.putInt("easy_cnt_04", mPlayMAXCount);			
				ePref.putString("easy_last_04", "00:00");
				ePref.putString("easy_best_04", "00:00");
			}
		}
		else if(mLevelType == 2)
		{
			if(mPlayType == 1)
			{
				ePref.putInt("normal_cnt_01", mPlayMAXCount);			
				ePref.putString("normal_last_01", "00:00");
				ePref.putString("normal_best_01", "00:00");
			}
			else if(mPlayType == 2)
			{
				ePref.putInt("normal_cnt_02", mPlayMAXCount);			
				ePref.putString("normal_last_02", "00:00");
				ePref.putString("normal_best_02", "00:00");
			}
			else if(mPlayType == 3)
			{
				ePref.putInt("normal_cnt_03", mPlayMAXCount);			
				ePref.putString("normal_last_03", "00:00");
				ePref.putString("normal_best_03", "00:00");
			}
			else if(mPlayType == 4)
			{
				ePref.putInt("normal_cnt_04", mPlayMAXCount);			
				ePref.putString("normal_last_04", "00:00");
				ePref.putString("normal_best_04", "00:00");
			}
		}
		else if(mLevelType == 3)
		{
			if(mPlayType == 1)
			{
				ePref.putInt("hard_cnt_01", mPlayMAXCount);			
				ePref.putString("hard_last_01", "00:00");
				ePref.putString("hard_best_01", "00:00");
			}
			else if(mPlayType == 2)
			{
				ePref.putInt("hard_cnt_02", mPlayMAXCount);			
				ePref.putString("hard_last_02", "00:00");
				ePref.putString("hard_best_02", "00:00");
			}
			else if(mPlayType == 3)
			{
				ePref.putInt("hard_cnt_03", mPlayMAXCount);			
				ePref.putString("hard_last_03", "00:00");
				ePref.putString("hard_best_03", "00:00");
			}
			else if(mPlayType == 4)
			{
				ePref.putInt("hard_cnt_04", mPlayMAXCount);			
				ePref.putString("hard_last_04", "00:00");
				ePref.putString("hard_best_04", "00:00");
			}
		}
		
		ePref.commit();
	}
	

	
	@Override
	public void onClick(View v)
	{
		// Stops any tap from being handled after back is pressed.
		if(mBackPresse == true)
			return;
		
		switch (v.getId()) 
		{
			case R.id.ic_back_edit:
				
				mBackPresse = true;
				finish();
				
				break;
				
				
			// A count button and the background button with the same index share a case, so either
			// one selects the same count.
			case R.id.countbtn01:
			case R.id.backgroundedit01:
				
				// Tapping the count already chosen does nothing, so the saved last and best times
				// are kept; only a change resets them. For example, with 10 stored, a tap on
				// countbtn04 saves 50, sets both times to "00:00", and DataChange moves the
				// highlight to the fourth pair.
				if(mPlayMAXCount != 5)
				{
					mPlayMAXCount = 5;
					
					// Saving must come before DataChange, because DataChange reads the count back
					// from preferences. In the other order it would reload the old count into
					// mPlayMAXCount.
					initCountBtnPut();
					DataChange();
				}
			
				break;
				
				
			case R.id.countbtn02:
			case R.id.backgroundedit02:
				
				if(mPlayMAXCount != 10)
				{
					mPlayMAXCount = 10;
					
					initCountBtnPut();
					DataChange();
				}
				
				break;	
				
				
			case R.id.countbtn03:
			case R.id.backgroundedit03:
				
				if(mPlayMAXCount != 25)
				{
					mPlayMAXCount = 25;
					
					initCountBtnPut();
					DataChange();
				}
				
				break;
				
				
			case R.id.countbtn04:
			case R.id.backgroundedit04:
				
				if(mPlayMAXCount != 50)
				{
					mPlayMAXCount = 50;
					
					initCountBtnPut();
					DataChange();
				}
			
				break;
				
				
			case R.id.countbtn05:
			case R.id.backgroundedit05:
				
				if(mPlayMAXCount != 100)
				{
					mPlayMAXCount = 100;
					
					initCountBtnPut();
					DataChange();
				}
			
				break;
				
				
			case R.id.countbtn06:
			case R.id.backgroundedit06:
				
				if(mPlayMAXCount != 200)
				{
					mPlayMAXCount = 200;
					
					initCountBtnPut();
					DataChange();
				}
				
				break;
				
				
			default:
					
				break;
		}
	}
	
	
	
	@Override
	public void onBackPressed()
	{
		// The flag is set before super so that no tap is handled while the activity finishes.
		mBackPresse = true;
		super.onBackPressed();
	}

	
	@Override
	protected void onResume() 
	{
		// Resumes the ad only after a recorded pause, then clears the flag.
		if (mPause == true)
		{
			mAdsController.resumAdview();
			mPause = false;
		}
		
		super.onResume();
	}
	
	@Override
	protected void onPause() 
	{
		// Pauses the ad on every pause and records it, so the next onResume knows to resume it.
		mAdsController.pauseAdview();
		mPause = true;
		
		super.onPause();
	}
	

	
	@Override
	protected void onDestroy() 
	{
		// The root view is looked up here, so the drawables are unbound before the view fields are
		// cleared.
		utility.unbindDrawables(findViewById(R.id.edit_view));
		
		
		mEditCard = null;
		
		mBackBtn = null;
		
		mCountBtn6 = null;
		mCountBtn5 = null;
		mCountBtn4 = null;
		mCountBtn3 = null;
		mCountBtn2 = null;
		mCountBtn1 = null;
		
		mbackgroundBtn6 = null;
		mbackgroundBtn5 = null;
		mbackgroundBtn4 = null;
		mbackgroundBtn3 = null;
		mbackgroundBtn2 = null;
		mbackgroundBtn1 = null;
		
		mBackgroundBG = null;	
		
		utility = null;
		
		prefRead = null;
		
		
		// destroyAdview is called while the controller is still referenced; the field is cleared
		// right after.
		mAdsController.destroyAdview();
		mAdsController = null;
		
		// Asks for a garbage collection now that the view, preference and controller references
		// are cleared.
		System.gc();
		
		super.onDestroy();
	}
}
