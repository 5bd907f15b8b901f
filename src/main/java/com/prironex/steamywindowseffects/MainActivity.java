/*
 * Runs the start screen: it preloads an interstitial ad and offers photo picking, a gallery of
 * saved photos and several store links. Picking a photo launches PickerScreen for one image. The
 * chosen URI is resolved to a file path and handed to CropImage. A result with request code 1
 * instead opens SteamyWindowActivity on pendingImagePath, if one is set. Pressing back moves to
 * ScreenTopAdds, finishes this activity, and shows the interstitial if it has loaded.
 */
package com.prironex.steamywindowseffects;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.prironex.gallery.PickerScreen;
import com.prironex.steamywindowseffects.crop.CropImage;
import com.prironex.steamywindowseffects.imagelist.PhotoGridScreen;
import com.prironex.steamywindowseffects.topadds.ScreenTopAdds;
import com.prironex.steamywindowseffects.utils.BitmapUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public
class MainActivity extends Activity {
	/**
	 * Identifies results from PickerScreen in onActivityResult.
	 */
	private final static int	pickRequestCode	= 1001;
	private InterstitialAd	interstitialAd;

	@Override
	protected
	void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// The ad unit ID must be set before loadAd is called.
		interstitialAd = new InterstitialAd(MainActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_add_id));

		loadInterstitialAd();

	}

	@Override
	public
	void onBackPressed() {

		// The next screen is started and this one finished before the ad is shown, so the ad
		// appears over ScreenTopAdds.
		startActivity(new Intent(MainActivity.this, ScreenTopAdds.class));
		MainActivity.this.finish();

		if (interstitialAd.isLoaded()) {
			// If the ad has not loaded, nothing is shown.
			interstitialAd.show();

		}

	}

	// Build a request and load the interstitial ad
	private
	void loadInterstitialAd() {

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(adRequest);

	}

	int pickerMode	= 0;

	public
	void onAddPhoto(View v) {
		// Reset to 0 on every pick.
		pickerMode = 0;
		Intent intent = new Intent(this, PickerScreen.class);
		// Asks the picker to allow one image only.
		intent.putExtra("isMultipleMode", false);

		startActivityForResult(intent, pickRequestCode);
	}

	public
	void onShowPhoto(View v) {

		startActivity(new Intent(this, PhotoGridScreen.class));
	}

	String	pendingImagePath;

	@Override
	protected
	void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			openPendingImage();
			break;
		case pickRequestCode:
			if (resultCode == RESULT_OK && data != null) {
				// Only the first entry is used, so the result must carry at least one path.
				String[] all_path = data.getStringArrayExtra("pathlist");
				Uri uri = Uri.parse(all_path[0]);
				// Turns the returned URI into a file-system path for CropImage.
				String img_path = BitmapUtils.getRealPath(this, uri);

				Intent i = new Intent(this, CropImage.class);
				i.putExtra("image-path", img_path);
				i.putExtra("scale", false);
				// Started without a request code, so CropImage's result never comes back here.
				startActivity(i);
			}
			break;
		}

		// super receives every result after the switch, including unmatched request codes.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/*
	 * Open the pending image
	 */
	private
	void openPendingImage() {
		// Clearing the path afterwards means a repeated result does not open the editor twice.
		if (pendingImagePath != null) {
			openEditorForPath();
			pendingImagePath = null;
		}
	}

	private
	void openEditorForPath() {

		// The file URI built from the path is the data SteamyWindowActivity receives.
		Uri contentUri = Uri.fromFile(new File(pendingImagePath)); //Uri of the pending image file
		
		
		
		Intent intent = new Intent(this, SteamyWindowActivity.class);
		intent.setData(contentUri);
		startActivity(intent);
	}

	public
	void more(View v) {
		// If no app handles the store link, startActivity throws, and the catch turns that into a
		// toast.
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:ExamplePublisher")));
		}
		catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	/**
	 * Like more(): opens a fixed store listing and shows a toast if that fails.
	 */
	public
	void addFour(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.naturesphotoframe")));
		}
		catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public
	void focus(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.menhairbeardstyles")));
		}
		catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public
	void addTwo(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.iplphotoframes")));
		}
		catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public
	void addOne(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.example.colorrecolorsketcher")));
		}
		catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	/**
	 * Same store-link pattern as the handlers above.
	 */
	public
	void pcpe(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.sample.indianwomendress")));
		}
		catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public
	void color(View v) {
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.sample.flowerphotoframes")));
		}
		catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}
}
