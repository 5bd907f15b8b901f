/*
 * Turns a list of AppAd entries into grid cards: each getView call inflates a fresh adds_item
 * layout, loads the icon URL through the shared ImageLoader, sets the name, and attaches install
 * and card click listeners that carry the position. Fields are package-visible so those listeners
 * can read context and ads directly.
 */
package com.prironex.steamywindowseffects.topadds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prironex.steamywindowseffects.R;

import java.util.ArrayList;

public class AdCardAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<AppAd> ads;
    ImageLoader imageLoader;

    public AdCardAdapter(Context context, ArrayList<AppAd> ads){
        this.context = context;
        this.ads = ads;
        // ImageLoader.getInstance() returns the shared loader, which must already be configured
        // before displayImage runs.
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // The count follows the list passed in, which is held by reference, so its size is read
        // fresh on each call.
        return ads.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new view and fetches the inflater from
        // the context again.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adds_item,parent,false);

        TextView appName = (TextView)view.findViewById(R.id.name);
        ImageView appIcon = (ImageView)view.findViewById(R.id.icon);
        Button installButton = (Button)view.findViewById(R.id.install);

        imageLoader.displayImage(ads.get(position).getIconUrl(), appIcon);

        appName.setText(ads.get(position).getName());

        installButton.setOnClickListener(new InstallClickListener(this,position));
        view.setOnClickListener(new CardClickListener(this,position));
        return view;
    }


}
