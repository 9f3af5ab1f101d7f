package c.b.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Volley's request queue under its short name: a thin adapter onto the served
 * com.android.volley.RequestQueue, whose own parts its public fields are.
 */
public class o extends RequestQueue {
    /** The sequence counter. */
    public final AtomicInteger a;
    /** The requests under way; Volley drops a request from it when the request finishes. */
    public final Set<Request<?>> b;
    /** The cache queue. */
    public final PriorityBlockingQueue<Request<?>> c;
    /** The network queue. */
    public final PriorityBlockingQueue<Request<?>> d;
    /** The cache. */
    public final Cache e;
    /** The network. */
    public final Network f;
    /** The delivery of responses onto the main thread. */
    public final ResponseDelivery g;
    /** The network dispatchers, as many as Volley's default pool. */
    public final j[] h = new j[4];
    /** The cache dispatcher. */
    public d_2 i;

    @SuppressWarnings("unchecked")
    public o(Cache cache, Network network) {
        super(cache, network);
        a = (AtomicInteger) part("mSequenceGenerator");
        b = (Set<Request<?>>) part("mCurrentRequests");
        c = (PriorityBlockingQueue<Request<?>>) part("mCacheQueue");
        d = (PriorityBlockingQueue<Request<?>>) part("mNetworkQueue");
        e = cache;
        f = network;
        g = (ResponseDelivery) part("mDelivery");
    }

    private Object part(String name) {
        try {
            Field field = RequestQueue.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
