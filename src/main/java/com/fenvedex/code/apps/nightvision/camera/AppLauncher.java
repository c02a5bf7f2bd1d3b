/*
 * Home screen activity: onCreate inflates the layout, creates the back-press helper, wires three
 * image buttons, shows a rating prompt and sets up a banner and an interstitial. Clicks open the
 * live camera screen, a plain-text share chooser, or pass "more_state" to the helper. The back key
 * opens a dialog whose buttons either pass "finish_state" to the helper or open a store publisher
 * search. The banner made in adMobAdd follows the activity lifecycle, so onCreate must create it
 * before onResume, onPause or onDestroy touch myBanner.
 */
package com.fenvedex.code.apps.nightvision.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenvedex.code.app.Banner;
import com.fenvedex.code.app.Interstitial;
import com.fenvedex.code.promotion.lib.backpress.MyBackIntertialLaunch;

public class AppLauncher extends Activity implements View.OnClickListener {

	ImageView app_launch,share_app,more_app;
	MyBackIntertialLaunch mLaunch;
	Banner myBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		mLaunch = new MyBackIntertialLaunch(this);
		findViewById();
		// The rating prompt is shown each time onCreate runs, with no record of an earlier answer.
		ratedialogShow();
		adMobAdd();
	}
	public void ratedialogShow()
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		// Setting Dialog Title
		alertDialog.setTitle("Thank you Downloading this app.");

		// Setting Dialog Message
		alertDialog.setMessage("please rate us and pass your feed back");

		// Setting Positive "no" Button
		alertDialog.setPositiveButton("no", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
				}
			}
		});

		// Setting Negative "Rate Us" Button
		alertDialog.setNegativeButton("Rate Us", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// If no app handles the market scheme, startActivity throws
				// ActivityNotFoundException; the catch swallows it, so the dialog just closes.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (Exception e) {
				}
			}
		});

		// Showing Alert Message
		alertDialog.show();

	}

	@Override

    public void onBackPressed() {

        // super.onBackPressed is not called, so back never finishes the activity by itself;
        // leaving goes through the dialog below.
        moreAppDialogBox();

    }



    public void finishLauncher() {
    	// Any closing of this screen is left to the helper's handling of "finish_state".
    	mLaunch.mLaunch("finish_state");
    }

    public void moreAppDialogBox() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);



        // Setting Dialog Title

        alertDialog.setTitle("Thank you for using this app.");



        // Setting Dialog Message

        alertDialog.setMessage("would like to try more app ?");



        // Setting Positive "no" Button

        alertDialog.setPositiveButton("no", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                try {
                	finishLauncher();

                } catch (Exception e) {

                }



            }

        });



        // Setting Negative "Yes" Button

        alertDialog.setNegativeButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                try {
                      // Opens a store search by publisher; a missing store app is caught and only
                      // logged.
                      startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Sample+Studio")));

                } catch (Exception e) {

                    e.printStackTrace();

                }



            }

        });



        // Showing Alert Message

        alertDialog.show();



    }



    public void adMobAdd() {
		myBanner  =  new Banner(this,R.string.addmob_banner_id,R.id.admob_banner_rl);
		// The interstitial is not kept in a field; this activity makes no further calls on it.
		new Interstitial(this,R.string.addmob_full_screenadd_id,false);
	}
	@Override
	protected void  onPause() {
		super.onPause();
		// myBanner is set in onCreate, so it is non-null here.
		myBanner.pause();
	}

	@Override
	protected void  onDestroy() {
		super.onDestroy();
		// The helper is released before the banner; both were created in onCreate.
		mLaunch.mDestroy();
		myBanner.destroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		myBanner.resume();
	}
	/**
	 * A no-argument overload of Activity.findViewById(int); it must run after setContentView,
	 * otherwise the lookups return null and setOnClickListener throws.
	 */
	public void findViewById() {
		app_launch = findViewById(R.id.start_app);
		share_app = findViewById(R.id.share_app);
		more_app = findViewById(R.id.more_app);

		app_launch.setOnClickListener(this);
		share_app.setOnClickListener(this);
		more_app.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start_app:
			startActivity(new Intent(this, LiveCameraActivity.class));
			break;
		case R.id.share_app :
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String msg= getAppCaption(getBaseContext());
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getTitle());
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
            sendIntent.setType("text/plain");
            // The flag is set on the inner send intent, not on the chooser that wraps it.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
			break;
		case R.id.more_app :
			 mLaunch.mLaunch("more_state");
			break;
		default:
			break;
		}
	}
	/**
	 * Builds share text from the app label and a store details link. For a label "Camera" the
	 * result is "Camera\n\n" plus the link and "\n". If labelRes is 0, for example when the label
	 * is a literal string rather than a resource, the label line is skipped and the text starts
	 * with the blank line.
	 */
	public static String getAppCaption(Context context) {
	      StringBuilder sb = new StringBuilder();
	      int id = context.getApplicationInfo().labelRes;
	      if (id != 0)
	          sb.append(context.getString(id) + "\n");
	      sb.append("\n"+"http://play.google.com/store/apps/details?id=" + context.getPackageName()+"\n");

	      return sb.toString();
	  }
}
