/*
 * Supplies the shared ad request and gates interstitials on the installer that the package manager
 * reports.
 */
package com.Ixvoro.Apps.Remote.AllTv.FlashLight.LED;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the request that every banner and interstitial loads, and decides whether an
 * interstitial may show.
 */
public class AdUtils {

	/**
	 * The plain request that each ad loads.
	 */
	public static AdRequest getAdRequest() {
		return new AdRequest.Builder().build();
	}

	/**
	 * An interstitial may show only where the package was installed by the app store.
	 */
	public static boolean isAdAllowed(Context context, String packageName) {
		// A null installer name, as for a sideloaded install, gives false, because equals is
		// called on the literal.
		return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(packageName));
	}
}
