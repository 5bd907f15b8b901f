/*
 * Hosts the steam-rubbing editor: onCreate wires the StreamyView, the thumbnail strip, two seek
 * bars and an interstitial ad, while the view's bitmaps arrive only after first layout through
 * InitLayoutListener. Toolbar handlers switch the view between drawing and pinch-zoom modes and
 * toggle which seek bar is visible. onSave hands a progress dialog to SaveSketchTask, which reads
 * sketchView and writes savedPath back here. Back goes through a confirmation dialog, and
 * onDestroy releases the bitmaps.
 */
package com.prironex.steamywindowseffects;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.prironex.steamywindowseffects.utils.BitmapUtils;

public class SteamyWindowActivity extends Activity {
	
	private SeekBar brushSeekBar, blurSeekBar;
	private int blurRadius = 128;

	
	/**
	 * Package-private so the layout, touch, thumbnail and save helpers can reach it.
	 */
	StreamyView sketchView;

	private Bitmap sourceBitmap;

	private LinearLayout thumbnailList;

	View thumbnailContainer;

	private TextView brushText, zoomText;
	 private AdManager adManager;
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sketch_maker);
		
		 // Loading starts here so the ad may be ready by the time a save finishes and showAd runs.
		 adManager = new AdManager(this);
        adManager.loadAd();
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        
		brushText = (TextView) findViewById(R.id.tvBrush);

		zoomText = (TextView) findViewById(R.id.tvzoom);

		interstitialAd.setAdUnitId(getString(R.string.interstitial_add_id));
		thumbnailList = (LinearLayout) findViewById(R.id.bglist);

		thumbnailContainer = findViewById(R.id.bg_list);

		

		brushSeekBar = (SeekBar) findViewById(R.id.seekbarBrushSize);

		blurSeekBar = (SeekBar) findViewById(R.id.seekbarblur);

		sketchView = (StreamyView) findViewById(R.id.blendview);

		// Bitmaps are set only after layout, because StreamyView scales them to its measured size,
		// which is zero before then.
		sketchView.getViewTreeObserver().addOnGlobalLayoutListener(new InitLayoutListener(this));

		sketchView.setOnTouchListener(new ToolbarTouchListener(this));

		// One thumbnail per bundled resource; each image's view id is its resource index, which
		// ThumbnailClickListener reads back.
		for (int i = 0; i < BitmapUtils.photoResources.length; i++) {
			   
			thumbnailList.addView(createThumbnail(i));
		}

		// Starting values are set before the listeners are attached, so the listeners are not
		// called for them.
		brushSeekBar.setProgress(20);

		brushSeekBar

		.setOnSeekBarChangeListener(new BrushSizeSeekBarListener(this));

		blurSeekBar.setProgress(180);
		blurSeekBar

				.setOnSeekBarChangeListener(new SteamBlurSeekBarListener(this));
		
		Toast.makeText(this, "Rub over the image to see the steamy effect",Toast.LENGTH_LONG).show();
	}

	public void resetClick(View view) {

		sketchView.clearSketch();
	}

	public void eraseClick(View view) {
		
	
			sketchView.undo();
		
		
	}

	/**
	 * Builds a 180 by 180 px cell holding a centered 150 by 150 px image decoded at reduced size
	 * from resource i.
	 */
	View createThumbnail(final int i) {

		Bitmap thumbImage = loadSampledBitmap(i, 150,

				150);

		LinearLayout layout = new LinearLayout(getApplicationContext());

		layout.setLayoutParams(new LinearLayout.LayoutParams(180, 180));

		layout.setGravity(Gravity.CENTER);

		ImageView imageView = new ImageView(getApplicationContext());

		imageView.setLayoutParams(new LinearLayout.LayoutParams(150, 150));

		imageView.setImageBitmap(thumbImage);

		imageView.setId(i);

		imageView.setOnClickListener(new ThumbnailClickListener(this));

		layout.addView(imageView);

		return layout;

	}

	/**
	 * Decodes in two passes: the first reads only the dimensions into options, the second decodes
	 * pixels with the sample size computed from them, so large resources are not loaded at full
	 * size.
	 */
	public Bitmap loadSampledBitmap(int photoResourceIndex, int reqWidth,

			int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions

		final BitmapFactory.Options options = new BitmapFactory.Options();

		options.inJustDecodeBounds = true;

		BitmapFactory.decodeResource(getResources(),

				BitmapUtils.photoResources[photoResourceIndex],

				options);

		options.inSampleSize = calculateInSampleSize(options,

				reqWidth, reqHeight);

		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeResource(getResources(),

				BitmapUtils.photoResources[photoResourceIndex],

				options);

	}

	/**
	 * Divides by the shorter side: for a 1200 by 800 image and a 150 by 150 target it rounds
	 * 800/150 = 5.33 to 5, and the 1000 px rule keeps 5.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options,

			int reqWidth, int reqHeight) {

		// Raw height and width of image

		final int height = options.outHeight;

		final int width = options.outWidth;

		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			if (width > height) {

				inSampleSize = Math.round((float) height

				/ (float) reqHeight);

			} else {

				inSampleSize = Math.round((float) width

				/ (float) reqWidth);

			}

		}

		// Any side over 1000 px samples by at least 2; a larger value computed above stays.
		if (height > 1000 || width > 1000) {

			inSampleSize = Math.max(inSampleSize, 2);

		}

		return inSampleSize;

	}

	public void onSave(View view) {

		ProgressDialog dialog = new ProgressDialog(this);

		dialog.setMessage("Saving Progress...");

		dialog.setCancelable(false);

		new SaveSketchTask(this, dialog).execute();

		
	}
	/**
	 * Written by SaveSketchTask: first the media store URI string, then the path resolved from it.
	 */
	String savedPath;
	final void showAd() {
		
		if(adManager.isAdLoaded())
		{
			adManager.showAd();
		}
		

	}

	/**
	 * Brush mode: turns off pinch zoom so touches draw strokes, swaps the two toolbar icons, hides
	 * the blur bar and toggles the brush bar.
	 */
	public void sizeClick(View view) {
		zoomText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.zoom_1, 0, 0);
		brushText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.brush_2, 0, 0);
		sketchView.setPinchToZoom(false);
		
		
		blurSeekBar.setVisibility(View.GONE);
		if (brushSeekBar.isShown()) {

			brushSeekBar.setVisibility(View.GONE);

		} else {

			brushSeekBar.setVisibility(View.VISIBLE);

		}

		
	}
	/**
	 * Hides the brush bar and toggles the blur bar; the view's touch mode is unchanged.
	 */
	public void blurClick(View view) {

		
		brushSeekBar.setVisibility(View.GONE);

		if (blurSeekBar.isShown()) {

			blurSeekBar.setVisibility(View.GONE);

		} else {

			blurSeekBar.setVisibility(View.VISIBLE);

		}

		

	}
	
	@Override
	protected void onDestroy() {

		// sourceBitmap is recycled through BitmapUtils and the view releases its two layers before
		// the base onDestroy runs.
		BitmapUtils.recycle(sourceBitmap);

		sketchView.releaseBitmaps();

		super.onDestroy();
	}
	

	
	

	/**
	 * Asks before leaving; Yes finishes the activity and No dismisses the dialog.
	 */
	private void showExitDialog() 
	{
	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	        alertDialogBuilder.setTitle("Saving Alert !!!");
	        alertDialogBuilder.setIcon(R.drawable.ic_launcher);
	 
	        alertDialogBuilder.setMessage("Do you really want to Exit ?")
	                .setCancelable(false)
	                .setPositiveButton("Yes",
	                        new DialogInterface.OnClickListener() {
	                            @Override
	                            public void onClick(DialogInterface dialog,int id) {
	                            	
	                            			finish();
	                            
	                               
	                            }
	                        })
	 
	                .setNegativeButton("No", new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int id) {
	                        dialog.dismiss();
	                    }
	                });
	 
	        AlertDialog alertDialog = alertDialogBuilder.create();
	 		// This setting, applied to the created dialog, replaces the builder's false, so the
	 		// back key can dismiss the dialog.
	 		alertDialog.setCancelable(true);
	        alertDialog.show();
	}
	@Override
	public void onBackPressed() {
		showExitDialog();
		
	}
	/**
	 * Pinch mode: touches now pan and zoom the view instead of drawing, and the toolbar icons swap
	 * back.
	 */
	public void zoomClick(View view) {
		zoomText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.zoom_2, 0, 0);
		brushText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.brush_1, 0, 0);
		sketchView.setPinchToZoom(true);
		
	}
}
