package com.prironex.steamywindowseffects.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's own folder of saved photos on external storage.
 */
public class PhotoStorage {

	public static File getPhotoDirectory() {
		return new File(Environment.getExternalStorageDirectory(), "SteamyWindow");
	}

	public static void prepare() {
		getPhotoDirectory().mkdirs();
	}

	/**
	 * Writes the bitmap, at width x height, as name.jpg in the photo folder.
	 */
	public static void save(Bitmap bitmap, int width, int height, String name) {
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(getPhotoDirectory(), name + ".jpg"));
			scaled.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
