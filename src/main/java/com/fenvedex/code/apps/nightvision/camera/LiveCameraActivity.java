/*
 * Live camera screen. onCreate builds one CameraView bound to the vertical seek bar, plus a
 * banner. onResume attaches the view to the layout container and resumes the banner; onPause
 * detaches the view and pauses the banner.
 */
package com.fenvedex.code.apps.nightvision.camera;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.VerticalSeekBar;

import com.fenvedex.code.app.Banner;
import com.packtpub.CameraView;

public class LiveCameraActivity extends Activity{
	CameraView cameraView;
	LinearLayout cameraLayout;
	VerticalSeekBar seekBar;
	Banner myBanner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       	setContentView(R.layout.livecamera);
       	seekBar = findViewById(R.id.skbar);
       	cameraLayout = findViewById(R.id.layout);
       	// One CameraView is reused; it is attached to cameraLayout only between onResume and onPause.
       	cameraView = new CameraView(this,seekBar);
    	adMobAdd();
    }
	public void adMobAdd() {
		myBanner  =  new Banner(this,R.string.addmob_banner_id,R.id.admob_banner_rl);
	}
    @Override
    protected void onResume() {
        super.onResume();
        cameraLayout.addView(cameraView);
        cameraLayout.invalidate();
        myBanner.resume();
    }
    @Override
    protected void onPause() {
    	super.onPause();
        // Detaching on pause is required: addView in onResume throws IllegalStateException if
        // cameraView still has a parent.
        cameraLayout.removeAllViews();
        cameraLayout.removeView(cameraView);
        cameraLayout.invalidate();
        myBanner.pause();

    }
    @Override
    public void finish() {
    	// Takes the camera view out of the layout as soon as finish is requested, before onPause
    	// runs.
    	super.finish();
        cameraLayout.removeAllViews();
        cameraLayout.removeView(cameraView);
        cameraLayout.invalidate();
    }
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        // Runs the detach steps again; removing views from an already empty cameraLayout changes nothing.
        finish();
		myBanner.destroy();
    }
}
