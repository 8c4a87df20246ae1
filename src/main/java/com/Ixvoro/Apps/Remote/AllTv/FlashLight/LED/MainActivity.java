package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 *  This Activity is the main activity
 * which shows a button and controls Flash Light
 * when user click on button . 
 * 
 * Also a menu button opens the other features
 * and a seek bar controls the strobe speed.
 * 
 */
public class MainActivity extends Activity {
	
	private VerticalSeekBar strobeBar ;
	private TextView strobeText ;
	
	/** 
	 * A View reference representing Toggle Button.
	 */
	private ImageButton flashButton ;	
    
	
	 /**
	  *  Timer for strobe
	  */
	private TimerTask strobeTask  ;
	/**
	 * Created once per activity and cancelled in onDestroy. A cancelled Timer cannot schedule
	 * tasks again.
	 */
	private Timer strobeTimer = new Timer() ;
	
	
	 /*
	  * 
	  * int which saves screen brightness state
	  * and used at onStop method to revert brightness
	  * back to it's original state. 
	  */
	private int originalBrightness  ;
	
	 /*
	  * Camera which can control Flash Light
	  * and also preview.
	  */
	private  Camera camera ;
	
	/**
	 * Define torch Button state. If it is true then button should be
	 * turned OFF when user clicks Otherwise it should be Turned ON. 
	 */
	private boolean torchOn = false ;
	
