/*
 * Sends an HTTP POST to a URL and parses the response body as one JSON object, returning null
 * instead of throwing on any failure. If the request fails, the stream stays null, so reading it
 * throws, the body becomes an empty string, parsing that throws, and the caller gets null.
 */
package com.prironex.steamywindowseffects.topadds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFetcher{
    public static JSONObject fetchJson (String link){
        String json = null;
        InputStream inputStream = null;
        try {
            HttpClient client = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(link);
            HttpResponse response = client.execute(httpPost);
            HttpEntity entity = response.getEntity();
            inputStream = entity.getContent();
        } catch (Exception e) {

        }

        try {
            // Read as UTF-8, JSON's encoding, with an 8-char buffer.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so a newline is added back after each line; the
                // trailing one does not affect JSON parsing.
                builder.append(line + "\n");
            }
            json = builder.toString();

        } catch (Exception e) {
            json = "";
        } finally {
            try {
                // This close also runs when the stream is null; the exception that follows is
                // swallowed.
                inputStream.close();
            } catch (Exception e) {

            }
        }

        JSONObject jObj = null;

        try {
            jObj = new JSONObject(json);
        } catch (JSONException e) {

        }

        return jObj;
    }
}
