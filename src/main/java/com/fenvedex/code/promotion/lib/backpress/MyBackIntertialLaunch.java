/*
 * Acts on the state chosen when leaving an activity: "finish_state" finishes it, "more_state"
 * opens a store search, and anything else does nothing; after mDestroy every call returns early.
 */
package com.fenvedex.code.promotion.lib.backpress;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class MyBackIntertialLaunch {

	Activity mActivity;

	public MyBackIntertialLaunch(Activity activity) {
		mActivity = activity;
	}

	public void mLaunch(String state) {
		if (mActivity == null) {
			return;
		}
		if (state.equals("finish_state")) {
			mActivity.finish();
		} else if (state.equals("more_state")) {
			try {
				mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void mDestroy() {
		mActivity = null;
	}
}
