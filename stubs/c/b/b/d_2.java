package c.b.b;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for Volley's cache dispatcher under its short name: a thin adapter onto the served
 * com.android.volley.CacheDispatcher.
 */
public class d_2 extends CacheDispatcher {
    /** Set before an interrupt, makes the dispatcher quit. */
    public volatile boolean f;
    private boolean quitting;

    public d_2(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue,
            Cache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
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
