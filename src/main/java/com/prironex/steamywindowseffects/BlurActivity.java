/*
 * Runs the stroke editor screen. It wires a BlurView to a brush-size bar, a blur bar and two mode
 * labels, and passes this activity to helper listeners and tasks that do the actual work. Blur
 * generation goes through applyBlur, which starts a BlurGenerateTask. Saving runs a BlurSaveTask
 * behind a progress dialog the user cannot cancel. The back key always asks for confirmation
 * first, and onDestroy recycles blurredBitmap and both of the view's bitmaps.
 */
package com.prironex.steamywindowseffects;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prironex.gallery.AdHelper;
import com.prironex.steamywindowseffects.utils.BitmapUtils;

/**
 * Lets the user paint strokes on a photo in a BlurView, with brush size,
 * blur and zoom controls.
 */
public class BlurActivity extends Activity {
	/**
	 * Package-private, so the helper classes that receive this activity can read or set it;
	 * onDestroy recycles it.
	 */
	Bitmap	blurredBitmap;
	private SeekBar	blurSeekBar;
	private SeekBar	brushSeekBar;
	private TextView	zoomLabel, blurLabel;
	BlurView	blurView;
	/**
	 * The blur radius: the blur seek bar starts at it and sets it as it moves.
	 */
	int	blurRadius	= 20;
	private int	displayHeight;
	private int	displayWidth;

	@Override
	protected
	void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.bactivity_blur_maker);
		AdHelper.loadInterstitial(BlurActivity.this);

		blurSeekBar = (SeekBar) findViewById(R.id.seekbarblur);
		blurLabel = (TextView) findViewById(R.id.tvBlur);
		zoomLabel = (TextView) findViewById(R.id.tvzoom);
		brushSeekBar = (SeekBar) findViewById(R.id.seekbarBrushSize);
		blurView = (BlurView) findViewById(R.id.blendview);

		Display display = getWindowManager().getDefaultDisplay();
		displayWidth = display.getWidth();
		displayHeight = display.getHeight();

		// BlurView fits its bitmaps to the size it records in onSizeChanged, and that size is 0
		// until layout has run, so size-dependent setup waits for a global-layout callback.
		blurView.getViewTreeObserver().addOnGlobalLayoutListener(
				new BlurLayoutListener(BlurActivity.this));

		// Matches BlurView's default brushSize of 20. The progress is set before the listener is
		// attached, so no change callback fires for it.
		brushSeekBar.setProgress(20);
		brushSeekBar.setOnSeekBarChangeListener(new BrushSizeListener(
				BlurActivity.this));

		blurSeekBar.setProgress(blurRadius);
		blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(
				BlurActivity.this));

	}

	public
	void resetClick(View v) {
		// Removes every stroke, which shows the whole first layer again.
		blurView.clearStrokes();

	}

	public
	void eraseClick(View v) {
		// Removes only the most recent finished stroke.
		blurView.undoStroke();

	}

	/**
	 * Saves the edited image in the background.
	 * 
	 * @param v
	 */
	public
	void onSave(View v) {
		// Save the image in the background while showing a progress dialog.
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("Applying Changes...");
		dialog.setCancelable(false);

		// AsyncTask to save image in background.
		BlurSaveTask saveTask = new BlurSaveTask(this, dialog);
		// Saving runs off the UI thread, and the dialog is handed to the task.
		saveTask.execute();

	}

	public
	void sizeClick(View v) {

		if (brushSeekBar.isShown()) {
			brushSeekBar.setVisibility(View.GONE);

		}
		else {
			brushSeekBar.setVisibility(View.VISIBLE);
		}
		// Whatever the toggle did, the blur bar is hidden, so after this button at most one of the
		// two bars is visible.
		blurSeekBar.setVisibility(View.GONE);
	}

	public
	void blurClick(View v) {
		zoomLabel.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.zoom_1, 0, 0);
		blurLabel.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.blur_2, 0, 0);
		// Turning pinch-to-zoom off sends the view's touches back to stroke drawing.
		blurView.setPinchToZoom(false);

		if (blurSeekBar.isShown()) {
			blurSeekBar.setVisibility(View.GONE);

		}
		else {
			blurSeekBar.setVisibility(View.VISIBLE);
		}
		// Mirrors sizeClick: the brush bar is always hidden here.
		brushSeekBar.setVisibility(View.GONE);
	}

	/**
	 * Starts task for applying blur to image.
	 * 
	 * @param bmp
	 *        bitmap to process.
	 */
	final void applyBlur(Bitmap bmp) {
		BlurGenerateTask blurTask = new BlurGenerateTask(this);
		blurTask.execute(bmp);

	}

	@Override
	protected void onDestroy() {

		// The bitmaps are recycled before super.onDestroy(), while the view is still referenced.
		BitmapUtils.recycle(blurredBitmap);
		blurView.recycleBitmaps();
		super.onDestroy();
	}

	public void onzoom(View v) {
		zoomLabel.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.zoom_2, 0, 0);
		blurLabel.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.blur_1, 0, 0);
		// Turning this on makes BlurView treat touches as pan and zoom, so no strokes are drawn.
		blurView.setPinchToZoom(true);

	}

	private
	void showExitDialog() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		// Setting Dialog Title
		alertDialog.setTitle("Saving Alert !!!");

		// Setting Dialog Icon and Message
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialog
				.setMessage("Do you really want to Exit ?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new ExitClickListener(BlurActivity.this))
				.setNegativeButton("No",
						new CancelClickListener(BlurActivity.this));

		// Create and show the dialog
		AlertDialog alert = alertDialog.create();
		// This overrides the builder's setCancelable(false), so the back key can still dismiss the
		// dialog.
		alert.setCancelable(true);
		alert.show();

	}

	@Override
	public
	void onBackPressed() {

		// super.onBackPressed() is never called, so leaving the screen depends on the dialog's Yes
		// listener.
		showExitDialog();

	}

}
