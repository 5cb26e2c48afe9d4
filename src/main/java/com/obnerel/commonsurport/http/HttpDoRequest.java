/*
 * Performs a blocking HTTP GET with URL-encoded query parameters and returns the whole response
 * body as one string, or null on failure. One shared instance serves every caller.
 */
package com.obnerel.commonsurport.http;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

public class HttpDoRequest {
    private static final HttpDoRequest INSTANCE = new HttpDoRequest();

    public static HttpDoRequest getInstance(Context context) {
        return INSTANCE;
    }

    /** GETs url with params as its query string; the body, or null when the request fails. */
    public String doGetRequest(String url, Map<String, String> params) {
        try {
            StringBuilder query = new StringBuilder();
            // The first pair gets '?' and later pairs get '&', so url must carry no query of its
            // own. For example, {uid=u 1} gives ?uid=u+1, a null value gives uid=, and the pairs
            // follow the map's iteration order.
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(null == param.getValue() ? "" : URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Statuses such as 201 or 404 give null just as an IOException does, so callers cannot
            // tell the two apart.
            if (HttpURLConnection.HTTP_OK != conn.getResponseCode()) {
                return null;
            }
            // The \A delimiter makes the whole stream one token. An empty body has no token, which
            // gives "".
            Scanner scanner = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
            String body = scanner.hasNext() ? scanner.next() : "";
            scanner.close();
            return body;
        } catch (IOException e) {
            return null;
        }
    }
}
