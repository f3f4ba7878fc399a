/*
 * Shows a settings screen where the user picks one of eight backgrounds and toggles three
 * two-state options, saving each choice at once to the private preferences file "data_save". On
 * creation it loads the layout, starts the ad views through AdsController, binds every tappable
 * view to this activity's single click handler, and then draws the current stored choices. Each
 * click reads the stored value fresh from preferences, writes the new value with a synchronous
 * commit and updates the matching view, so the preference file, not the int fields, is where the
 * state is kept. Pause, resume and destroy pass the ad lifecycle on to AdsController and release
 * view references.
 */
package com.quavetra.calculator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import net.daum.adam.publisher.AdView;

/**
 * Acts as the click listener for every interactive view, so all click logic goes through onClick's
 * switch on the view id.
 */
public class Settings extends Activity implements View.OnClickListener{
    private final String LOG_TAG = "&" + Settings.class.getSimpleName();
    private static final boolean LOG_ENABLE = false;

    /**
     * Full-screen background image; its look is handed to utility.BackgroundChange whenever the
     * stored background type changes.
     */
    private ImageView mBackgroundBG;
    /**
     * The eight mSelectBtn views are selection markers; in a click the chosen one becomes VISIBLE
     * and the other seven INVISIBLE, so at most one shows after any background click.
     */
    private ImageView mSelectBtn1;
    private ImageView mSelectBtn2;
    private ImageView mSelectBtn3;
    private ImageView mSelectBtn4;
    private ImageView mSelectBtn5;
    private ImageView mSelectBtn6;  
    private ImageView mSelectBtn7;    
    private ImageView mSelectBtn8;          
    /**
     * The eight mBackgroundBtn views are background tiles; a tap on tile N does the same as a tap
     * on marker N.
     */
    private ImageView mBackgroundBtn1;
    private ImageView mBackgroundBtn2;
    private ImageView mBackgroundBtn3;
    private ImageView mBackgroundBtn4;
    private ImageView mBackgroundBtn5;
    private ImageView mBackgroundBtn6; 
    private ImageView mBackgroundBtn7;    
    private ImageView mBackgroundBtn8;      
    private TextView mBackBtn;
    /**
     * Only mZeorBtn1's background shows the checked state; a tap on either zero view toggles the
     * same stored key.
     */
    private TextView mZeorBtn1;
    private TextView mZeorBtn2;    
    private TextView mAnimationBtn1;
    private TextView mAnimationBtn2; 
    private TextView mSoundBtn1;
    private TextView mSoundBtn2;       
    
    private AdsController mAdsController;
    /**
     * Reader for "data_save", fetched with the same name and mode as every writer here, so values
     * committed in onClick are seen by the reads that follow them.
     */
    private SharedPreferences prefRead;
    
    private Utility utility;
    /**
     * Set once back is pressed; while it is true onClick ignores every tap, so no preference is
     * written while the activity is finishing.
     */
    private boolean mBackPresse = false;
    /**
     * The four type fields hold the last value read from preferences; their initial values are
     * overwritten in DataChange during onCreate, and onClick rereads preferences instead of
     * trusting them.
     */
    private int mZeroType = 2;
    private int mAnimationType = 2;    
    private int mBackGroundType = 1;      
    private int mSoundType = 1;
    
