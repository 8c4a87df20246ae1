package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * This Activity provide us with some exit Options including
 * Like ExitApp , CancelApp and some more Apps that
 * Published by same publisher.
 * 
 * The chosen option is returned to the caller with setResult.
 */
public class ExitActivity extends Activity implements AnimationListener{

	/*
	 * Define the ImageViews which will play animation 
	 * To give zoom effect to icons and request user to try new Apps
	 * published by same publisher.
	 */
	private ImageView	zeroView , oneView , twoView , threeView	;
			
	/*
	 * ad view displays banner Ad 
	 * which comes from admob.
	 */
	private AdView adView ;
	/*
	 * Array of package names , Each String
	 * Should be packageName of corresponding Icon Image.
	 */
	private String appPackages[] = {
			"com.example.callernamespeaker"	,
			"com.example.calltracker"	,
			"com.example.stylishtext"	,
			"com.example.mynamelivewallpaper",
			};
	
	/*
	 * Buttons to quit and Cancel Exit
	 */
	private Button cancelButton , exitButton ;
	
	/*
	 *  Animation which zoom in and zoom out icon Images
	 */
	private Animation zoomIn  , zoomOut ;
	
	/*
	 * For now using Programmatically Icon bitmpas . 
	 */
	private Bitmap icons[] ;
	
	/**
	 * Sets up the banner, the pulsing app icons and the exit and cancel buttons.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);  
        
     // Create an ad.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        LinearLayout layout = (LinearLayout) findViewById(R.id.adHolder);
        layout.addView(adView);

        adView.loadAd(AdUtils.getAdRequest());
    
      
		icons = new Bitmap[] {
					BitmapFactory.decodeResource(getResources(), R.drawable.icon_app_zero) ,
					BitmapFactory.decodeResource(getResources(), R.drawable.icon_app_one) ,
					BitmapFactory.decodeResource(getResources(), R.drawable.icon_app_two) ,
					BitmapFactory.decodeResource(getResources(), R.drawable.icon_app_three) ,
								
		};
		
		zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in) ;
		// Both animations report to this activity, so onAnimationEnd can chain one after the
		// other.
		zoomIn.setAnimationListener(this) ;
		
		zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out) ;
		zoomOut.setAnimationListener(this) ;
		
		
		// Get access to imageView which should displays our icons
		// then start animation.
		zeroView = (ImageView) findViewById(R.id.ivZero) ;
		oneView = (ImageView) findViewById(R.id.ivOne) ;
		twoView = (ImageView) findViewById(R.id.ivTwo) ;
		threeView = (ImageView) findViewById(R.id.ivThree) ;
		zeroView.setImageBitmap(icons[0]) ;
		oneView.setImageBitmap(icons[1]) ;
		twoView.setImageBitmap(icons[2]) ;
		threeView.setImageBitmap(icons[3]) ;
				
		// All four icons share one Animation instance and pulse in step. This is why
		// onAnimationEnd compares by identity.
		zeroView.startAnimation(zoomIn);
		oneView.startAnimation(zoomIn);
		twoView.startAnimation(zoomIn);
		threeView.startAnimation(zoomIn);
	
		cancelButton = (Button)findViewById(R.id.buttonCancel) ;
		exitButton  = (Button) findViewById(R.id.buttonExit) ;
		
	
				setupClickListeners() ;
	}
	
	private void openMarket(String pkg)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
	}
	
	/*
	 * 
	 * All clicks Has been setup here .
	 * 
	 */
	private void setupClickListeners()
	{		
		
		// Each icon opens the package at its own index, so appPackages order must match icons zero
		// to three.
		zeroView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			// go to play store and install app .
			openMarket(appPackages[0]) ;
				
			}
		});
		
		oneView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Go to play store and install app			
							openMarket(appPackages[1]) ;
				
			}
		});
		
		threeView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// go to play store and install app			
				openMarket(appPackages[3]) ;
			}
		});
		
		twoView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Go to play store and install App			
							openMarket(appPackages[2]) ;
				
			}
		});
		
		exitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
				// MainActivity.onActivityResult finishes itself when it gets this result code for
				// request code 524746.
				setResult(52443747) ;
				finish() ;
				
			}
		});
		
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				// This is a different result code, which that check ignores, so the caller stays
				// open.
				setResult(52443748) ;
				finish() ;
				
			}
		});
	
						
	}
		
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		
		
		// The end of zoomIn starts zoomOut and the end of zoomOut starts zoomIn. The icons keep
		// pulsing until the activity goes away.
		if(animation== zoomIn)
		{
			zeroView.startAnimation(zoomOut);
			oneView.startAnimation(zoomOut);
			twoView.startAnimation(zoomOut);
			threeView.startAnimation(zoomOut);
		}
		
		if(animation == zoomOut)
		{
			zeroView.startAnimation(zoomIn);
			oneView.startAnimation(zoomIn);
			twoView.startAnimation(zoomIn);
			threeView.startAnimation(zoomIn);
		}
	
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	@Override
	protected void onResume() {
		
		super.onResume();
		
		// The banner call comes after super.onResume. In onPause and onDestroy it comes before
		// super.
		adView.resume();
		
	}
	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
	
}
