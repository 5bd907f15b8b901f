/*
 * Configures the process-wide Universal Image Loader singleton once at application start, so later
 * screens that call ImageLoader.getInstance() get the caching and display defaults set here. It
 * creates a hidden folder on external storage, builds default display options and a weak-reference
 * memory cache, and swallows any setup exception before the framework's onCreate runs.
 */
package com.prironex.steamywindowseffects.imagelist;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.prironex.steamywindowseffects.R;

import java.io.File;

public class InitializeLoader extends Application {

	@Override
	public void onCreate(){
		try{
			final File cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/.temp_tmp");
				cacheDir.mkdirs();
				StorageUtils.getOwnCacheDirectory(
						getBaseContext(),
						cacheDir.getAbsolutePath());
			
	
			// RGB_565 uses two bytes per pixel instead of four, so a 1000x1000 bitmap takes about
			// 2 MB rather than 4 MB, at the cost of any transparency.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).showImageOnLoading(R.drawable.loader)
					.cacheOnDisk(true).considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
			
				ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getBaseContext())
					.defaultDisplayImageOptions(options)
					.memoryCache(new WeakMemoryCache()).build();
				ImageLoader.getInstance().init(config);
		}catch(Exception ex){
			// image loader setup failures are ignored
		}
				super.onCreate();
	}
}
