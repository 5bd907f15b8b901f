/*
 * Lets the user pick images from the device's external image store. loadImages reads every image
 * row into Image objects, newest first, skips files missing on disk, groups them into Folder
 * objects by bucket name and sorts the folders. The folder grid shows one cell per folder, and the
 * image grid shows whichever list showImages last put into currentImages. Selected images live as
 * tagged child views of selectedLayout, and clickDone turns their tags into a "pathlist" result.
 * loadImages must run before any adapter is built, because both adapters and the listeners they
 * create read folders, currentImages and selectedFolderIndex.
 */
package com.prironex.gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickerScreen extends Activity {



    /**
     * loadImages reads these columns by position (0 id, 1 name, 2 file path, 3 bucket name), so
     * reordering this array changes which value lands in which Image field.
     */
    private final String[] projection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    /**
     * The list the image grid is currently bound to. showImages replaces it, and ImageAdapter
     * reads it on every call.
     */
    ArrayList<Image> currentImages;
    private GridView folderGrid;
    private GridView imageGrid;
    private List<Folder> folders;
    private ArrayList<Image> allImages;
    private FolderAdapter folderAdapter;
    /**
     * Index into the sorted folders list whose cell FolderAdapter draws with the border. It starts
     * at 0 to match the first folder that onCreate shows.
     */
    int selectedFolderIndex = 0;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;
    TextView statusText;
    HorizontalScrollView selectedScroll;
    LinearLayout selectedLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectionLimits.multipleMode = getIntent().getBooleanExtra("isMultipleMode", false);
        // A window feature must be requested before setContentView adds content, so these two
        // lines cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceIds.LayoutIds.editor_gallery_gallery_folder_view);
        AdHelper.loadInterstitial(this);

        folderGrid = (GridView) findViewById(ResourceIds.ViewIds.gridview_folders);
        imageGrid = (GridView) findViewById(ResourceIds.ViewIds.gridview_images);
        statusText = (TextView) findViewById(ResourceIds.ViewIds.textview_status);
        selectedScroll = (HorizontalScrollView) findViewById(ResourceIds.ViewIds.horizontal_view);
        inflater = getLayoutInflater();
        imageLoader = ImageLoader.getInstance();

        // This must come before the FolderAdapter is built and before folders.size() is checked,
        // because folders is only assigned inside loadImages.
        loadImages();

        folderAdapter = new FolderAdapter();
        folderGrid.setAdapter(folderAdapter);

        // With no folders, the image grid never gets an adapter and stays empty.
        if(folders.size()>0){
            showImages(folders.get(0).getImages());
        }
        selectedLayout = (LinearLayout)findViewById(ResourceIds.ViewIds.gallery_layout_selected_images);
        // The selection strip and its counter are shown only in SelectionLimits.multipleMode.
        // The counter starts at "0 Selected" because selectedLayout has no children yet.
        if(SelectionLimits.multipleMode){

            findViewById(ResourceIds.ViewIds.view_selected_images).setVisibility(View.VISIBLE);
            statusText.setText("0 Selected");
        }else{
            findViewById(ResourceIds.ViewIds.view_selected_images).setVisibility(View.GONE);

        }

    }

    /**
     * A new adapter is attached instead of notifying the old one. currentImages is swapped before
     * setAdapter so the grid's first getCount already sees the new list.
     */
    private void showImages(ArrayList<Image> images){
        ImageAdapter imageAdapter = new ImageAdapter();
        currentImages = images;
        imageGrid.setAdapter(imageAdapter);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onBack(View v){
        onBackPressed();
    }

    @Override
    protected void onResume() {
        // Rebinds the folder cells so their borders follow the current selectedFolderIndex.
        folderAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Builds one strip item for an image path. The bitmap is decoded at reduced size for the width
     * and height dimensions, and the path is stored as the view tag, which is what clickDone reads
     * back.
     */
    View createSelectedView(String url){
        int px_width = (int) (getResources().getDimension(ResourceIds.DimenIds.width));
        int px_height = (int) (getResources().getDimension(ResourceIds.DimenIds.height));
        int item_padding = (int) (getResources().getDimension(ResourceIds.DimenIds.selected_image_item_padding));

        Bitmap bitmap = decodeSampledBitmap(url, px_width, px_height);

        // With a null parent, the item layout's root layout parameters are not applied; the caller
        // supplies placement when it adds the view.
        View v = inflater.inflate(ResourceIds.LayoutIds.editor_gallery_view_selected_items, null);
        ImageView imageView = (ImageView)v.findViewById(ResourceIds.ViewIds.imageview_image);
        v.setTag(url);
        imageView.setImageBitmap(bitmap);
        v.setOnClickListener(new SelectedItemListener(this));
        return v;
    }
    class ImageAdapter extends BaseAdapter {
        final PickerScreen screen = PickerScreen.this;

        private ImageAdapter() {}

        @Override
        public int getCount() {
            return currentImages.size();
        }

        @Override
        public Object getItem(int position) {
            return currentImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so nothing can tell rows apart by item id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid offers one and inflates only when there is
            // none.
            if (convertView == null) {
                convertView = inflater.inflate(ResourceIds.LayoutIds.editor_gallery_grid_item_folder_images, null);
            }
            ImageView imageView = (ImageView) convertView.findViewById(ResourceIds.ViewIds.imageview_image_item);
            imageLoader.displayImage("file://" + currentImages.get(position).getPath(), imageView);

            imageView.setClickable(true);
            // A fresh listener is set on every bind, so a recycled cell never keeps the position
            // of the row it showed before.
            imageView.setOnClickListener(new ImageClickListener(this,position));
            return convertView;
        }
    }


    public void clickDone(View v){
        // The strip's child order becomes the order of the returned paths.
        String paths[] = new String[selectedLayout.getChildCount()];
        for(int i=0;i<selectedLayout.getChildCount();i++){
            paths[i] = (String) selectedLayout.getChildAt(i).getTag();
        }
        // The selection is accepted only when it is non-empty and within minCount..maxCount. For
        // example, with min 2 and max 5, one child shows the toast and three children finish the
        // screen.
        if(paths.length>0 && paths.length>=SelectionLimits.minCount && paths.length<=SelectionLimits.maxCount){

            // The result is a String[] of file paths under the "pathlist" key.
            setResult(Activity.RESULT_OK,new Intent().putExtra("pathlist",paths));
            finish();
        }else{
            Toast.makeText(PickerScreen.this,"Please select atleast "+SelectionLimits.minCount+ " images.",Toast.LENGTH_SHORT).show();
        }

    }



    class FolderAdapter extends BaseAdapter {
        final PickerScreen screen = PickerScreen.this;

        private FolderAdapter() {}

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Object getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(ResourceIds.LayoutIds.editor_gallery_grid_item_folder, null);
            }
            ImageView imageView = (ImageView) convertView.findViewById(ResourceIds.ViewIds.imageview_folder_item);
            ImageView borderView = (ImageView) convertView.findViewById(ResourceIds.ViewIds.imageview_border);
            // Both branches are needed because a recycled cell would otherwise keep the border
            // from a previous position.
            if(position==selectedFolderIndex)
                borderView.setBackgroundResource(ResourceIds.DrawableIds.editor_gallery_border);
            else
                borderView.setBackgroundColor(Color.TRANSPARENT);

            // The get(0) below cannot fail, because loadImages creates a Folder only just before
            // adding an image to it.
            TextView nameView = (TextView) convertView.findViewById(ResourceIds.ViewIds.textview_folder_name);
            // The first image of the folder serves as its thumbnail
            imageLoader.displayImage("file://" + folders.get(position).getImages().get(0).getPath(), imageView);
            nameView.setText(folders.get(position).getName());

            imageView.setClickable(true);
            // The listener receives the adapter and the position; which folder it acts on depends
            // only on that position.
            imageView.setOnClickListener(new FolderClickListener(this,position));
            return convertView;
        }


    }

    private void loadImages() {
        // A null selection returns every row. Rows come sorted by DATE_ADDED ascending, which is
        // why the loop below starts from the last row.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED);
        if (cursor != null) {
            ArrayList<Image> temp = new ArrayList<>(cursor.getCount());
            folders = new ArrayList<>();
            // Walk backwards so the newest images come first
            if (cursor.moveToLast()) {
                do {
                    // Thread.interrupted also clears the flag. On return, folders may be partly
                    // filled and allImages keeps its old contents.
                    if (Thread.interrupted()) {
                        return;
                    }
                    // The column index is looked up again for each row through projection,
                    // matching the positions fixed in that array.
                    long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                    String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                    String folder = cursor.getString(cursor.getColumnIndex(projection[3]));

                    // Rows whose file no longer exists are dropped, so they never get an Image or
                    // create a Folder.
                    if(new File(path).exists()) {

                        Image image = new Image(id, name, path, false);
                        temp.add(image);
                        // Folders are matched by bucket display name, so two buckets with the same
                        // name merge into one Folder. Each lookup scans the whole list.
                        Folder f = findFolder(folder);

                        if (f == null) {
                            f = new Folder(folder);
                            folders.add(f);
                        }
                        f.getImages().add(image);
                    }
                } while (cursor.moveToPrevious());
            }
            cursor.close();

            // allImages is filled from temp only after the whole cursor has been read, so it ends
            // up newest first.
            if (allImages == null) {
                allImages = new ArrayList<>();
            }
            allImages.clear();
            allImages.addAll(temp);
            // After sorting, index 0 is the folder that onCreate shows first.
            Collections.sort(folders, new FolderSortComparator(this));
        }
    }

    /**
     * Returns the first folder whose name equals folderName, or null when none does.
     */
    public Folder findFolder(String folderName) {
        for (Folder f : folders) {
            if (f.getName().equals(folderName)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Switches the image grid to another folder. selectedFolderIndex is not changed here.
     */
    void selectFolder(int folderIndex) {
        showImages(folders.get(folderIndex).getImages());
    }


    /**
     * Decodes in two passes: the first fills only outWidth and outHeight, and the second decodes
     * pixels using the sample size computed from them.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The ratio comes from the shorter side. For an 800x600 image with a 200x200 request: width is
     * greater, so round(600/200) gives 3. An image no larger than the request keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        // Images larger than 1000px on a side are sampled by at least 2
        if(height>1000 || width>1000){
            // A larger computed ratio stays: for 4000x3000 with a 200x200 request, round(3000/200)=15.
            inSampleSize=Math.max(inSampleSize, 2);
        }
        return inSampleSize;
    }
}
