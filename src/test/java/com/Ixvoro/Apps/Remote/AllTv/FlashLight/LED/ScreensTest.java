/*
 * Walks from MainActivity through the menu to each feature screen under Robolectric. It checks
 * their banners, drag-controlled brightness and colour, animations tied to resume and pause, the
 * colour cycle's stepping order, and the store-install gate for interstitials. openFromMenu
 * rebuilds the whole chain on every call. drag synthesises a gesture and sends it straight to the
 * screen's onTouchEvent.
 */
package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * These are the positions of the menu buttons among the children of adHolder's parent, in
	 * layout order. They are also used minus one to index the expected screen classes.
	 */
	private static final int LANTERN = 1, SIREN = 2, COLOR = 3, BULB = 4, STREET = 5;

	/** From the app's start: the main screen's menu button, then the menu's button at that place. */
	private static ActivityController<? extends Activity> openFromMenu(int button) throws Exception {
		// Each call starts a fresh MainActivity, so screens never share state across calls.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.imageButton2).performClick();
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// The menu must hold its banner as the first child of adHolder.
		assertTrue(((ViewGroup) menu.findViewById(R.id.adHolder)).getChildAt(0) instanceof AdView);
		((ViewGroup) menu.findViewById(R.id.adHolder).getParent()).getChildAt(button).performClick();
		Intent screen = shadowOf(menu).getNextStartedActivity();
		// The screen's class is read from the started intent's component and built with that same
		// intent.
		return Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen).setup();
	}

	/** One drag through the screen's onTouchEvent, as a finger moving by dx and dy. */
	private static void drag(Activity screen, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		// The gesture goes down at a fixed point, moves once by dx and dy, and lifts at the moved
		// point, 20 ms apart. It is sent to Activity.onTouchEvent directly, bypassing view
		// dispatch.
		screen.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 250, 0));
		screen.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150 + dx, 250 + dy, 0));
		screen.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 150 + dx, 250 + dy, 0));
	}

	private static void drag(Activity screen, float dx, float dy, int times) {
		for (int i = 0; i < times; i++) drag(screen, dx, dy);
	}

	@Test
	public void menuButtonsOpenTheirScreensWithTheirBanners() throws Exception {
		Class<?>[] screens = {LanternActivity.class, PoliceSirenActivity.class, ColorScreenActivity.class,
				LightBulbActivity.class, StreetLightActivity.class};
		for (int button = LANTERN; button <= STREET; button++) {
			Activity screen = openFromMenu(button).get();
			assertEquals(screens[button - 1], screen.getClass());
			View banner = screen.findViewById(R.id.adHolder);
			// Screens without an adHolder pass. Those with one must host an AdView as its first
			// child.
			assertTrue(banner == null || ((ViewGroup) banner).getChildAt(0) instanceof AdView);
		}
	}

	@Test
	public void lanternDragsBrightenAndDimWithin0To255() throws Exception {
		Activity lantern = openFromMenu(LANTERN).get();
		Drawable light = ((ImageView) lantern.findViewById(R.id.imageViewLanternLight)).getDrawable();

		// A 100 px downward drag dims by 5, from 255 to 250, and an upward drag brightens but
		// stops at 255. Sixty downward drags would remove 300, so alpha clamps at 0.
		drag(lantern, 0, 100);
		assertEquals(250, light.getAlpha());
		drag(lantern, 0, -100);
		assertEquals(255, light.getAlpha());
		drag(lantern, 0, -100);
		assertEquals(255, light.getAlpha());
		drag(lantern, 0, 100, 60);
		assertEquals(0, light.getAlpha());
	}

	@Test
	public void colorScreenDragsStepColourAndBrightnessWithin150To255() throws Exception {
		Activity screen = openFromMenu(COLOR).get();
		View holder = screen.findViewById(R.id.colorScreenHolder);
		assertEquals(Color.rgb(255, 80, 80), ((ColorDrawable) holder.getBackground()).getColor());

		// A left drag raises blue by 10, to 90, and a right drag lowers it back.
		drag(screen, -100, 0);
		assertEquals(Color.rgb(255, 80, 90), ((ColorDrawable) holder.getBackground()).getColor());
		drag(screen, 100, 0);
		assertEquals(Color.rgb(255, 80, 80), ((ColorDrawable) holder.getBackground()).getColor());

		// Vertical drags move alpha by 2, so one downward drag gives 253. Sixty downward drags
		// would reach 135, so alpha stops at the 150 floor. Sixty upward drags from 150 would
		// reach 270, so alpha stops at 255.
		drag(screen, 0, 100);
		assertEquals(253, holder.getBackground().getAlpha());
		drag(screen, 0, 100, 60);
		assertEquals(150, holder.getBackground().getAlpha());
		drag(screen, 0, -100, 60);
		assertEquals(255, holder.getBackground().getAlpha());
	}

	@Test
	public void bulbHorizontalDragsChangeTransparencyAndVerticalDragsItsColour() throws Exception {
		LightBulbActivity bulb = (LightBulbActivity) openFromMenu(BULB).get();
		ImageView image = bulb.findViewById(R.id.imageView2);

		// Horizontal drags move alpha by 5 each, and after 60 of them it clamps at 0 or 255.
		drag(bulb, -100, 0);
		assertEquals(250, image.getDrawable().getAlpha());
		drag(bulb, -100, 0, 60);
		assertEquals(0, image.getDrawable().getAlpha());
		drag(bulb, 100, 0, 60);
		assertEquals(255, image.getDrawable().getAlpha());

		// An upward drag changes the colour and applies it as a SRC_ATOP filter, compared by
		// value, while transparency stays at 255.
		drag(bulb, 0, -100);
		assertNotEquals(Color.rgb(255, 80, 80), bulb.currentColor());
		assertEquals(new PorterDuffColorFilter(bulb.currentColor(), PorterDuff.Mode.SRC_ATOP), image.getColorFilter());
		assertEquals(255, image.getDrawable().getAlpha());
	}

	@Test
	public void policeSirenRunsWhileResumed() throws Exception {
		ActivityController<? extends Activity> siren = openFromMenu(SIREN);
		AnimationDrawable animation = (AnimationDrawable) siren.get().findViewById(R.id.policeBG).getBackground();
		// The animation is running once the screen is resumed, and pause stops it.
		assertTrue(animation.isRunning());
		siren.pause();
		assertFalse(animation.isRunning());
	}

	@Test
	public void streetLightsRunWhileResumed() throws Exception {
		ActivityController<? extends Activity> street = openFromMenu(STREET);
		AnimationDrawable one = (AnimationDrawable) ((ImageView) street.get().findViewById(R.id.imageView1)).getDrawable();
		AnimationDrawable two = (AnimationDrawable) ((ImageView) street.get().findViewById(R.id.imageView2)).getDrawable();
		assertTrue(one.isRunning() && two.isRunning());
		street.pause();
		assertFalse(one.isRunning() || two.isRunning());
	}

	@Test
	public void colourCycleBouncesAt255And80InItsOrder() {
		// The activity is built with new and given no lifecycle, so stepping and currentColor must
		// work without onCreate.
		ColorCycleActivity forward = new ColorCycleActivity();
		// After 18 forward steps blue has reached 255. The 19th step starts lowering red, from 255
		// to 245. Seventeen more bring red to its floor of 80, and the next step raises green to
		// 90.
		for (int i = 0; i < 18; i++) forward.stepForward();
		assertEquals(Color.rgb(255, 80, 255), forward.currentColor());
		forward.stepForward();
		assertEquals(Color.rgb(245, 80, 255), forward.currentColor());
		for (int i = 0; i < 17; i++) forward.stepForward();
		assertEquals(Color.rgb(80, 80, 255), forward.currentColor());
		forward.stepForward();
		assertEquals(Color.rgb(80, 90, 255), forward.currentColor());

		ColorCycleActivity backward = new ColorCycleActivity();
		// Stepping backward first yields rgb(255, 80, 80) and then raises green to 90, whereas
		// stepping forward raises blue first.
		backward.stepBackward();
		assertEquals(Color.rgb(255, 80, 80), backward.currentColor());
		backward.stepBackward();
		assertEquals(Color.rgb(255, 90, 80), backward.currentColor());
	}

	@Test
	public void interstitialsAreAllowedOnlyInAStoreInstall() {
		Context context = RuntimeEnvironment.getApplication();
		String app = context.getPackageName();
		// With no installer recorded the check is false, and another installer's name is refused
		// too. Only the Play Store package allows interstitials.
		assertFalse(AdUtils.isAdAllowed(context, app));
		context.getPackageManager().setInstallerPackageName(app, "com.example.other");
		assertFalse(AdUtils.isAdAllowed(context, app));
		context.getPackageManager().setInstallerPackageName(app, "com.android.vending");
		assertTrue(AdUtils.isAdAllowed(context, app));
	}
}
