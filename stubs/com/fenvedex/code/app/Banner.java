/*
 * All four bodies are empty.
 */
package com.fenvedex.code.app;

import android.app.Activity;

/**
 * Stand-in for the ad library's banner: ad services are not rebuilt here, so it shows no ad.
 */
public class Banner {
	public Banner(Activity activity, int adUnitString, int containerId) {
	}
	public void pause() {
	}
	public void resume() {
	}
	public void destroy() {
	}
}
