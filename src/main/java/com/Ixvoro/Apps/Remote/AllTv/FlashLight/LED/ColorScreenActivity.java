/*
 * Fills the screen with a color taken from the inherited color cycle and lets scroll gestures
 * change it. Every touch goes through a GestureDetector, and only onScroll acts. A mostly
 * horizontal scroll steps the color forward or backward; a mostly vertical one moves the
 * background alpha by 2, kept within 150 to 255. After each scroll the holder is repainted with
 * currentColor() and the alpha. An interstitial ad is requested in onCreate and shown on back only
 * if it has loaded.
 */
package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;

/**
 * This activity displays color screen and changes color
 * when user swipes . 
 */
public class ColorScreenActivity extends ColorCycleActivity implements OnGestureListener {

	private RelativeLayout screenHolder ;
	
	private InterstitialAd interstitialAd ;
	/*
	 * Alpha value to give light effect to screen.
	 */
	private int alpha = 255;
	
	/**
	 * used to detect different gestures on screen
	 * and perform some special action. 
	 */
	private GestureDetector gestureDetector ;
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_color_screen);
		
		screenHolder = (RelativeLayout)findViewById(R.id.colorScreenHolder) ;
		// Paints the starting color before any gesture; the alpha field is not applied until the
		// first scroll.
		screenHolder.setBackgroundColor(currentColor());
		
		gestureDetector = new GestureDetector(getApplicationContext(), this) ;
		
		interstitialAd  = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitialAd.loadAd(AdUtils.getAdRequest());
	}

	@Override
	public void onBackPressed() {
		
		// Back always finishes the activity; the ad is shown first only when its loading has
		// completed.
		if (interstitialAd.isLoaded()) interstitialAd.show();
		
		super.onBackPressed();
	}
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_color_screen, menu);
        return true;
    }

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
	return	gestureDetector.onTouchEvent(ev) ;
		
	}

	@Override
	public boolean onDown(MotionEvent e) {
		Log.d("Debug", "onDown") ;
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		Log.d("Debug", "onFling") ;
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.d("Debug", "on Long Press") ;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		
		
		
		// GestureDetector reports distance as previous minus current position, so a positive
		// distanceX means the finger moved left; the larger axis picks color step or alpha change.
		if(Math.abs(distanceX) > Math.abs(distanceY)) {
			if(distanceX > 0) {
				
				
				stepForward() ;
			}
			
			else {
				
				stepBackward() ;
			}		
		}
		
		else {
			if(distanceY > 0) {
				
				alpha +=2 ;
			}
			else
				alpha-=2 ;
			
			// Keeps alpha in 150..255, e.g. 150 scrolled down gives 148, which is reset to 150.
			if(alpha>= 255)
				alpha = 255 ;
			else if(alpha < 150)
				alpha = 150 ;
			
			Log.d("DEBUG", "onScroll ") ;
		}
		
		screenHolder.setBackgroundColor(currentColor()) ;
		// Alpha is set after the color on each scroll, so the repaint uses both current values.
		screenHolder.getBackground().setAlpha(alpha);
		screenHolder.invalidate();
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		Log.d("Debug", "on Show Press") ;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Log.d("Debug", "on Single Tap Up") ;
		return false;
		
	}

}
