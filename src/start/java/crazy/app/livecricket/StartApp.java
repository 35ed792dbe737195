/*
 * Builds MainActivity through create, start and resume while a ContentHost is open, then advances
 * the main looper in short steps until the first home slot shows text. It then prints the index
 * and title of each slot that is visible and has text. The wait is bounded at 200 rounds, which is
 * 10 seconds of looper time and about 4 seconds of real sleep.
 */
package crazy.app.livecricket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import contenthost.ContentHost;

/**
 * The start (README): launches MainActivity under Robolectric, its host here, with the content
 * host stand-in, and prints the title of each home slot it filled.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * The printed slot number is the position in this array, not anything read from the view.
     */
    private static final int[] SLOTS = {R.id.text0, R.id.text1, R.id.text2, R.id.text3, R.id.text4,
            R.id.text5, R.id.text6, R.id.text7, R.id.text8, R.id.text9};

    @Test
    public void start() throws Exception {
        // try-with-resources closes the host after printing, even when building the activity
        // throws.
        try (ContentHost host = new ContentHost()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView first = activity.findViewById(SLOTS[0]);
            // Downloads finish on background threads and post back to the main looper, so each
            // round sleeps in real time and also runs the looper to deliver their results.
            for (int i = 0; i < 200 && first.getText().length() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            for (int i = 0; i < SLOTS.length; i++) {
                TextView text = activity.findViewById(SLOTS[i]);
                // Hidden or unfilled slots are skipped, so the printed indices can have gaps.
                if (text.getVisibility() == View.VISIBLE && text.getText().length() > 0) {
                    System.out.println("home slot " + i + ": " + text.getText());
                }
            }
        }
    }
}
