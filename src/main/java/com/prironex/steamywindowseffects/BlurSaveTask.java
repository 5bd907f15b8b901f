/*
 * Hands the blur view's result to the steamy window screen through the shared bitmap field.
 * onPreExecute puts the view into saving mode and shows the caller's dialog, saveBlur runs on a
 * worker thread, and finishSave leaves saving mode, starts the next screen and finishes this one.
 */
package com.prironex.steamywindowseffects;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.prironex.steamywindowseffects.utils.BitmapUtils;

class BlurSaveTask extends AsyncTask<Void, Void, Void> {

final BlurActivity activity;

final ProgressDialog dialog;

BlurSaveTask(BlurActivity activity,ProgressDialog dialog){

this.activity=activity;

this.dialog=dialog;

}

@Override
protected Void doInBackground(Void... params) {

return saveBlur(params);

}

@Override
protected void onPostExecute(Void result) {

finishSave(result);

}

@Override
protected void onPreExecute() {
	
activity.blurView.setSaving(true);
dialog.show();
super.onPreExecute();

}

/**

* Stores the blurred photo for the next screen.

*/

protected Void saveBlur(Void... params) {
	
if (activity.blurView.getBluredPhoto() != null) {

BitmapUtils.sharedBitmap=activity.blurView.getBluredPhoto();

}

return null;

}

protected void finishSave(Void result) {

// Saving mode is cleared and the screen changes only while the dialog is still showing.
if (dialog != null && dialog.isShowing()) {

dialog.dismiss();

activity.blurView.setSaving(false);
activity.startActivity(new Intent(activity,SteamyWindowActivity.class));
activity.finish();

}

super.onPostExecute(result);

}

}
