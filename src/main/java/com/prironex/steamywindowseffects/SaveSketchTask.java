/*
 * Exports the finished picture. onPreExecute prepares photo storage, puts the view into saving
 * mode so it draws unzoomed, and shows the dialog; saveSketch renders the view on a worker thread
 * and writes it through PhotoStorage and into the media store; finishSave opens the share screen
 * with the saved image and then asks the activity to show an ad.
 */
package com.prironex.steamywindowseffects;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.prironex.steamywindowseffects.utils.BitmapUtils;
import com.prironex.steamywindowseffects.utils.PhotoStorage;

class SaveSketchTask extends AsyncTask<Void, Void, Void> {

		final SteamyWindowActivity activity;

		final ProgressDialog dialog;

		SaveSketchTask(SteamyWindowActivity activity,ProgressDialog dialog) {

		this.activity = activity;

		this.dialog = dialog;

		}

		@Override
		protected Void doInBackground(Void... params) {

		return saveSketch(params);

		}

		@Override
		protected void onPostExecute(Void result) {

		finishSave(result);

		}

		@Override
		protected void onPreExecute() {

		PhotoStorage.prepare();
			activity.sketchView.setSaving(true);

		dialog.show();

		super.onPreExecute();

		}

		/**

		* Saves the sketch to storage and to the media store.

		*/

		protected Void saveSketch(Void... params) {

		if (activity.sketchView.getSketchPhoto() != null) {

		// The file name is the current time in milliseconds, and each getSketchPhoto call here
		// draws the view into a new bitmap.
		PhotoStorage.save(activity.sketchView.getSketchPhoto(),

		activity.sketchView.getSketchPhoto().getWidth(),

		activity.sketchView.getSketchPhoto().getHeight(),""+System.currentTimeMillis());
			
		
		
		// insertImage returns the new image's content URI as a string, or null when the insert
		// fails, which finishSave checks before using it.
		activity.savedPath = MediaStore.Images.Media
		.insertImage(activity.getContentResolver(),
						activity.sketchView.getSketchPhoto(),activity.getString(R.string.app_name), null);

		}

		return null;

		}

		protected void finishSave(Void result) {

		if (dialog != null && dialog.isShowing()) {
			activity.sketchView.setSaving(false);

		dialog.dismiss();
			if (activity.savedPath != null&&activity.savedPath.length()>0) {

			Uri imageUri = Uri.parse(activity.savedPath);

			activity.savedPath=BitmapUtils.getRealPath(activity, imageUri);
			

			Intent intent = new Intent(activity,

			ScreenSharePhoto.class);

			intent.putExtra("savedpath", activity.savedPath);
			
			intent.setData(imageUri);

			activity.startActivity(intent);

				}

			activity.showAd();

		}

		super.onPostExecute(result);

		}

		}
