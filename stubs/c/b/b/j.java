package c.b.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for Volley's network dispatcher under its short name: a thin adapter onto the served
 * com.android.volley.NetworkDispatcher.
 */
public class j extends NetworkDispatcher {
    /** Set before an interrupt, makes the dispatcher quit. */
    public volatile boolean f;
    private boolean quitting;

    public j(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (f && !quitting) {
            quitting = true;
            quit();
        } else {
            super.interrupt();
        }
    }
}
