/*
 * Posts a form to a URL and parses the reply as a JSON object. Each of three stages returns null
 * on failure: sending the request, reading the whole body and parsing it. fetchJsonById posts the
 * given id as "pid", while fetchJson posts the static GetDetail.pid; both also send "pname" as
 * "0". The body is decoded as ISO-8859-1, so each byte of multi-byte UTF-8 text becomes its own
 * character. The callers shown run these methods in AsyncTask.doInBackground because the network
 * calls block.
 */
package unnamed;

import android.util.Log;

import engg.hub.structural.analysis.book.GetDetail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * response, json and stream are static; a failed request, read or parse returns null. Calls running
 * at the same time share these fields.
 */
public abstract class JsonFetcher {

    //Object Declarations
    public static String response = "";
    public static JSONObject json;
    public static InputStream stream;

    /**
     * Example: fetchJsonById(3, url) posts the form-encoded body pname=0&pid=3 to url.
     */
    public static JSONObject fetchJsonById(int id, String url) {
        Log.e("DDD", "json 1");

        try {
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);

            List nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("pname", String.valueOf(0)));
            nameValuePairs.add(new BasicNameValuePair("pid", id + ""));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            Log.e("DDD", "json 3");
            // Any HTTP status is accepted. An error page's body goes on to the parse step, where
            // text that is not JSON yields null.
            HttpResponse httpResponse = defaultHttpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            stream = httpEntity.getContent();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        try {
            Log.e("DDD", "json 8");
            // readLine drops line breaks, so lines are joined without them. JSON allows breaks
            // only between tokens, where dropping them does not change the parsed result.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    stream, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            Log.e("DDD", "json 9");
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            stream.close();
            response = sb.toString();
        } catch (Exception e) {
            // Any exception from decoding or reading, not only IOException, ends the call with
            // null.
            return null;
        }

        try {
            // The body must be a JSON object; a top-level array or an empty body throws
            // JSONException and yields null.
            json = new JSONObject(response);
        } catch (JSONException e) {
            return null;
        }

        return json;
    }

    /**
     * Goes through the same three stages as fetchJsonById, but takes the id from GetDetail.pid,
     * which CategoryClickListener sets to the tapped row plus one. A parse failure is also logged.
     */
    public static JSONObject fetchJson(String url) {
        // Making HTTP request

        try {
            Log.e("DDD", "json 1");
            DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);

            Log.e("DDD", "json 2");
            List nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("pname", String.valueOf(0)));
            Log.e("DDD", "json 3");
            // GetDetail.pid is a String, so if it is still null the text "null" is posted.
            nameValuePairs.add(new BasicNameValuePair("pid", GetDetail.pid + ""));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            Log.e("DDD", "json 4");
            HttpResponse httpResponse = defaultHttpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            stream = httpEntity.getContent();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        try {
            Log.e("DDD", "json 9");
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    stream, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            stream.close();

            Log.e("DDD", "json 10");
            response = sb.toString();
        } catch (Exception e) {
            return null;
        }

        // Parse All Category Response
        try {

            json = new JSONObject(response);

        } catch (JSONException e) {

            // Log the error
            Log.e("DDD 13", "Error parsing data " + e.toString());
            return null;
        }

        return json;
    }
}
