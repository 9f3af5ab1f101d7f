/*
 * Volley request that delivers the raw response body as a string. parseNetworkResponse decodes the
 * bytes on Volley's worker thread and attaches cache data from the headers. deliverResponse then
 * hands that string to the listener passed in, while errors go to the error listener given to the
 * superclass.
 */
package app.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/** Fetches the video list as a string. */
public class TokenRequest extends Request<String> {
    private final Response.Listener<String> listener;

    public TokenRequest(Context context, int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            // parseCharset takes the charset from the Content-Type header, or Volley's default
            // charset when the header names none.
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // A charset name the JVM doesn't support falls back to the platform default, so the
            // request still succeeds.
            body = new String(response.data);
        }
        // parseCacheHeaders builds the cache entry Volley keeps for this URL from headers such as
        // Cache-Control, Expires and ETag.
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
