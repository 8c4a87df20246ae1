package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

public class ColorCycleActivity extends Activity {
	
	/**
	 * Channel 1 is red, 2 green and 3 blue. After every step, each channel lies between 80 and
	 * 255.
	 */
	private int colorChannel;
	private boolean rising;
	private int red; // Start with full red
	private int green;
	private int blue;
	private int step;
	
	/**
	 * Starts at full red, with green and blue at 80 and blue rising.
	 */
	public ColorCycleActivity(){
		colorChannel = 3; // Start on blue
		rising = true;
		red = 255;
		green = 80;
		blue = 80;
		step = 10;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Step the color backward through the color scale
	 */
	public void stepBackward(){
		// Going backward reverses the current channel's direction before the limit check.
		if(rising)
			decrementChannel();
		else
			incrementChannel();
		
		bounceChannel(false);
	}
	
	/**
	 * Step the color forward through the color scale
	 */
	public void stepForward(){
		if(rising)
			incrementChannel();
		else
			decrementChannel();
		
		// Example: blue rises from 80 in steps of 10 to 250; the next step gives 260, which is
		// clamped to 255, and red then starts falling.
		bounceChannel(true);
	}
	
	/**
	 * Returns the current color of the light
	 * @return The current color of the light
	 */
	public int currentColor(){
		return Color.rgb(red, green, blue);
	}
	
	/**
	 * Handles decrementing the color scale
	 */
	private void decrementChannel(){

		switch (colorChannel) {
		case 1: // Red
			red -= step;
			Log.d("DEBUG", "decrementColor Red " + red);
			break;
		case 2: // Green
			green -= step;
			Log.d("DEBUG", "decrementColor Green " + green);
			break;
		case 3: // Blue
			blue -= step;
			Log.d("DEBUG", "decrementColor Blue " + blue);
			break;
		}

	}
	
	/**
	 * Handles incrementing the color scale
	 */
	private void incrementChannel(){

		switch (colorChannel) {
		case 1: // Red
			red += step;
			Log.d("DEBUG", "incrementColor Red " + red);
			break;
		case 2: // Green
			Log.d("DEBUG", "incrementColor Green " + green);
			green += step;
			break;
		case 3: // Blue
			Log.d("DEBUG", "incrementColor Blue " + blue);
			blue += step;
			break;
		}
	}
	
	/**
	 * When the user cycles through the color scale this will adjust limits and bounce back in the opposite direction
	 * @param forward Controls the bounce direction
	 */
	private void bounceChannel(boolean forward){
		
		if(forward){
			
			switch (colorChannel) {
			case 1: // Red
				if(rising){
					if(red >= 255){ red = 255; colorChannel = 2; rising = false;}
				}
				else if(red <= 80){ red = 80; colorChannel = 2; rising = true;}
				
				break;
			case 2: // Green
				if(rising){
					if(green >= 255){ green = 255; colorChannel = 3; rising = false;}
				}
				else if(green <= 80){ green = 80; colorChannel = 3; rising = true;}
				
				break;
			case 3: // Blue
				if(rising){
					if(blue >= 255){ blue = 255; colorChannel = 1; rising = false;}
				}
				else if(blue <= 80){ blue = 80; colorChannel = 1; rising = true;}
				
				break;
			}
		}
		else{
			
			switch (colorChannel) {
			case 1: // Red
				if(rising){
					if(red <= 80){ red = 80; colorChannel = 3; rising = false;}
				}
				else if(red >= 255){ red = 255; colorChannel = 3; rising = true;}
				
				break;
			case 2: // Green
				if(rising){
					if(green <= 80){ green = 80; colorChannel = 1; rising = false;}
				}
				else if(green >= 255){ green = 255; colorChannel = 1; rising = true;}
				
				break;
			case 3: // Blue
				if(rising){
					if(blue <= 80){ blue = 80; colorChannel = 2; rising = false;}
				}
				else if(blue >= 255){ blue = 255; colorChannel = 2; rising = true;}
				
				break;
			}
		}
	}
}
