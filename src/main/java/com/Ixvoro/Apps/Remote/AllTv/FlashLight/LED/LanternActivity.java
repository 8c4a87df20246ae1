/*
 * Shows a lantern light image whose opacity follows vertical scrolls. Touch events go to a
 * GestureDetector, and onScroll is the only callback that acts. Each call moves alpha by 5, up
 * when the finger moves up and down otherwise, clamps it to 0..255, then applies it to the image
 * drawable. A banner ad is placed in adHolder and follows the activity's pause, resume and
 * destroy. An interstitial is shown on back only if it has loaded and AdUtils.isAdAllowed agrees.
 */
package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LanternActivity extends ColorCycleActivity implements OnGestureListener  {

	private AdView bannerAd ;
	private InterstitialAd interstitialAd ;
	private ImageView lightImage ;
	private GestureDetector gestureDetector ;
	
	private int alpha = 255 ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lantern);
		
		lightImage = (ImageView)findViewById(R.id.imageViewLanternLight) ;
		// Applies full opacity before any scroll, so the drawable starts from the same value as
		// alpha.
		lightImage.getDrawable().setAlpha(alpha) ;
		
		gestureDetector = new GestureDetector(this, this) ;
		
		// ad
		bannerAd = new AdView(this) ;
		bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        bannerAd.setAdSize(AdSize.BANNER);
        LinearLayout layout = (LinearLayout)findViewById(R.id.adHolder) ;
        layout.addView(bannerAd);
        bannerAd.loadAd(AdUtils.getAdRequest());
        
        interstitialAd  = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitialAd.loadAd(AdUtils.getAdRequest());
	}

	@Override
	public void onBackPressed() {
		
		// Back always finishes; the ad only comes first when both checks pass.
		if(interstitialAd.isLoaded() &&  AdUtils.isAdAllowed(getApplicationContext(), getPackageName())) interstitialAd.show();
		
			super.onBackPressed();
		
	}
	
	@Override
	protected void onPause() {
		bannerAd.pause();
		super.onPause();
	}
	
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
		getMenuInflater().inflate(R.menu.lantern, menu);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		return gestureDetector.onTouchEvent(event) ;
		
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		
		// distanceY is previous minus current y, so a positive value means the finger moved up.
		if(distanceY > 0) {
			alpha += 5 ;
		}
		else alpha -= 5 ;
		
		// E.g. alpha 3 scrolled down becomes -2 and is reset to 0; 253 scrolled up becomes 258 and
		// is reset to 255.
		if(alpha >= 255) alpha = 255 ;
		else if(alpha< 0) alpha = 0 ;
		
		lightImage.getDrawable().setAlpha(alpha);
		lightImage.invalidate() ;
		
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
	
	
}
