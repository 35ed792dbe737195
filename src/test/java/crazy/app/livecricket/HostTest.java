package crazy.app.livecricket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import contenthost.ContentHost;

/** Runs each test against the content host stand-in, and waits for what the app downloads. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    static final String HOST = "http://imagevd.s3.amazonaws.com/cricbuzz/";
    ContentHost host;

    @Before
    public void startHost() throws Exception {
        host = new ContentHost();
    }

    /**
     * Glide and LocalBroadcastManager outlive a test: new ones each time, so no image waits on a
     * looper that is gone and no screen of an earlier test still receives.
     */
    @After
    public void stopHost() {
        host.close();
        ReflectionHelpers.setStaticField(Glide.class, "glide", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the main looper for a second, for what must not happen. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
