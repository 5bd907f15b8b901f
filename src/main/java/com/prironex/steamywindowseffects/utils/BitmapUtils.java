package com.prironex.steamywindowseffects.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.prironex.steamywindowseffects.R;

/**
 * The photo that the editing screens hand on, and the bitmap work that they share.
 */
public class BitmapUtils {

	/**
	 * The photo handed from screen to screen: crop, then the blur editor, then the steamy editor.
	 */
	public static Bitmap sharedBitmap;

	/**
	 * The steam textures that the steamy screen offers as thumbnails; it starts with index 0.
	 */
	public static final int[] photoResources = { R.drawable.steam_1, R.drawable.steam_2, R.drawable.steam_3 };

	/**
	 * A blurred copy of the same size: a box blur of the given radius, run along the rows and then
	 * along the columns. A radius of 0 gives a plain copy.
	 */
	public static Bitmap blur(Bitmap bitmap, int radius) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		if (radius > 0) {
			boxBlur(pixels, width, height, 1, width, radius);
			boxBlur(pixels, height, width, width, 1, radius);
		}
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		return result;
	}

	/**
	 * Replaces each pixel of every line by the mean of the pixels within radius along that line,
	 * the edge pixels standing in beyond the ends. A line holds length pixels, step apart, and
	 * each line starts next after the one before.
	 */
	private static void boxBlur(int[] pixels, int length, int lines, int step, int next, int radius) {
		int[] line = new int[length];
		int size = 2 * radius + 1;
		for (int l = 0; l < lines; l++) {
			int start = l * next;
			for (int i = 0; i < length; i++) {
				line[i] = pixels[start + i * step];
			}
			int[] sums = new int[4];
			for (int i = -radius; i <= radius; i++) {
				add(sums, line[Math.max(0, Math.min(length - 1, i))], 1);
			}
			for (int i = 0; i < length; i++) {
				pixels[start + i * step] = (sums[0] / size) << 24 | (sums[1] / size) << 16
						| (sums[2] / size) << 8 | sums[3] / size;
				add(sums, line[Math.max(0, i - radius)], -1);
				add(sums, line[Math.min(length - 1, i + radius + 1)], 1);
			}
		}
	}

	private static void add(int[] sums, int color, int sign) {
		sums[0] += sign * (color >>> 24);
		sums[1] += sign * (color >> 16 & 0xff);
		sums[2] += sign * (color >> 8 & 0xff);
		sums[3] += sign * (color & 0xff);
	}

	/**
	 * The bitmap scaled to fit inside width x height, keeping its aspect ratio.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
	}

	/**
	 * A rendered view cropped to the bounds of its non-transparent pixels; a bitmap with none comes
	 * back as it is.
	 */
	public static Bitmap cropTransparent(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		int left = width, top = height, right = -1, bottom = -1;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (pixels[y * width + x] >>> 24 != 0) {
					left = Math.min(left, x);
					top = Math.min(top, y);
					right = Math.max(right, x);
					bottom = Math.max(bottom, y);
				}
			}
		}
		if (right < 0) {
			return bitmap;
		}
		return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
	}

	public static void recycle(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/**
	 * The image at path, or null when it does not decode.
	 */
	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * For a content URI the media store's file path, otherwise the URI's own path.
	 */
	public static String getRealPath(Context context, Uri uri) {
		if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}
}
