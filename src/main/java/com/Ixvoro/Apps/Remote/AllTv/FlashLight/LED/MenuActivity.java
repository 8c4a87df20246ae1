/*
 * Main menu screen. onCreate binds four image buttons, loads two slide animations, adds a banner
 * ad into the adHolder layout and loads an interstitial. The show and start methods each open one
 * feature screen through an explicit Intent; their single View parameter matches the signature of
 * layout onClick handlers. onResume replays the slide animations and resumes the banner, while
 * onPause and onDestroy pause and release it, so the banner built in onCreate has to exist before
 * any of these run.
 */
package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MenuActivity extends Activity {
	
	private ImageButton ibLantern;
	private ImageButton ibPoliceSiren;
	private ImageButton ibColorScreen;
	private ImageButton ibBulb;
	
	/**
	 * The left animation goes on the lantern and siren buttons and the right one on the color
	 * screen and bulb buttons, both started in onResume.
	 */
	private Animation left;
	private Animation right;
	
	private AdView adView;
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		
		left = AnimationUtils.loadAnimation(this, R.anim.slide_left);
		ibLantern = (ImageButton) findViewById(R.id.imageButton1);
		ibPoliceSiren = (ImageButton) findViewById(R.id.btnPoliceSiren);
		
		right = AnimationUtils.loadAnimation(this, R.anim.slide_right);
		ibColorScreen = (ImageButton) findViewById(R.id.btnColorScreen);
		ibBulb = (ImageButton) findViewById(R.id.imageButton4);
		
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.BANNER);
		// The banner is added in code, so activity_menu must contain a LinearLayout with id
		// adHolder or this cast or addView fails.
		LinearLayout layout = (LinearLayout)findViewById(R.id.adHolder);
		layout.addView(adView);
		adView.loadAd(AdUtils.getAdRequest());
		
		// Loaded once here so it can be ready by the time back is pressed; nothing in this class
		// loads it again after it is shown.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitial.loadAd(AdUtils.getAdRequest());
	}
	
	public void onPause(){
		adView.pause();
		super.onPause();
	}
	
	/**
	 * The interstitial is shown only when it has finished loading and AdUtils.isAdAllowed returns
	 * true; super still runs either way, so back navigation never depends on the ad.
	 */
	public void onBackPressed(){	
		if(interstitial.isLoaded() && AdUtils.isAdAllowed(getApplicationContext(),getPackageName()))
			interstitial.show();
		
	    super.onBackPressed();
	}
	
	protected void onDestroy(){
		adView.destroy();
		super.onDestroy();
	}
	
	/**
	 * Runs on every return to this screen, so the buttons slide in again each time, not only at
	 * first launch.
	 */
	protected void onResume(){
		super.onResume();
		adView.resume();
		
		ibLantern.startAnimation(left);
		ibPoliceSiren.startAnimation(left);
		
		ibColorScreen.startAnimation(right);
		ibBulb.startAnimation(right);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	
	
	/**
	 * The View argument is unused; each of these handlers just starts its feature activity on top
	 * of the menu.
	 */
	public void showLanternScreen(View view){
	    Intent intent = new Intent(this, LanternActivity.class);
	    startActivity(intent);
	}
	
	
	public void showColorScreen(View view){
	    Intent intent = new Intent(this, ColorScreenActivity.class);
	    startActivity(intent);
	}
	
	public void showBulbScreen(View view){
	    Intent intent = new Intent(this, LightBulbActivity.class);
	    startActivity(intent);
	}
	
	public void startPoliceSiren(View view){
		Intent intent = new Intent(this, PoliceSirenActivity.class);
		startActivity(intent);
	}
	
	public void showStreetLight(View view){
		Intent intent = new Intent(this, StreetLightActivity.class);
		startActivity(intent);
	}
	
}
