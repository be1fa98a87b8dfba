package com.dranomex.dranomex.data;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts the first JSONObject given to execute as a JSON body to the URL, off the main thread, and
 * hands the reply text to PostResponse.onResponse on the main thread. An HTTP error status is
 * handed on as "false : <code>", e.g. "false : 500"; when no reply came back at all (no
 * connection, timeout, bad URL) the callback gets an empty text.
 */
public class SendPostRequest extends AsyncTask<JSONObject, Void, String> {

    private String url;
    private PostResponse delegate;

    public interface PostResponse {
        void onResponse(String response);
    }

    public SendPostRequest(String url, PostResponse delegate) {
        this.url = AstrologyApiClient.apiUrl(url);
        this.delegate = delegate;
    }

    @Override
    protected String doInBackground(JSONObject... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoInput(true);
            connection.setDoOutput(true);

            OutputStream os = connection.getOutputStream();
            os.write(params[0].toString().getBytes(StandardCharsets.UTF_8));
            os.flush();
            os.close();

            int responseCode = connection.getResponseCode();
            if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                return "false : " + responseCode;
            }

            InputStream in = connection.getInputStream();
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, read);
            }
            reader.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        delegate.onResponse(result);
    }
}
