package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * 
 * This Activity displays an image of
 *  light-bulb to user and enable 
 *  him/her to control transparency of bulb
 *  using left or right-ward swipes.
 * 
 * Also user can change light Color by 
 * up and down swipes.
 */

public class LightBulbActivity extends ColorCycleActivity implements OnGestureListener  {
	
	/*
	 * Displays a images of lightBulb and set it's transparency
	 * by controlling alpha Value.
	 */
	private ImageView lightImage ;
	
	
	private InterstitialAd interstitialAd ;
	private AdView bannerAd ; 
	
		/*
		 * Trasnparency of Light-bulb
		 */
	private int alpha = 255 ;

	/*
	 * used to perform special actions against many
	 * advanced gestures like fling and etc.
	 */
	private GestureDetector gestureDetector  ;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		 setContentView(R.layout.activity_light_bulb);
	
		// Alpha is applied at start so the drawable matches the field before the first swipe.
		lightImage = (ImageView)findViewById(R.id.imageView2) ;
		lightImage.getDrawable().setAlpha(alpha) ;
		
		gestureDetector = new GestureDetector(getApplicationContext(), this) ;
		
		 // Create an ad.
		 bannerAd = new AdView(this);
		 bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        bannerAd.setAdSize(AdSize.BANNER);

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
		 LinearLayout layout = (LinearLayout)findViewById(R.id.adHolder) ;
        layout.addView(bannerAd);

        // Start loading the ad in the background.
        bannerAd.loadAd(AdUtils.getAdRequest());
        
        interstitialAd  = new InterstitialAd(this);
 		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
 		interstitialAd.loadAd(AdUtils.getAdRequest());
	}
	
	@Override
	public void onBackPressed() {
		
		
		// The interstitial is shown only when both checks pass. Back handling still runs either
		// way.
		if(interstitialAd.isLoaded() &&  AdUtils.isAdAllowed(getApplicationContext(), getPackageName())) interstitialAd.show();
			
			super.onBackPressed();
		
	}
	
	
	  @Override
	  protected void onPause() {
	    // The banner call comes before super.onPause and super.onDestroy, and after
	    // super.onResume.
	    bannerAd.pause();
	    super.onPause();
	  }

	  /** Called before the activity is destroyed. */
	  @Override
	  protected void onDestroy() {
	    bannerAd.destroy();  
	    super.onDestroy();
	  }
	
	@Override
	protected void onResume() {
		
		super.onResume();
		bannerAd.resume();
		
	}
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_light_bulb, menu);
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
		Log.d("Debug", "on Scroll") ;
		
		
	
		// The dominant axis decides: horizontal drags change transparency, vertical drags step the
		// colour. A diagonal drag does only one.
		if(Math.abs(distanceX) > Math.abs(distanceY)) {
			// A positive distanceX means the finger moved left, which dims by 5. A drag to the
			// right brightens by 5. Both are clamped to 0..255.
			if(distanceX > 0) {
				
				alpha -= 5 ;
				if(alpha <  0 ) alpha = 0 ;
			}
			
			else
			{
				alpha += 5 ;
				if(alpha > 255) alpha = 255 ;
			}
			
		}
		
		else {
			// A positive distanceY means the finger moved up, which steps the colour forward. A
			// downward drag steps it back.
			if(distanceY > 0) {
				
				stepForward() ;
			}
			else {
				
				stepBackward() ;
			}
		}
	
		
		
		// Alpha is reapplied on every scroll, including colour steps, where it is unchanged.
		lightImage.getDrawable().setAlpha(alpha);
		lightImage.setColorFilter(currentColor()) ;
		lightImage.invalidate() ;
		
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
