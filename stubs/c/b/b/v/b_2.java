package c.b.b.v;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;

/** Stand-in for Volley's basic network under its short name: the served BasicNetwork. */
public class b_2 extends BasicNetwork {
    public b_2(HttpStack httpStack) {
        super(httpStack);
    }
}
