/*
 * Shows a saved photo, whose path comes from the "savedpath" extra, and offers to share it or set
 * it as something. If the path is missing or the file does not decode, the activity finishes at
 * once. An ad is loaded on create and shown after a back press, if it is ready.
 */
package com.prironex.steamywindowseffects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.prironex.steamywindowseffects.utils.BitmapUtils;

public
class ScreenSharePhoto extends Activity {
	private ImageView		photoView;
	private String			savedPath;
	private AdManager		adManager;

	@Override
	protected
	void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.screen_share_photo);

		adManager = new AdManager(ScreenSharePhoto.this);
		adManager.loadAd();

		photoView = (ImageView) findViewById(R.id.img);
		// get saved path
		savedPath = getIntent().getStringExtra("savedpath");
		if (savedPath != null) {
			// A null decode result closes the screen instead of showing an empty view.
			Bitmap bm = BitmapUtils.decodeFile(savedPath);

			if (bm != null) {
				photoView.setImageBitmap(bm);
			}
			else {
				finish();
			}
		}
		else {
			finish();
		}
		// Runs even when finish() was just called.
		Toast.makeText(ScreenSharePhoto.this, "Photo saved to gallery.", Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public
	void onBackPressed() {
		super.onBackPressed();
		// super has already finished the activity, so the ad appears as it closes.
		showAdIfLoaded();

	}

	private void showAdIfLoaded()
	{
		if(adManager.isAdLoaded())
		{
			adManager.showAd();
		}
	}

	
	@Override
	protected
	void onDestroy() {
		super.onDestroy();
			}

	
	public
	void onshare(View v) {
		sharePhoto(savedPath);

	}

	
	public
	void onBack(View v) {
		// The on-screen back button follows the same path as the hardware key.
		onBackPressed();
	}

	private
	void sharePhoto(String path) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_SUBJECT,
				getResources().getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT,
				getResources().getString(R.string.textdata) + " "
						+ getResources().getString(R.string.app_name)
						+ " https://play.google.com/store/apps/details?id="
						+ getPackageName());

		// Builds a file URI straight from the saved path.
		Uri myUri = Uri.parse("file://" + path);
		intent.putExtra(Intent.EXTRA_STREAM, myUri);

		// If no app can receive the share, the exception is ignored and nothing happens.
		try {
			startActivity(Intent.createChooser(intent, "Share photo"));
		}

		catch (Exception e) {
		}
	}

	public
	void setAsPhoto(View v) {

		Intent att = new Intent(Intent.ACTION_ATTACH_DATA);
		// Uses the launching intent's data URI, not savedPath.
		att.setDataAndType(getIntent().getData(), "image/*");
		att.putExtra("mimeType", "image/*");
		startActivityForResult(
				Intent.createChooser(att, getString(R.string.set_as)), 200);
	}
}
