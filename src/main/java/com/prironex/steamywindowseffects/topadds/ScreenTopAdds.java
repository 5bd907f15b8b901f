/*
 * Downloads a list of promoted apps and shows them as cards in a grid. onCreate starts
 * LoadAdsTask, which shows a non-cancelable progress dialog, fetches and parses the JSON on a
 * background thread into adList, then on the UI thread binds adList to the grid through
 * AdCardAdapter and dismisses the dialog. Leaving the screen takes two back presses.
 */
package com.prironex.steamywindowseffects.topadds;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import com.prironex.steamywindowseffects.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScreenTopAdds extends Activity {
    private ArrayList<AppAd> adList = new ArrayList<AppAd>();
    private JSONObject currentAd;
    private JSONArray ads;
    private GridView gridView;
    private AdCardAdapter adapter;
    private ProgressDialog progressDialog;
    private int backPressCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.screen_top_apps);
        // Loading Our Top Apps From Server
        new LoadAdsTask().execute();
    }


    public void onClose(View view){
        finish();
    }

    private class LoadAdsTask extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ScreenTopAdds.this);
            progressDialog.setMessage("Try Our Top Free Apps...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The topapps.url system property overrides the address; without it the built-in
            // default is used.
            currentAd = JsonFetcher.fetchJson(System.getProperty("topapps.url", "https://topapps.example/admin/topapps/topapps.txt"));
            try {
                // A null result from fetchJson, a missing my_adds key or a bad entry throws here;
                // the catch finishes the activity, entries parsed before the failure stay in
                // adList, and onPostExecute still runs.
                ads = currentAd.getJSONArray("my_adds");
                for(int i =0; i< ads.length(); i++){
                    AppAd ad = new AppAd();
                    currentAd = ads.getJSONObject(i);
                    ad.setIconUrl(currentAd.getString(AppAd.KEY_ICON));
                    ad.setName(currentAd.getString(AppAd.KEY_NAME));
                    ad.setLink(currentAd.getString(AppAd.KEY_LINK));

                    adList.add(ad);
                }
            }catch (Exception e){
                finish();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            gridView = (GridView)findViewById(R.id.top_adds_grid);
            adapter = new AdCardAdapter(ScreenTopAdds.this,adList);
            gridView.setAdapter(adapter);

            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        backPressCount++;
        // Only the second press reaches the default handling; the first just counts, and the count
        // is never reset.
        if(backPressCount == 2) {
            super.onBackPressed();
        }
    }
}
