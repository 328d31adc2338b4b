/*
 * Drives OrderNetWork against a local OrderServer and collects the ORDERID messages it posts on
 * the default EventBus. A call made with a user id and a call made without one must each get a
 * distinct, non-empty id. A third call, made after the server stops, must still post a message,
 * and its text must be empty.
 */
package main.opalyer.business.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.orange.player.MyApplication;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import openapi.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class OrderNetWorkTest {

    /**
     * The size check after the calls assumes each getOrderId has posted its message before
     * returning.
     */
    private final List<String> orderIds = new ArrayList<>();

    @Subscribe
    public void onOrder(OrderMesCenter mes) {
        assertEquals("ORDERID", mes.type);
        orderIds.add(mes.message);
    }

    @Test
    public void ordersGetTheirOwnIdsAndEmptyWhenTheServerIsGone() throws Exception {
        // Port 0 lets the system pick a free port, which is read back on the next line.
        HttpServer server = OrderServer.start(0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both order base URLs point at the local server through these system properties.
        System.setProperty("order.urlV1", url);
        System.setProperty("order.urlV2", url);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registration happens inside a try whose finally unregisters, so a failing call doesn't
        // leave this subscriber on the shared default bus for other tests.
        EventBus.getDefault().register(this);
        try {
            MyApplication.ssoid = "10086";
            OrderNetWork.getInstance(activity).getOrderId(7);
            MyApplication.ssoid = "";
            OrderNetWork.getInstance(activity).getOrderId(8);
            // Stopping the server makes the next request fail, and that failure must surface as an
            // empty id, not an exception.
            server.stop(0);
            OrderNetWork.getInstance(activity).getOrderId(7);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(3, orderIds.size());
        assertFalse(orderIds.get(0).isEmpty());
        assertFalse(orderIds.get(1).isEmpty());
        // The local server numbers orders from a counter, so the first two ids differ (ORD1, then
        // ORD2).
        assertNotEquals(orderIds.get(0), orderIds.get(1));
        assertEquals("", orderIds.get(2));
    }
}
