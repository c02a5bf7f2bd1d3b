/*
 * Opens the camera on attach and releases it on detach; each frame's first width*height bytes
 * become green levels times 1 + progress/10, capped at 255, so 40 at progress 50 gives 240.
 */
package com.packtpub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.View;
import android.widget.SeekBar;

import java.io.IOException;

/**
 * Replacement for a night-vision camera view that no registry serves. While attached to a window
 * it holds the back camera open with its preview running; each preview frame's luminance is drawn
 * green, amplified by a gain that the seek bar sets, scaled to fill the view.
 */
public class CameraView extends View implements Camera.PreviewCallback {
	private final SeekBar seekBar;
	private Camera camera;
	private int[] pixels;
	private Bitmap frame;
	private final Rect bounds = new Rect();

	public CameraView(Context context, SeekBar seekBar) {
		super(context);
		this.seekBar = seekBar;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		camera = Camera.open();
		Camera.Size size = camera.getParameters().getPreviewSize();
		pixels = new int[size.width * size.height];
		frame = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
		try {
			camera.setPreviewTexture(new SurfaceTexture(0));
		} catch (IOException e) {
			e.printStackTrace();
		}
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
		camera = null;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		float gain = 1 + seekBar.getProgress() / 10f;
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = 0xFF000000 | Math.min(255, (int) ((data[i] & 0xFF) * gain)) << 8;
		}
		frame.setPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		bounds.set(0, 0, getWidth(), getHeight());
		canvas.drawBitmap(frame, null, bounds, null);
	}
}
