/*
 * Blurs a bitmap on a worker thread behind a non-cancelable progress dialog, which onPreExecute
 * creates on the UI thread and showResult dismisses once onPostExecute runs.
 */
package com.prironex.steamywindowseffects;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.prironex.steamywindowseffects.utils.BitmapUtils;

/**
 * Blurs a bitmap off the UI thread with the current blurRadius and installs the result as
 * blurView's second bitmap.
 */
class BlurGenerateTask extends AsyncTask<Bitmap,Void,Bitmap>{
ProgressDialog dialog;
final BlurActivity activity;

BlurGenerateTask(BlurActivity activity){

this.activity=activity;

}

@Override
protected Bitmap doInBackground(Bitmap... params) {

return generateBlur(params);

}

@Override
protected void onPostExecute(Bitmap result) {

showResult(result);

}

@Override
protected void onPreExecute() {

dialog = new ProgressDialog(activity);

dialog.setMessage("Generating Blur Image...");

dialog.setCancelable(false);

dialog.show();

}

/**

* Generate the blur.

*/

protected Bitmap generateBlur(Bitmap... params) {

// Stays null if the blur throws, and showResult then leaves the view untouched.
Bitmap blurredBitmap = null;

try {
		// Only the first argument is used, and blurRadius is read here on the worker thread, not
		// when the task was started.
		blurredBitmap = BitmapUtils.blur(params[0],activity.blurRadius);

} catch (Exception e) {

e.printStackTrace();

}

return blurredBitmap;

}

protected void showResult(Bitmap result) {

if (dialog != null && dialog.isShowing()) {

dialog.dismiss();

}
	

if (result != null) {

activity.blurView.setBitmap2(result);

activity.blurView.invalidate();

}

}
}
