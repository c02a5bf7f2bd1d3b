/*
 * Constructor ignores all arguments.
 */
package com.fenvedex.code.app;

import android.app.Activity;

/**
 * Stand-in for the ad library's full-screen ad: ad services are not rebuilt here, so it shows no ad.
 */
public class Interstitial {
	public Interstitial(Activity activity, int adUnitString, boolean show) {
	}
}
