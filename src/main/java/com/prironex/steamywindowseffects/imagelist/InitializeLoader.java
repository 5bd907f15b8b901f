package com.prironex.steamywindowseffects.imagelist;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import com.a.a.b.a.d;
import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.a.a.c.f;
import com.prironex.steamywindowseffects.R;

import java.io.File;

/**
 * Sets up the shared image loader once per process, before any activity asks for it.
 */
public class InitializeLoader extends Application {

	@Override
	public void onCreate(){
		// Any failure here is swallowed, so the app still starts but images may not load.
		try{
			final File cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/.temp_tmp");
				cacheDir.mkdirs();
				f.b(
						getBaseContext(),
						cacheDir.getAbsolutePath());
			
	
			c_2 config = new c_2.a()
					.b(true).a(d.EXACTLY).a(R.drawable.loader)
					.a(true).c(true)
					.a(Bitmap.Config.RGB_565)
					.a();
			
				e_2 display = new e_2.a(getBaseContext())
					.a(config)
					.a(new com.a.a.a.b.a.c()).a();
				d_2.a().a(display);
		}catch(Exception ex){
			// image loader setup failures are ignored
		}
				// super.onCreate runs even when setup throws.
				super.onCreate();
	}
}
