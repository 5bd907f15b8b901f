/*
 * Shows every file in the photo directory as a thumbnail grid and opens a tapped one in the
 * single-photo viewer. The path list is rebuilt in onCreate and again in each onResume, and the
 * adapter reads the field on every call, so files added while the screen was hidden appear on
 * return. Thumbnails load through the shared image loader singleton, which must already be
 * initialized.
 */
package com.prironex.steamywindowseffects.imagelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prironex.gallery.AdHelper;
import com.prironex.steamywindowseffects.R;
import com.prironex.steamywindowseffects.utils.PhotoStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoGridScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photo_grid_screen);
		
		AdHelper.loadInterstitial(this);

		gridView = (GridView) findViewById(R.id.gridview_image);
		inflater = getLayoutInflater();
		imageLoader = ImageLoader.getInstance();
		photoPaths = loadPhotoPaths();

		adapter = new PhotoGridAdapter();
		gridView.setAdapter(adapter);

	}
	
	@Override
	protected void onResume() {
		photoPaths = loadPhotoPaths();

		// The field now points at a new list, and without this notify the grid keeps its old item
		// count and views.
		adapter.notifyDataSetChanged();
		
		super.onResume();
	}

	private LayoutInflater inflater;
	private GridView gridView;
	private ImageLoader imageLoader;
	private PhotoGridAdapter adapter;
	private List<String> photoPaths;

	/**
	 * Returns an empty list when the directory is null, is not a directory, or cannot be listed;
	 * otherwise it holds every entry, subfolders included, in the unsorted order listFiles gives.
	 */
	private List<String> loadPhotoPaths() {
		List<String> photoPaths = new ArrayList<String>();
		File cacheDir = PhotoStorage.getPhotoDirectory();
		if (cacheDir != null && cacheDir.isDirectory()) {
			File[] files = cacheDir.listFiles();
			if (files!= null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					photoPaths.add(files[i].getPath());
				}
			}
		}
		return photoPaths;
	}

	class PhotoGridAdapter extends BaseAdapter {
		final PhotoGridScreen gridScreen = PhotoGridScreen.this;

		private PhotoGridAdapter() {
		}

		@Override
		public int getCount() {
			return photoPaths.size();
		}

		@Override
		public Object getItem(int position) {
			return photoPaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every position reports id 0, so ids cannot tell items apart.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				// A view is inflated only when no recycled one is offered; a recycled view gets
				// its image and click listener replaced below for the new position.
				view = inflater.inflate(R.layout.grid_item_photo_viewer, null);
			}

			ImageView imageView = (ImageView) view
					.findViewById(R.id.imageview_grid_item);
			imageLoader.displayImage("file://" + photoPaths.get(position),
					imageView);
			imageView.setClickable(true);
			imageView.setOnClickListener(new ImageClickListener(PhotoGridAdapter.this,position));
			return view;
		}

	}
	
	final void openPhotoViewer(int position){
		Intent intent = new Intent(this,SinglePhotoViewerScreen.class);
		intent.putExtra("image_path", photoPaths.get(position));
		startActivity(intent);
	}
}
