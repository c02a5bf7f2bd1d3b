/*
 * Broadcast receiver whose onReceive ignores every intent, so a delivered broadcast does nothing.
 */
package com.fenvedex.code.apps.nightvision.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompleteReciver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
