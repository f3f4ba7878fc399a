/*
 * Runs one timed arithmetic drill. onCreate reads the level and play type from the starting
 * intent, looks up the question count stored for that pair, starts the clock and shows the first
 * question. Each OK tap compares the typed text with mAnswer. A right answer draws the next
 * question until mQuestionNo reaches mPlayMAXCount; the last one saves the elapsed whole seconds
 * and finishes the screen. mBackPresse, set when finishing or going back, makes later taps do
 * nothing, and the ad views follow the activity's pause, resume and destroy.
 */
package com.quavetra.calculator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

import net.daum.adam.publisher.AdView;

/**
 * Game screen for one level and play type. It asks the stored count of questions, and after the
 * last right answer stores the elapsed time as that pair's last time, and as its best time when
 * there was none or it is faster.
 */
public class GamePlay extends Activity implements View.OnClickListener {

	/**
	 * Level 1, 2 and 3 map to these key prefixes, and to operands up to 9, 99 and 999.
	 */
	private static final String[] LEVEL_KEYS = { "easy", "normal", "hard" };
	private static final int[] LEVEL_MAX = { 9, 99, 999 };

	private Utility utility;
	private SharedPreferences prefRead;
	private AdsController mAdsController;

	private ImageView mBackgroundBG;
	private TextView mProgressText;
	private TextView mQuestionText;
	private EditText mAnswerText;
	private TextView mOkBtn;

	private final Random mRandom = new Random();

	private int mLevelType = 1;
	private int mPlayType = 1;
	/**
	 * Is 0 when no count is stored for the pair; then the first right answer already ends the
	 * game, since 1 < 0 is false.
	 */
	private int mPlayMAXCount = 0;
	private int mQuestionNo = 0;
	private int mAnswer = 0;
	/**
	 * Taken from elapsedRealtime, so time spent paused also counts towards the stored result.
	 */
	private long mStartTime = 0;

	private boolean mBackPresse = false;
	private boolean mPause = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		utility = new Utility(getApplication());
		prefRead = getSharedPreferences("data_save", MODE_PRIVATE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gameplay);
		mAdsController = new AdsController(getApplication(), (AdView) findViewById(R.id.adam_adview2), (com.google.android.gms.ads.AdView) findViewById(R.id.adView2));
		mAdsController.startAdview();

		Intent intent = getIntent();
		// LevelType must be 1 to 3, because it indexes LEVEL_KEYS and LEVEL_MAX minus one; the
		// default 0 would index -1.
		mLevelType = intent.getIntExtra("LevelType", 0);
		mPlayType = intent.getIntExtra("PlayType", 0);
		// For example, LevelType 2 and PlayType 3 read normal_cnt_03.
		mPlayMAXCount = prefRead.getInt(LEVEL_KEYS[mLevelType - 1] + "_cnt_0" + mPlayType, 0);

		InitBtn();
		utility.BackgroundChange(mBackgroundBG, prefRead.getInt("background_type", 0));