	/*
	 * ad view displays banner Ad 
	 * which comes from admob.
	 */
	private AdView adView ;
	
	
	@SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen); 				
        
     // Create an ad.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        LinearLayout layout = (LinearLayout) findViewById(R.id.adHolderForBanner);
        layout.addView(adView);
        
        // Start loading the ad in the background.
      
        adView.loadAd(AdUtils.getAdRequest());
        
        
        ContentResolver cr = getContentResolver();
        try {
			// The current system brightness is saved so onStop can restore it. If the setting is
			// missing, 255 is used.
			originalBrightness = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
			Log.d("DEBUG", "onCreate Screen Brightness is : " + originalBrightness ) ;			
		} catch (SettingNotFoundException e) {
		
			originalBrightness = 255 ;
			
			Log.d("DEBUG", "onCreate Error while getting screen brightness : \t" + e) ;
		}
        // Raises system brightness to 255 while the app is in use. Writing system settings needs
        // the WRITE_SETTINGS permission.
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS, 255);
   
        // get access to ImageButton to perform specific task.
        flashButton= (ImageButton) findViewById(R.id.imageButton1) ;
        flashButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				onFlashButtonClick() ;
								
			}
		});
        ImageButton menuButton = (ImageButton)findViewById(R.id.imageButton2) ;
        menuButton.setOnClickListener(new View.OnClickListener() {
        	
			@Override
			public void onClick(View view) {
			
				menuClicked(view) ;
			}
		});
         
        strobeText = (TextView)findViewById(R.id.textViewStrobe) ;
        strobeBar = (VerticalSeekBar)findViewById(R.id.verticalSeekBar1) ;
        strobeBar.setOnSeekBarChangeListener(  new OnSeekBarChangeListener() {
		
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			
			
				Log.d("Debug", "Seekbar Changed..." + progress + "   " + fromUser  ) ;
				strobeText.setText(String.valueOf(progress)) ;
				strobeText.invalidate() ;
				
				// Progress drives both the label and the strobe. Any value above 0 restarts the
				// strobe at that speed, and 0 stops it.
				if(progress > 0) {
					setTorchOnState() ;
					startStrobe(progress) ;
				}
				else 
				{
					// setProgress(0) in toggleTorch also lands here. That call fires this listener
					// only when progress was nonzero.
					setTorchOffState() ;
					stopStrobe() ;
				}
				
			}
		}  ) ;
        
          
        
      boolean isCameraPresent = hasCameraFeature(getPackageManager()) ;
      if(!isCameraPresent) {
       AlertDialog alert = new AlertDialog.Builder(this).create() ;
      alert.setTitle("No Camera") ;
      alert.setMessage("The device's doesn't support camera.") ;
      
      alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			
			Log.e("err", "The device's doesn't support camera." );
		}
	}) ;
      
      alert.show();
      
      }
      
     
      // Opened once and kept until onDestroy. Every torch and strobe call uses this instance. It
      // stays null without a back camera or while another app holds it, and the flash is then
      // treated as missing.
      try {
      camera = Camera.open();			
      } catch (RuntimeException e) {
    	  Log.e("err", "The camera could not be opened : " + e);
      }
        
	}
	
	/**
	 * While the torch is on, the button shows the button_off image.
	 */
	private void setTorchOnState()
	{
		torchOn = true ;  	
       flashButton.setBackgroundResource(R.drawable.button_off);
		  flashButton.invalidate() ;
	}
	
	/**
	 * While the torch is off, the button shows the button_on image.
	 */
	private void setTorchOffState()
	{
		 torchOn = false ;
	       
			  flashButton.setBackgroundResource(R.drawable.button_on) ;
			  flashButton.invalidate() ;
	}
	@Override 
	protected void onActivityResult(int requestCode , int resultCode , Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data) ;
		// Only request 524746 with result 52443747, the exit code from ExitActivity, closes this
		// activity. Other results are ignored.
		if(requestCode == 524746) {
			if(resultCode == 52443747) finish() ;
			
		}
	}
	
	/**
	 * Back opens ExitActivity, whose answer comes to onActivityResult.
	 */
	@Override
	public void onBackPressed() {
		startActivityForResult(new Intent(this, ExitActivity.class), 524746) ;
	}
	
	@Override
	protected void onPause() {
		 if (adView != null) {
			 adView.pause();
			
		  }
		
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		
		 try {
	            // The result is not kept. Each listed exception is only printed, so resume
	            // continues.
	            com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(this).getId();
	     
	        } catch (IllegalStateException exception) {
	            exception.printStackTrace();
	        } catch (GooglePlayServicesRepairableException exception) {
	            exception.printStackTrace();
	        } catch (IOException exception) {
	            exception.printStackTrace();
	        } catch (GooglePlayServicesNotAvailableException exception) {
	            exception.printStackTrace();
	        }
		 if (adView != null) {
			 adView.resume();
		  }
	}
	@Override
	protected void onDestroy() {
		
		if (adView != null) {
			adView.destroy();
		  }
		// The strobe is cancelled before the camera is released. cancel does not stop a tick that
		// is already running, so release waits 300 ms.
		if(strobeTask != null) strobeTask.cancel() ;
		if(strobeTimer != null) strobeTimer.cancel() ;
		
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if(camera != null) {
			camera.release();
		}
		
		super.onDestroy();
	}	
	
	/**
	 * Strobes the torch with speed toggles per second on and off. Callers pass only values of 1 or
	 * more.
	 */
	protected void startStrobe(int speed) {
	 PackageManager pm = getPackageManager() ;
      
     final Parameters parameters = camera != null ? camera.getParameters() : null ; 
     // This is the gap in ms between toggles. Speed 1 gives 500 ms, one full flash per second.
     // Speed 5 gives 100 ms.
     final int time = 1000 / (2 * speed) ;
     Log.d("DEBUG", "startStrobeFor Gap is  : " + time) ;
     if(camera != null && hasFlashFeature(pm)) {
    	 // Any running task is stopped first so only one timer toggles the flash at a time.
    	 stopStrobe() ;
    	 if( camera.getParameters().getFlashMode().equals(Parameters.FLASH_MODE_ON)) {
    		 
    		 parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
    		 camera.setParameters(parameters)  ;
    		 camera.startPreview();
    	 }
    	 else {
    		 
    		 parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
    		 camera.setParameters(parameters)  ;
    		 camera.startPreview();
    	 }
    	strobeTask=	 new TimerTask() {
    		
    				
    			// Each new task starts with flashOn false, so its first tick sets torch mode.
    			boolean flashOn = false ;
    			@Override
    			public void run() {
    			  synchronized (camera) {
    				// A tick that waited here while stopStrobe ran is no longer the strobe.
    				if(strobeTask != this) return ;
    				if(flashOn) {
    					parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
    		    		camera.setParameters(parameters) ;
    		    		camera.startPreview();
    				}
    				else {
    					parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
      		    		camera.setParameters(parameters) ;
      		    		camera.startPreview();
    				}
    				flashOn = !flashOn ;
    			  }
    				
    			}
    		} ;
    	
         // The first toggle comes after time ms and then repeats every time ms. The camera calls
         // run on the Timer's background thread.
         strobeTimer.schedule(strobeTask, time , time ) ;
     }
     else {
    	
         
         AlertDialog alert = new AlertDialog.Builder(this).create() ;
         alert.setTitle("No Camera Flash") ;
         alert.setMessage("The device's camera doesn't support flash.") ;
         
         alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
   		
   		@Override
   		public void onClick(DialogInterface dialog, int which) {
   			
   			
   		}
   	}) ;
         
        alert.show();
         
     }
	
	
	}
	
	private void stopStrobe() {
		
		// Does nothing when no strobe is running. Otherwise it forces the flash off and leaves the
		// preview running.
		if(strobeTask != null) {
		  synchronized (camera) {
			strobeTask.cancel() ;
			strobeTask = null ;
			
			Parameters parameters = camera.getParameters();
			parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
			camera.setParameters(parameters) ;
		 	camera.startPreview();
		  }
		}
		
	}
	
	/**
	 * Checks whether the device has a camera flash.
	 */
     private boolean hasFlashFeature(PackageManager pm) {
      return  pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ;
    
     }
	private boolean hasCameraFeature(PackageManager pm){
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) ;
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }
    
    @Override
    protected void onRestart() {
    		super.onRestart();
    		// onStop restored the original brightness, so it is raised again as in onCreate.
    		Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }
    
    @Override
    protected void onStop() {
    	
    		Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, originalBrightness) ;
    		super.onStop();
    	
    }
    
    /*
     * Determine when user touches a button
     * instance is torch is ON user should turn it off
     * and if torch is off then user should turn it on.
     */
    private void onFlashButtonClick() {
    	
    	// The strobe is stopped first so the timer cannot flip the flash after the toggle.
    	stopStrobe() ;
    	toggleTorch() ;
    }
    
    /**
    * Toggle the torch. If {@link #torchOn} is true then torch should be 
    * turned OFF when user clicks , otherwise it should be turned ON.
    */
    private void toggleTorch () {
    	//1) get access to PackageManager to determine if device has flash
    	PackageManager pm = getPackageManager() ;
    	Parameters parameters = camera != null ? camera.getParameters() : null ;
    	// 2) Check that device has Flash and that its camera could be opened.
    	if(camera != null && hasFlashFeature(pm)) {
    		// 3) if device has flash then just use it
    		
    		   //4) if torch is off then should be turned on.
    		if(!torchOn) {    
    			// turn on flash Light         
    			setTorchOnState() ;
    			Log.i("info", "torch is turn on!");         
    	       
    			parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
    			camera.setParameters(parameters)  ;
    					camera.startPreview();
	    			
	    	
	    	} else {    
	    		// torch is already on ==> need to turn it off
	    		strobeBar.setProgress(0) ;
	    		setTorchOffState() ;
	    		Log.i("info", "torch is turn off!");              	     
				
	    			parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
	    		    camera.setParameters(parameters) ;
	    		    	// Turning off stops the preview, unlike the strobe, which leaves it
	    		    	// running.
	    		    	camera.stopPreview();
	  
	    		    	
    		}    
	    	} else {    
	    		
	    		// Without a flash, the button is kept in its off state and the user is told.
	    		setTorchOffState() ;
    		AlertDialog alert = new AlertDialog.Builder(this).create() ;
   		 alert.setTitle("No Camera Flash") ;
   		 alert.setMessage("The device's camera doesn't support flash.") ;
   		 
   		 alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
   		
   		@Override
   		public void onClick(DialogInterface dialog, int which) {
   			
   			
   		}
   	}) ;
   		 alert.show();
    	} 	
    }
    
   
    /**
     * Opens MenuActivity with plain startActivity, so no result comes back here.
     */
    public void menuClicked(View v )
    {
    
    		Intent intent = new Intent(this, MenuActivity.class) ;
    		
    		
    		startActivity(intent) ;
    	
    }

}