    /**
     * True between onPause and the next onResume, so the ad views are resumed only after a real
     * pause and not on the first resume after creation.
     */
    private boolean mPause = false;     
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        // Utility and the preference reader must exist before InitBtn, because DataChange inside
        // it reads prefRead.
        utility = new Utility(this.getApplication());
        prefRead = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
  
        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.settings);
        
        // Both ad views are looked up in the layout just set, so this has to run after
        // setContentView; AdsController gets both and is started at once.
        mAdsController = new AdsController(this.getApplication(), (AdView)findViewById(R.id.adam_adview3), (com.google.android.gms.ads.AdView)findViewById(R.id.adView3));
        mAdsController.startAdview();
        
        // Binds views and draws the stored options; it relies on the content view already being
        // set, or findViewById returns null.
        InitBtn();
    
        // Reads the stored background type again, 0 when the key is absent, and hands it with the
        // background view to utility.BackgroundChange.
        utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));
    }
    
    /**
     * Passes the change on to the superclass only; no views are rebuilt and no preferences are
     * reread here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    } 
   
    /**
     * Looks up every view from the settings layout and registers this activity as its listener,
     * then calls DataChange so the screen matches the stored values; a missing id in the layout
     * would throw a NullPointerException at the setOnClickListener call.
     */
    private void InitBtn() {
        mBackgroundBG = (ImageView)findViewById(R.id.settings_bg);  
        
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
        
        mBackBtn = (TextView)findViewById(R.id.ic_back_settings);
        mBackBtn.setOnClickListener(this);
             
        mZeorBtn1 = (TextView)findViewById(R.id.zero01);
        mZeorBtn1.setOnClickListener(this);                   
        mZeorBtn2 = (TextView)findViewById(R.id.zero02);
        mZeorBtn2.setOnClickListener(this);         
        
        mAnimationBtn1 = (TextView)findViewById(R.id.animation01);
        mAnimationBtn1.setOnClickListener(this);   
        mAnimationBtn2 = (TextView)findViewById(R.id.animation02);
        mAnimationBtn2.setOnClickListener(this);                
        
        mSoundBtn1 = (TextView)findViewById(R.id.sound01);
        mSoundBtn1.setOnClickListener(this);   
        mSoundBtn2 = (TextView)findViewById(R.id.sound02);
        mSoundBtn2.setOnClickListener(this);        
            
        // Runs last, because it changes the visibility and backgrounds of the views bound above.
        DataChange();

    }
      
    /**
     * Syncs the screen from preferences: for background types 1 to 8 it makes the matching marker
     * VISIBLE and leaves the other seven as they were, while 0 (key absent) or any other value
     * changes no marker. Each of the three toggles is drawn as checked only when its stored value
     * is exactly 1, and as unchecked for 2, for 0 or for anything else.
     */
    private void DataChange() {
        mBackGroundType = prefRead.getInt("background_type", 0);        
        if(mBackGroundType == 1) {
            mSelectBtn1.setVisibility(View.VISIBLE);
        } else if(mBackGroundType == 2) {
            mSelectBtn2.setVisibility(View.VISIBLE);

        } else if(mBackGroundType == 3) {
            mSelectBtn3.setVisibility(View.VISIBLE);
           
        } else if(mBackGroundType == 4) {
            mSelectBtn4.setVisibility(View.VISIBLE);

        } else if(mBackGroundType == 5) {
            mSelectBtn5.setVisibility(View.VISIBLE);
           
        } else if(mBackGroundType == 6) {
            mSelectBtn6.setVisibility(View.VISIBLE);

        } else if(mBackGroundType == 7) {
            mSelectBtn7.setVisibility(View.VISIBLE);

        } else if(mBackGroundType == 8) {
            mSelectBtn8.setVisibility(View.VISIBLE);

        }    
        
        // Example: no saved "zero_type" gives 0, so mZeorBtn1 is drawn unchecked.
        mZeroType = prefRead.getInt("zero_type", 0);        
        if(mZeroType == 1) {
            mZeorBtn1.setBackgroundResource(R.drawable.btn_checked);
        } else {
            mZeorBtn1.setBackgroundResource(R.drawable.btn_unchecked);  
        }  
        
        mAnimationType = prefRead.getInt("animation_type", 0);        
        if(mAnimationType == 1) {
            mAnimationBtn1.setBackgroundResource(R.drawable.btn_checked);
        } else {
            mAnimationBtn1.setBackgroundResource(R.drawable.btn_unchecked);  
        }
        
        mSoundType = prefRead.getInt("sound_type", 0);        
        if(mSoundType == 1) {
            mSoundBtn1.setBackgroundResource(R.drawable.btn_checked);
        } else {
            mSoundBtn1.setBackgroundResource(R.drawable.btn_unchecked);  
        }        
    }
  
    /**
     * Dispatches every tap by view id. Back finishes the activity; the three toggle pairs swap
     * their stored value between 1 and 2; the sixteen background ids write types 1 to 8. Every
     * write is committed before the view changes, so the screen follows the stored state.
     */
    public void onClick(View v) {
        // Once back has been handled, taps are dropped so nothing runs during finish.
        if(mBackPresse == false ) {
            switch(v.getId()) {
                case R.id.ic_back_settings :                
                    // Set before finish() so that any later click in this instance is ignored by
                    // the guard above.
                    mBackPresse = true;
                    finish();
                break;   
                
                case R.id.zero01 :
                case R.id.zero02 :
                    // The current value is read from preferences, not from the field, so the
                    // toggle matches what is stored even if the field is stale.
                    mZeroType = prefRead.getInt("zero_type", 0);
           
                    // Example: stored 1 becomes 2 and the view is drawn unchecked; stored 2
                    // becomes 1 and it is drawn checked. A stored 0 (key never written) matches
                    // neither branch, so the tap writes nothing and changes no view.
                    if(mZeroType == 1) {                 
                        SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                        SharedPreferences.Editor ePref = prefWrite.edit();   
                        
                        ePref.putInt("zero_type", 2);
                        // commit() writes to disk before it returns, and its boolean result is not
                        // checked.
                        ePref.commit();
                        
                        mZeorBtn1.setBackgroundResource(R.drawable.btn_unchecked);
                                             
                    } else if(mZeroType == 2) {
                        SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                        SharedPreferences.Editor ePref = prefWrite.edit();   
                        
                        ePref.putInt("zero_type", 1);
                        ePref.commit();  

                        mZeorBtn1.setBackgroundResource(R.drawable.btn_checked);                      
                    }
                break;
                case R.id.animation01 :
                case R.id.animation02 :
                    // Same 1-to-2 and 2-to-1 swap as the zero toggle, for "animation_type"; only
                    // mAnimationBtn1's background shows the state.
                    mAnimationType = prefRead.getInt("animation_type", 0);
           
                    if(mAnimationType == 1) {
                        SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                        SharedPreferences.Editor ePref = prefWrite.edit();   
                        
                        ePref.putInt("animation_type", 2);
                        ePref.commit(); 

                        mAnimationBtn1.setBackgroundResource(R.drawable.btn_unchecked);
                             
                    } else if(mAnimationType == 2) {
                        SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                        SharedPreferences.Editor ePref = prefWrite.edit();   
                        
                        ePref.putInt("animation_type", 1);
                        ePref.commit();  

                        mAnimationBtn1.setBackgroundResource(R.drawable.btn_checked);
                    }                                                                   
                break;   
                
                case R.id.sound01 :
                case R.id.sound02 :
                    // Same swap for "sound_type"; a stored 0 is left as it is, so the tap has no
                    // effect until the key holds 1 or 2.
                    mSoundType = prefRead.getInt("sound_type", 0);
           
                    if(mSoundType == 1) {
                        SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                        SharedPreferences.Editor ePref = prefWrite.edit();   
                        
                        ePref.putInt("sound_type", 2);
                        ePref.commit(); 

                        mSoundBtn1.setBackgroundResource(R.drawable.btn_unchecked);
                             
                    } else if(mSoundType == 2) {
                        SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                        SharedPreferences.Editor ePref = prefWrite.edit();   
                        
                        ePref.putInt("sound_type", 1);
                        ePref.commit();  

                        mSoundBtn1.setBackgroundResource(R.drawable.btn_checked);
                    }                                                                   
                break;                   
                     
                // The marker and the tile for a background share a branch, so a tap on either one
                // selects that background.
                case R.id.backgroundselect01 :
                case R.id.background01 : {
                    // All eight markers are set each time so that exactly one stays VISIBLE,
                    // whatever the earlier state was, including after DataChange, which only sets
                    // one marker visible.
                    mSelectBtn1.setVisibility(View.VISIBLE);
                    mSelectBtn2.setVisibility(View.INVISIBLE);
                    mSelectBtn3.setVisibility(View.INVISIBLE);
                    mSelectBtn4.setVisibility(View.INVISIBLE);
                    mSelectBtn5.setVisibility(View.INVISIBLE);
                    mSelectBtn6.setVisibility(View.INVISIBLE);
                    mSelectBtn7.setVisibility(View.INVISIBLE);
                    mSelectBtn8.setVisibility(View.INVISIBLE);
                    
                    SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                    SharedPreferences.Editor ePref = prefWrite.edit();   
                    
                    ePref.putInt("background_type", 1);
                    // The commit has to finish before the read-back below, which then returns the
                    // type just written, 1.
                    ePref.commit();
    
                    // Reads the just-committed value back, 1, instead of passing the constant, so
                    // the background view always gets what is stored.
                    utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));                                
                }
                break;
                   
                case R.id.backgroundselect02 :     
                case R.id.background02 : {
                    mSelectBtn1.setVisibility(View.INVISIBLE);
                    mSelectBtn2.setVisibility(View.VISIBLE);
                    mSelectBtn3.setVisibility(View.INVISIBLE);
                    mSelectBtn4.setVisibility(View.INVISIBLE);
                    mSelectBtn5.setVisibility(View.INVISIBLE);
                    mSelectBtn6.setVisibility(View.INVISIBLE);
                    mSelectBtn7.setVisibility(View.INVISIBLE);
                    mSelectBtn8.setVisibility(View.INVISIBLE);                        
                    
                    SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                    SharedPreferences.Editor ePref = prefWrite.edit();  
                    
                    // Example: a tap on background02 or backgroundselect02 leaves only marker 2
                    // visible, stores 2, and passes 2 to BackgroundChange.
                    ePref.putInt("background_type", 2);
                    ePref.commit();
    
                    utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));                            
                }
                break;  
                               
                case R.id.backgroundselect03 :       
                case R.id.background03 : {
                    mSelectBtn1.setVisibility(View.INVISIBLE);
                    mSelectBtn2.setVisibility(View.INVISIBLE);
                    mSelectBtn3.setVisibility(View.VISIBLE);
                    mSelectBtn4.setVisibility(View.INVISIBLE);
                    mSelectBtn5.setVisibility(View.INVISIBLE);
                    mSelectBtn6.setVisibility(View.INVISIBLE);

                    mSelectBtn7.setVisibility(View.INVISIBLE);
                    mSelectBtn8.setVisibility(View.INVISIBLE);                        
                    
                    SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                    SharedPreferences.Editor ePref = prefWrite.edit();  
                    
                    // Stores type 3; the read-back on the next call returns 3.
                    ePref.putInt("background_type", 3);
                    ePref.commit();
    
                    utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));                                
                }
                break;
                
                case R.id.backgroundselect04 :       
                case R.id.background04 : {
                    mSelectBtn1.setVisibility(View.INVISIBLE);
                    mSelectBtn2.setVisibility(View.INVISIBLE);
                    mSelectBtn3.setVisibility(View.INVISIBLE);
                    mSelectBtn4.setVisibility(View.VISIBLE); 
                    mSelectBtn5.setVisibility(View.INVISIBLE);
                    mSelectBtn6.setVisibility(View.INVISIBLE);
                    
                    mSelectBtn7.setVisibility(View.INVISIBLE);
                    mSelectBtn8.setVisibility(View.INVISIBLE);                        
                    
                    SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                    SharedPreferences.Editor ePref = prefWrite.edit();   
                    
                    // Stores type 4; as in every background branch, only marker 4 is left VISIBLE.
                    ePref.putInt("background_type", 4);
                    ePref.commit();
    
                    utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));                                
                }
                break; 
                
                case R.id.backgroundselect05 :       
                case R.id.background05 : {
                    mSelectBtn1.setVisibility(View.INVISIBLE);
                    mSelectBtn2.setVisibility(View.INVISIBLE);
                    mSelectBtn3.setVisibility(View.INVISIBLE);
                    mSelectBtn4.setVisibility(View.INVISIBLE); 
                    mSelectBtn5.setVisibility(View.VISIBLE);
                    mSelectBtn6.setVisibility(View.INVISIBLE);
                    mSelectBtn7.setVisibility(View.INVISIBLE);
                    mSelectBtn8.setVisibility(View.INVISIBLE);                        
                    
                    SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                    SharedPreferences.Editor ePref = prefWrite.edit();   
                    
                    // Stores type 5 before the background view is updated from the stored value.
                    ePref.putInt("background_type", 5);
                    ePref.commit();
    
                    utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));                                
                }
                break; 
                
                case R.id.backgroundselect06 :       
                case R.id.background06 : {
                    mSelectBtn1.setVisibility(View.INVISIBLE);
                    mSelectBtn2.setVisibility(View.INVISIBLE);
                    mSelectBtn3.setVisibility(View.INVISIBLE);
                    mSelectBtn4.setVisibility(View.INVISIBLE); 
                    mSelectBtn5.setVisibility(View.INVISIBLE);
                    mSelectBtn6.setVisibility(View.VISIBLE);
                    mSelectBtn7.setVisibility(View.INVISIBLE);
                    mSelectBtn8.setVisibility(View.INVISIBLE);                        
                    
                    SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                    SharedPreferences.Editor ePref = prefWrite.edit();   
                    
                    // Stores type 6 before the background view is updated from the stored value.
                    ePref.putInt("background_type", 6);
                    ePref.commit();
    
                    utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));                                
                }
                break;            
                   
                case R.id.backgroundselect07 :       
                case R.id.background07 : {
                    mSelectBtn1.setVisibility(View.INVISIBLE);
                    mSelectBtn2.setVisibility(View.INVISIBLE);
                    mSelectBtn3.setVisibility(View.INVISIBLE);
                    mSelectBtn4.setVisibility(View.INVISIBLE); 
                    mSelectBtn5.setVisibility(View.INVISIBLE);
                    mSelectBtn6.setVisibility(View.INVISIBLE);
                    mSelectBtn7.setVisibility(View.VISIBLE);
                    mSelectBtn8.setVisibility(View.INVISIBLE);                        
                    
                    SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                    SharedPreferences.Editor ePref = prefWrite.edit();   
                    
                    // Stores type 7 before the background view is updated from the stored value.
                    ePref.putInt("background_type", 7);
                    ePref.commit();
    
                    utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));                                
                }
                break;  
                
                
                case R.id.backgroundselect08 :       
                case R.id.background08 : {
                    mSelectBtn1.setVisibility(View.INVISIBLE);
                    mSelectBtn2.setVisibility(View.INVISIBLE);
                    mSelectBtn3.setVisibility(View.INVISIBLE);
                    mSelectBtn4.setVisibility(View.INVISIBLE); 
                    mSelectBtn5.setVisibility(View.INVISIBLE);
                    mSelectBtn6.setVisibility(View.INVISIBLE);
                    mSelectBtn7.setVisibility(View.INVISIBLE);
                    mSelectBtn8.setVisibility(View.VISIBLE);
                    
                    SharedPreferences prefWrite = getSharedPreferences("data_save",Activity.MODE_PRIVATE);
                    SharedPreferences.Editor ePref = prefWrite.edit();   
                    
                    // Stores type 8, the highest type that DataChange maps to a marker.
                    ePref.putInt("background_type", 8);
                    ePref.commit();
    
                    utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));                                
                }
                break;          
                
                // Any other id, such as the background image itself, which has no listener, does
                // nothing.
                default :
                break;                                                                                                                              
            } 
        }                                                                                                                                            
    }    
    
    /**
     * Sets the click guard before the superclass handles back, so taps that arrive while the
     * activity closes are ignored.
     */
    @Override
    public void onBackPressed() {
        mBackPresse = true;
        
        super.onBackPressed();
    } 
    
    /**
     * Resumes the ads only if onPause ran since the last resume; the first resume after onCreate
     * relies on startAdview having been called there.
     */
    @Override
    protected void onResume() {
        if(mPause == true) {
            mAdsController.resumAdview();         
            mPause = false;
        }
        
        super.onResume();
    }   
    
    /**
     * Pauses the ads on every pause and records it, so the next onResume knows to resume them.
     */
    @Override
    protected void onPause() {
        mAdsController.pauseAdview();
        mPause = true;
        
        super.onPause();
    } 
    
    /**
     * Tears down in order: drawables are unbound from the root layout view while the views are
     * still reachable, then every view and helper reference is cleared.
     */
    @Override
    protected void onDestroy() {
        utility.unbindDrawables(findViewById(R.id.settings_view));
        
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
        
        // Called after the other fields are cleared but before mAdsController itself is nulled,
        // since the call needs the reference.
        mAdsController.destroyAdview();
        mAdsController = null;
        
        // Only asks the VM for a collection; the runtime may ignore it.
        System.gc();
        super.onDestroy();     
    }
}