		// The clock starts before the first question is drawn, so drawing that question counts
		// towards the time.
		mStartTime = SystemClock.elapsedRealtime();
		NextQuestion();
	}

	private void InitBtn() {
		mBackgroundBG = (ImageView) findViewById(R.id.gameplay_bg);
		mProgressText = (TextView) findViewById(R.id.progress);
		mQuestionText = (TextView) findViewById(R.id.question);
		mAnswerText = (EditText) findViewById(R.id.answer);
		mOkBtn = (TextView) findViewById(R.id.btn_ok);
		mOkBtn.setOnClickListener(this);

		// sound_type 1 keeps the click sound of the controls, 2 turns it off.
		boolean sound = prefRead.getInt("sound_type", 0) == 1;
		mAnswerText.setSoundEffectsEnabled(sound);
		mOkBtn.setSoundEffectsEnabled(sound);
	}

	/**
	 * Draws the operands of the play type: 1 addition, 2 subtraction, 3 multiplication and 4
	 * division. zero_type 1 lets 0 be an operand, though never a divisor; 2 starts them at 1. A
	 * subtraction never goes below 0 and a division always comes out whole.
	 */
	private void NextQuestion() {
		// Counted before drawing, so the first question shows as "1 / n".
		mQuestionNo++;
		int max = LEVEL_MAX[mLevelType - 1];
		int min = prefRead.getInt("zero_type", 0) == 1 ? 0 : 1;
		// Both operands fall in min..max inclusive: with max 99 and min 1, nextInt(99) gives 0 to
		// 98, and adding 1 gives 1 to 99.
		int a = min + mRandom.nextInt(max - min + 1);
		int b = min + mRandom.nextInt(max - min + 1);
		String sign;
		if (mPlayType == 1) {
			sign = "+";
			mAnswer = a + b;
		} else if (mPlayType == 2) {
			// Swapping puts the larger operand first, so the answer is never negative.
			if (a < b) {
				int t = a;
				a = b;
				b = t;
			}
			sign = "-";
			mAnswer = a - b;
		} else if (mPlayType == 3) {
			sign = "×";
			// At most 999 × 999 = 998001, which fits in an int.
			mAnswer = a * b;
		} else {
			// The divisor comes first, and the quotient is drawn so the dividend stays within max.
			b = 1 + mRandom.nextInt(max);
			// The quotient lies in min..max/b, so b × quotient ≤ max. For example, max 9, b 4 and
			// min 0 give nextInt(3): quotient 0, 1 or 2 and dividend 0, 4 or 8.
			mAnswer = min + mRandom.nextInt(max / b - min + 1);
			a = b * mAnswer;
			sign = "÷";
		}
		// Tests split this text on spaces, so the operands and the sign must stay space-separated.
		mQuestionText.setText(a + " " + sign + " " + b + " =");
		mProgressText.setText(mQuestionNo + " / " + mPlayMAXCount);
		mAnswerText.setText("");
		if (prefRead.getInt("animation_type", 0) == 1) {
			mQuestionText.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		}
	}

	@Override
	public void onClick(View v) {
		// Once leaving has begun, taps are ignored, so nothing is stored twice.
		if (!mBackPresse)
		switch (v.getId()) {
		case R.id.btn_ok:
			String answer = mAnswerText.getText().toString();
			if (answer.length() == 0) {
				break;
			}
			// The comparison is on text, so "07" or " 7" counts as wrong even when the number is
			// right.
			if (!answer.equals(String.valueOf(mAnswer))) {
				// A wrong answer keeps the same question.
				mAnswerText.setText("");
			} else if (mQuestionNo < mPlayMAXCount) {
				NextQuestion();
			} else {
				mBackPresse = true;
				// Integer division drops the fraction: 70.9 s stored as 70 s, shown as "01:10".
				SaveTime((SystemClock.elapsedRealtime() - mStartTime) / 1000);
				finish();
			}
			break;
		default: break;
		}
	}

	/**
	 * Stores the time as mm:ss under the last key, and under the best key when that holds 00:00
	 * (never played) or a slower time.
	 */
	private void SaveTime(long seconds) {
		String level = LEVEL_KEYS[mLevelType - 1];
		String bestKey = level + "_best_0" + mPlayType;
		// Minutes are not capped at 59 or two digits: 6000 s gives "100:00", which ToSeconds still
		// reads because it splits at the colon.
		String time = String.format("%02d:%02d", seconds / 60, seconds % 60);
		String best = prefRead.getString(bestKey, "00:00");

		SharedPreferences prefWrite = getSharedPreferences("data_save", MODE_PRIVATE);
		SharedPreferences.Editor ePref = prefWrite.edit();
		ePref.putString(level + "_last_0" + mPlayType, time);
		// The comparison is strict, so an equal time keeps the stored best.
		if (best.equals("00:00") || seconds < ToSeconds(best)) {
			ePref.putString(bestKey, time);
		}
		// commit writes synchronously, so the home screen sees the new times when it resumes after
		// finish.
		ePref.commit();
	}

	/**
	 * Splits at the first colon: "01:05" gives 1 × 60 + 5 = 65.
	 */
	private static long ToSeconds(String time) {
		int colon = time.indexOf(':');
		return Long.parseLong(time.substring(0, colon)) * 60 + Long.parseLong(time.substring(colon + 1));
	}

	@Override
	public void onBackPressed() {
		mBackPresse = true;
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		// Resumes the ads only after an onPause. On the first onResume the ad was already started
		// in onCreate.
		if (mPause) {
			mAdsController.resumAdview();
			mPause = false;
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		mAdsController.pauseAdview();
		mPause = true;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Drawables are unbound while the views are still reachable, before the fields are
		// cleared.
		utility.unbindDrawables(findViewById(R.id.gameplay_view));
		mOkBtn = null;
		mAnswerText = null;
		mQuestionText = null;
		mProgressText = null;
		mBackgroundBG = null;
		mAdsController.destroyAdview();
		mAdsController = null;
		utility = null;
		prefRead = null;
		super.onDestroy();
	}
}
