package com.dorrerix.cnooc.baileina;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dorrerix.cnooc.baileina.interfaces.ServiceInterface;
import com.dorrerix.cnooc.baileina.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: one stand-in API server per test JVM, the app pointed at it before RetrofitUtil is
 * first used, and a wait that runs the main looper until the app's requests have answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static ApiServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        ServiceInterface.BASE_URL = "http://127.0.0.1:" + server.getListeningPort() + "/";
        ServiceInterface.PAGE_URL = ServiceInterface.BASE_URL;
    }

    /**
     * Runs what the test left queued on the main looper (Robolectric drops it between tests), e.g. ButterKnife's
     * re-enabling of clicks after a click: dropped, every later bound click in this JVM would be ignored.
     */
    @After
    public void runQueuedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out at full size, as the screen would. */
    protected static <T extends View> T laidOut(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    /** Lays the list out and returns its row i as shown. */
    protected static View shown(ListView list, int i) {
        return laidOut(list).getChildAt(i);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
