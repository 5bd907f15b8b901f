/*
 * onCreate reads the path once into photoPath, which stays visible within the package, and shows
 * the decoded image. onDelete only builds the Yes/No dialog and hands this activity to both answer
 * listeners.
 */
package com.prironex.steamywindowseffects.imagelist;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.prironex.steamywindowseffects.R;
import com.prironex.steamywindowseffects.utils.BitmapUtils;

/**
 * Shows one saved photo, from the "image_path" extra, and deletes it after confirmation.
 */
public class SinglePhotoViewerScreen extends Activity {

	String photoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.single_photo_viewer);

		// If the path does not decode, the image view gets null and stays empty; unlike the crop
		// screen, this screen stays open.
		photoPath = getIntent().getStringExtra("image_path");
		((ImageView) findViewById(R.id.photo)).setImageBitmap(BitmapUtils.decodeFile(photoPath));
	}

	public void onDelete(View v) {
		// Nothing is deleted here; what happens depends on the listener behind the chosen button.
		new AlertDialog.Builder(this)
				.setMessage("Do you really want to delete this photo ?")
				.setPositiveButton("Yes", new DeletePhotoListener(this))
				.setNegativeButton("No", new DismissDialogListener(this))
				.show();
	}
}
