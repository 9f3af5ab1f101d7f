package c.b.b;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Stand-in for Volley's request under its short name: a thin adapter onto the served
 * com.android.volley.Request.
 */
public abstract class n<T> extends Request<T> {
    /** The queue the request is added to. */
    public o i;
    /** The sequence number. */
    public int h;
    /** Whether the request goes through the cache. */
    public boolean j = true;

    public n(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** Adds a marker, handing the queue, sequence number and cache choice set above on to Volley. */
    public void a(String tag) {
        setRequestQueue(i);
        setSequence(h);
        setShouldCache(j);
        addMarker(tag);
    }
}
