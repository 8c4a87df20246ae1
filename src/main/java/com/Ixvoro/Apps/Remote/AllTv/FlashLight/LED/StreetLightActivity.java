/*
 * Animated street light screen. Two ImageViews each hold an AnimationDrawable that starts in
 * onResume and stops in onPause. onCreate also adds a banner ad into the adHolder layout and loads
 * an interstitial, which back press shows only when it is loaded and AdUtils allows it. The banner
 * follows the activity lifecycle through pause, resume and destroy.
 */
package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class StreetLightActivity extends Activity {
	
	private AdView adView;
	
	private AnimationDrawable slAnim;
	private AnimationDrawable slAnim2;
	
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_street_light);
		ImageView streetLight = (ImageView)findViewById(R.id.imageView1);
		// Both image views must use an animation-list drawable as their source, or these casts
		// fail.
		slAnim = (AnimationDrawable) streetLight.getDrawable();
		
		ImageView streetLight2 = (ImageView)findViewById(R.id.imageView2);
		slAnim2 = (AnimationDrawable) streetLight2.getDrawable();

		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.BANNER);
		LinearLayout layout = (LinearLayout)findViewById(R.id.adHolder);
		layout.addView(adView);
		adView.loadAd(AdUtils.getAdRequest());
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitial.loadAd(AdUtils.getAdRequest());
	}
	
	@Override
	public void onBackPressed(){
	
		if(interstitial.isLoaded() && AdUtils.isAdAllowed(getApplicationContext(),getPackageName()))
			interstitial.show();
		

	    super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.street_light, menu);
		return true;
	}
	
	/**
	 * The animations and the banner are paused before super, so nothing keeps animating while the
	 * screen is hidden.
	 */
	@Override
	public void onPause(){
		slAnim.stop();
		slAnim2.stop();
		adView.pause();
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
		slAnim.start();
		slAnim2.start();
	}
	
	/**
	 * Releases the banner created in onCreate.
	 */
	protected void onDestroy(){
		adView.destroy();
		super.onDestroy();
	}

}
