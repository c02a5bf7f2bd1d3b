/*
 * Drives the launcher and live camera activities under Robolectric and checks what they start or
 * draw. Views and dialog buttons are clicked, the main looper is idled so click handlers run, and
 * the next intent recorded by the application's shadow is compared with the expected class, action
 * or data. Each helper takes one intent off that recorded queue, so intents are read in the order
 * they were started.
 */
package com.fenvedex.code.apps.nightvision.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NightVisionAppTest {
	private static final String STORE_SEARCH = "market://search?q=pub:Sample+Studio";
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Clicks a button of the latest alert dialog, runs pending main-thread work and returns the
	 * next started intent, or null when nothing was started.
	 */
	private Intent press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * Creates and resumes a new AppLauncher on every call, so each click happens on a freshly
	 * started screen.
	 */
	private Intent click(int id) {
		Robolectric.setupActivity(AppLauncher.class).findViewById(id).performClick();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void launcherEntryStartsAppLauncherWithRateDialog() {
		// Starting from the package's launch intent also proves that the launcher entry resolves
		// to AppLauncher.
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(AppLauncher.class, start).setup();
		assertEquals(AppLauncher.class.getName(), start.getComponent().getClassName());
		assertEquals("please rate us and pass your feed back", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(null, press(DialogInterface.BUTTON_POSITIVE));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// A fresh launch shows the rate dialog again; its negative button opens the store details
		// page for this package.
		Robolectric.setupActivity(AppLauncher.class);
		assertEquals("market://details?id=" + app.getPackageName(), press(DialogInterface.BUTTON_NEGATIVE).getDataString());
	}

	@Test
	public void startOpensCamera() {
		assertEquals(LiveCameraActivity.class.getName(), click(R.id.start_app).getComponent().getClassName());
	}

	@Test
	public void shareOffersLabelAndStoreLink() {
		Intent chooser = click(R.id.share_app);
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Night Vision Camera\n\nhttp://play.google.com/store/apps/details?id=" + app.getPackageName() + "\n",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsOpensStoreSearch() {
		assertEquals(STORE_SEARCH, click(R.id.more_app).getDataString());
	}

	@Test
	public void backAsksAndYesOpensStoreSearch() {
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		launcher.onBackPressed();
		assertEquals("would like to try more app ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// In the exit dialog the negative button is the one that opens the store search, and the
		// activity keeps running.
		assertEquals(STORE_SEARCH, press(DialogInterface.BUTTON_NEGATIVE).getDataString());
		assertFalse(launcher.isFinishing());
	}

	@Test
	public void backThenNoFinishes() {
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		launcher.onBackPressed();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(launcher.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void cameraShowsFramesGreenAmplifiedBySeekBarWhileResumed() {
		ActivityController<LiveCameraActivity> controller = Robolectric.buildActivity(LiveCameraActivity.class).setup();
		LiveCameraActivity activity = controller.get();
		Camera camera = ReflectionHelpers.getField(activity.cameraView, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Sized as width*height luminance bytes plus half as many chroma bytes; a 640x480 preview
		// would need 460800.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(frame, (byte) 40);
		assertEquals(Color.rgb(0, 40, 0), drawnCentre(activity, camera, frame, 0));
		// Raising the progress must brighten green only, leaving red and blue at zero.
		int bright = drawnCentre(activity, camera, frame, 50);
		assertEquals(0, bright & 0xFF00FF);
		assertTrue(Color.green(bright) > 40);
		controller.pause();
		assertTrue(shadowOf(camera).isReleased());
		controller.resume();
		// Resuming must open a new camera, so the private field is read again by reflection.
		assertFalse(shadowOf((Camera) ReflectionHelpers.getField(activity.cameraView, "camera")).isReleased());
	}

	/**
	 * Sets the gain, delivers one frame through the preview callback, draws the view into an ARGB
	 * bitmap of its size and returns the centre pixel; NATIVE graphics mode makes that drawing
	 * produce real pixels.
	 */
	private static int drawnCentre(LiveCameraActivity activity, Camera camera, byte[] frame, int progress) {
		activity.seekBar.setProgress(progress);
		shadowOf(camera).invokePreviewCallback(frame);
		View view = activity.cameraView;
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
	}
}
