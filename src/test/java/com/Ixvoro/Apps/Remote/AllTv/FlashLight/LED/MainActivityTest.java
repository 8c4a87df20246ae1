/*
 * Exercises MainActivity and ExitActivity under Robolectric. The tests cover screen brightness
 * around start and stop, the flash button and strobe bar with and without a usable camera, the
 * vertical seek bar's touch mapping, and the back-button exit flow. Device hardware is faked
 * through shadows: giveCamera sets package-manager features and seeds the camera's parameters, and
 * ShadowCameraNotOpened replaces Camera.open for one test. Assertions read results from shadows,
 * such as the resource a drawable was inflated from and the last alert dialog shown.
 */
package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Gives the device a camera, with or without a flash, whose flash is off. */
	private static Camera.Parameters giveCamera(boolean flash) {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
		// The camera is opened only to reach its Parameters. Callers later read the flash mode
		// that the activity set from the returned object.
		Camera camera = Camera.open();
		Camera.Parameters parameters = camera.getParameters();
		// Off and torch are listed as the supported modes, and the mode starts at off, the state
		// every flash test begins from.
		shadowOf(parameters).setSupportedFlashModes("off", "torch");
		parameters.setFlashMode("off");
		camera.release();
		return parameters;
	}

	private static String latestAlertTitle() {
		// Returns the title of the most recent dialog shown in this test. An earlier dialog's
		// title keeps coming back until a new dialog appears or ShadowAlertDialog.reset is called.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	private static int backgroundOf(ImageButton button) {
		// getCreatedFromResId gives the drawable resource the background came from, so tests
		// compare R.drawable ids rather than pixels.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	/** The exit screen's icons pulse for ever: frames must not move the clock, or setup never ends. */
	private static ExitActivity openExit(Intent intent) {
		// The pause stays in effect for the rest of the test, including activities built later in
		// it.
		ShadowChoreographer.setPaused(true);
		return Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
	}

	@Test
	public void startRaisesBrightnessRestoresItOnStopAndWarnsWithoutCamera() throws Exception {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		// The value is set before start so the activity has a non-maximum value to save. Because
		// 100 differs from the 255 the activity sets, the restore is visible.
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 100);

		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(255, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
		// There is no giveCamera call here, so the shadow package manager reports no camera
		// feature and start-up shows this warning.
		assertEquals("No Camera", latestAlertTitle());

		// The brightness is back to 100 by stop, without destroying the activity.
		main.pause().stop();
		assertEquals(100, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
	}

	@Test
	public void flashButtonTurnsTorchOnAndOff() {
		Camera.Parameters flash = giveCamera(true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ImageButton button = main.findViewById(R.id.imageButton1);
		// The background shows what a press would do: button_on while the torch is off, and
		// button_off while it is lit.
		assertEquals(R.drawable.button_on, backgroundOf(button));

		button.performClick();
		assertEquals("torch", flash.getFlashMode());
		assertEquals(R.drawable.button_off, backgroundOf(button));

		button.performClick();
		assertEquals("off", flash.getFlashMode());
		assertEquals(R.drawable.button_on, backgroundOf(button));
	}

	@Test
	public void flashButtonWithoutFlashWarnsAndStaysOff() {
		// The camera feature is present but the flash feature is not, so a press must warn and
		// leave both the mode and the image unchanged.
		Camera.Parameters flash = giveCamera(false);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ImageButton button = main.findViewById(R.id.imageButton1);

		button.performClick();
		assertEquals("No Camera Flash", latestAlertTitle());
		assertEquals("off", flash.getFlashMode());
		assertEquals(R.drawable.button_on, backgroundOf(button));
	}

	/** A device whose Camera.open() finds no back camera (null) or finds it held by another app (throws). */
	@Implements(Camera.class)
	public static class ShadowCameraNotOpened extends ShadowCamera {
		/**
		 * The field is static because Robolectric routes the static open through this shadow. The
		 * test sets it before each activity is built.
		 */
		static boolean busy;

		@Implementation
		protected static Camera open() {
			// Simulates a camera held by another app. The activity is expected to warn here rather
			// than crash.
			if (busy) throw new RuntimeException("Fail to connect to camera service");
			return null;
		}
	}

	@Test
	@Config(shadows = ShadowCameraNotOpened.class)
	public void withoutAnOpenedCameraFlashButtonAndStrobeBarWarnAndDestroyStillWorks() {
		// The false pass covers open returning null and the true pass covers open throwing. Each
		// pass builds a fresh activity.
		for (boolean busy : new boolean[] {false, true}) {
			ShadowCameraNotOpened.busy = busy;
			ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
			ImageButton button = main.get().findViewById(R.id.imageButton1);

			button.performClick();
			assertEquals("No Camera Flash", latestAlertTitle());
			assertEquals(R.drawable.button_on, backgroundOf(button));
			// Clearing the button's dialog means the next assertion can only pass on a new dialog
			// raised by the seek bar.
			ShadowAlertDialog.reset();
			((VerticalSeekBar) main.get().findViewById(R.id.verticalSeekBar1)).setProgress(3);
			assertEquals("No Camera Flash", latestAlertTitle());
			// Teardown runs with no camera ever opened and must complete without throwing.
			main.pause().stop().destroy();
		}
	}

	@Test
	public void strobeBarBlinksAtItsSpeedAndZeroStopsIt() throws Exception {
		Camera.Parameters flash = giveCamera(true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		VerticalSeekBar bar = main.findViewById(R.id.verticalSeekBar1);
		TextView label = main.findViewById(R.id.textViewStrobe);

		bar.setProgress(5);
		assertEquals("5", label.getText().toString());
		Set<String> seen = new HashSet<>();
		// Polls in real time every 5 ms, because the blinking happens while this thread sleeps.
		// The loop stops once both modes have been seen, or after 2 s.
		for (long end = System.currentTimeMillis() + 2000; seen.size() < 2 && System.currentTimeMillis() < end; Thread.sleep(5)) {
			seen.add(flash.getFlashMode());
		}
		assertEquals(Set.of("torch", "off"), seen);

		bar.setProgress(0);
		assertEquals("0", label.getText().toString());
		// For 400 ms every sample must read off, which shows that zero stops the strobe and leaves
		// the torch dark.
		for (long end = System.currentTimeMillis() + 400; System.currentTimeMillis() < end; Thread.sleep(5)) {
			assertEquals("off", flash.getFlashMode());
		}
	}

	@Test
	public void touchOnVerticalSeekBarSetsProgressFromItsHeight() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		VerticalSeekBar bar = main.findViewById(R.id.verticalSeekBar1);
		// Progress is derived from the bar's height, so setup's layout pass must already have
		// given it one.
		assertTrue(bar.getHeight() > 0);

		// obtain takes down time, event time, action, x, y and meta state. A y of 0 is the top of
		// the bar, which maps to the maximum.
		bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 0, 0));
		assertEquals(bar.getMax(), bar.getProgress());
		bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, bar.getHeight() * 3 / 4f, 0));
		// A point three quarters of the way down maps to max minus max times 0.75, truncated. With
		// a max of 10 that is 10 - 7 = 3.
		assertEquals(bar.getMax() - (int) (bar.getMax() * 0.75f), bar.getProgress());
	}

	@Test
	public void backOpensExitScreenWhoseExitClosesTheAppAndCancelDoesNot() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		main.onBackPressed();
		// Back does not finish the activity. It starts the exit screen for a result under this
		// request code.
		IntentForResult cancelled = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(524746, cancelled.requestCode);
		ExitActivity exit = openExit(cancelled.intent);
		exit.findViewById(R.id.buttonCancel).performClick();
		// Hands the exit screen's result code back to MainActivity as if that screen had finished.
		// Cancel's code must leave MainActivity running.
		shadowOf(main).receiveResult(cancelled.intent, shadowOf(exit).getResultCode(), null);
		assertFalse(main.isFinishing());

		main.onBackPressed();
		IntentForResult exited = shadowOf(main).getNextStartedActivityForResult();
		exit = openExit(exited.intent);
		exit.findViewById(R.id.buttonExit).performClick();
		shadowOf(main).receiveResult(exited.intent, shadowOf(exit).getResultCode(), null);
		assertTrue(main.isFinishing());
	}

	@Test
	public void exitIconsShowTheirBitmapsAndOpenTheirOwnStorePages() {
		ExitActivity exit = openExit(null);
		int[] views = {R.id.ivZero, R.id.ivOne, R.id.ivTwo, R.id.ivThree};
		int[] icons = {R.drawable.icon_app_zero, R.drawable.icon_app_one, R.drawable.icon_app_two, R.drawable.icon_app_three};
		String[] packages = {"com.example.callernamespeaker", "com.example.calltracker", "com.example.stylishtext",
				"com.example.mynamelivewallpaper"};
		for (int i = 0; i < views.length; i++) {
			ImageView icon = exit.findViewById(views[i]);
			// Each icon must be a BitmapDrawable whose bitmap was decoded from its matching
			// resource.
			assertEquals(icons[i], shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId());
			icon.performClick();
			// getNextStartedActivity takes intents in the order they were started, so each click
			// is checked against its own store link.
			Intent market = shadowOf(exit).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, market.getAction());
			assertEquals(Uri.parse("market://details?id=" + packages[i]), market.getData());
		}
	}
}
