/*
 * Full-screen siren display. The policeBG layout's background is cast to an AnimationDrawable,
 * started in onResume and stopped in onPause, so it plays only while the activity is in the
 * foreground. An interstitial ad is loaded in onCreate and offered on back press.
 */
package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;

public class PoliceSirenActivity extends Activity {
	
	private InterstitialAd interstitial;
	private AnimationDrawable sirenAnimation;
	private RelativeLayout policeBackground;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_police_siren);
		policeBackground = (RelativeLayout)findViewById(R.id.policeBG);
		// Throws ClassCastException unless the layout gives policeBG an animation-list background.
		sirenAnimation = (AnimationDrawable) policeBackground.getBackground();
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitial.loadAd(AdUtils.getAdRequest());
	}
	
	public void onBackPressed(){
	
		// Shown only when loaded and when AdUtils allows it; super.onBackPressed runs regardless,
		// so the screen still closes.
		if(interstitial.isLoaded() && AdUtils.isAdAllowed(getApplicationContext(),getPackageName()))
			interstitial.show();
		

	    super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		sirenAnimation.start();
		Log.d("DEBUG", "onResume Animation started");
	}
	
	@Override
	protected void onPause() {

		sirenAnimation.stop();
		Log.d("DEBUG", "onPause Animation stopped");
		super.onPause();
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_police_siren, menu);
		return true;
	}

}
