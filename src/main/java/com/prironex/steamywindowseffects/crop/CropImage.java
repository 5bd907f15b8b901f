package com.prironex.steamywindowseffects.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.prironex.steamywindowseffects.BlurActivity;
import com.prironex.steamywindowseffects.R;
import com.prironex.steamywindowseffects.utils.BitmapUtils;

/**
 * Crops the photo at the "image-path" extra and hands the result on to the blur editor. A path
 * that does not decode closes the screen.
 */
public class CropImage extends Activity {

	private CropView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.crop_image);
		cropView = (CropView) findViewById(R.id.crop_view);

		Bitmap bitmap = BitmapUtils.decodeFile(getIntent().getStringExtra("image-path"));
		if (bitmap == null) {
			finish();
			return;
		}
		cropView.setBitmap(bitmap);
	}

	public void onSave(View v) {
		BitmapUtils.sharedBitmap = cropView.getCroppedBitmap();
		startActivity(new Intent(this, BlurActivity.class));
		finish();
	}

	public void onCancel(View v) {
		finish();
	}
}
