package c.b.b.v;

import com.android.volley.toolbox.HurlStack;

/** Stand-in for Volley's HttpURLConnection stack under its short name: the served HurlStack. */
public class f extends HurlStack {
}
