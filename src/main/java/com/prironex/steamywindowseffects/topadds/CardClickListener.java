/*
 * When a card is clicked, opens the ad's link with an ACTION_VIEW intent for whatever app handles
 * that URI. Any exception, such as no activity able to handle the intent, is caught and shown as a
 * long toast instead of crashing.
 */
package com.prironex.steamywindowseffects.topadds;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class CardClickListener implements View.OnClickListener {
    final AdCardAdapter adapter;
    final int position;
    CardClickListener(AdCardAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        try {
            adapter.context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                    Uri.parse(adapter.ads.get(position).getLink())));
        }catch (Exception e){
            Toast.makeText(adapter.context,
                    "Unable to Connect Try Again...",
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

}
