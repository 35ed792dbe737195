/*
 * Exercises the list screens against the content host. Each test starts a screen with a "key"
 * address and the banner flag "false", then waits until the recycler has laid out a card. It then
 * checks item counts, card text, the first visible position and the intent a tapped card starts.
 * The list helper returns the recycler and hands back the started activity through a one-slot
 * array.
 */
package crazy.app.livecricket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ListsTest extends HostTest {

    /**
     * The array is an out-parameter so the caller can later ask that activity which intent it
     * started; "description" "false" makes Schedule hide the banner instead of loading one.
     */
    private static <T extends Activity> RecyclerView list(Class<T> screen, String key, Activity[] opened) throws InterruptedException {
        Intent intent = new Intent().putExtra("key", key).putExtra("description", "false");
        opened[0] = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView recycler = opened[0].findViewById(R.id.recycler_view);
        // Cards exist only after the response reaches the main looper and the adapter is set, so
        // this waits on laid-out children rather than on the adapter.
        waitFor(() -> recycler.getChildCount() > 0);
        return recycler;
    }

    private static String text(RecyclerView recycler, int position, int id) {
        // findViewByPosition returns null for a card that is not laid out, so only positions on
        // screen after the scroll can be read.
        View card = recycler.getLayoutManager().findViewByPosition(position);
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void theScheduleOpensAtTheNextMatchAndATappedCardOpensIt() throws Exception {
        Activity[] opened = new Activity[1];
        RecyclerView recycler = list(Schedule.class, HOST + "schedule.json", opened);

        // Schedule scrolls to JSONParse.playedMatches after parsing; in this file that count is 2,
        // so the third card is the first visible.
        assertEquals(8, recycler.getAdapter().getItemCount());
        // the first match without a result is the third, and it is in play
        assertEquals(2, ((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("LIVE", text(recycler, 2, R.id.text_view_date));
        assertEquals("Pakistan vs New Zealand, match 3", text(recycler, 2, R.id.text_view_match));

        // The ad flags must reach match as the strings "true" and "false", since match compares
        // them with equals.
        recycler.getLayoutManager().findViewByPosition(2).performClick();
        Intent intent = started(opened[0]);
        assertEquals(match.class.getName(), intent.getComponent().getClassName());
        assertEquals("m3", intent.getStringExtra("key"));
        assertEquals("false", intent.getStringExtra("showIntAd"));
        assertEquals("true", intent.getStringExtra("showBanAd"));
        assertEquals("true", intent.getStringExtra("showIntAdOnClick"));
    }

    @Test
    public void newsShowsItsCardsAndATappedCardOpensItsPage() throws Exception {
        Activity[] opened = new Activity[1];
        RecyclerView recycler = list(news.class, HOST + "news.json", opened);

        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("Squad named for the tour", text(recycler, 1, R.id.text_view_title));
        assertEquals("Cricket Desk", text(recycler, 1, R.id.text_view_provider_name));

        // A news card opens Webview with the item's link and its title as the screen title.
        recycler.getLayoutManager().findViewByPosition(1).performClick();
        Intent intent = started(opened[0]);
        assertEquals(Webview.class.getName(), intent.getComponent().getClassName());
        assertEquals(HOST + "news/squad-named.html", intent.getStringExtra("link"));
        assertEquals("Squad named for the tour", intent.getStringExtra("title"));
    }

    @Test
    public void recentMatchesShowTheResultRowOnlyForAMatchWithAResult() throws Exception {
        // A throwaway array, since this test never asks which intent was started.
        RecyclerView recycler = list(RecentMatches.class, HOST + "recent.json", new Activity[1]);

        assertEquals("India won by 2 runs", text(recycler, 0, R.id.text_view_msg));
        assertEquals(View.VISIBLE, recycler.getLayoutManager().findViewByPosition(0).findViewById(R.id.row_result).getVisibility());
        assertEquals(View.GONE, recycler.getLayoutManager().findViewByPosition(1).findViewById(R.id.row_result).getVisibility());
    }

    @Test
    public void recreatedRecentMatchesListTheSameMatches() throws Exception {
        Intent intent = new Intent().putExtra("key", HOST + "recent.json").putExtra("description", "false");
        // recreate() destroys the screen and builds a new one from the same intent, which issues
        // its own request through a new queue.
        ActivityController<RecentMatches> controller = Robolectric.buildActivity(RecentMatches.class, intent).setup();
        controller.recreate();
        // Views are read from controller.get() after recreate, because the first activity's views
        // belong to the destroyed screen.
        RecyclerView recycler = controller.get().findViewById(R.id.recycler_view);
        waitFor(() -> recycler.getChildCount() > 0);

        assertEquals(2, recycler.getAdapter().getItemCount());
    }

    @Test
    public void recentMatchesThatFailToDownloadShowAToast() throws Exception {
        // Nothing is served at this key, so the request fails and the screen's error path must
        // show a toast.
        Intent intent = new Intent().putExtra("key", HOST + "missing.json").putExtra("description", "false");
        Robolectric.buildActivity(RecentMatches.class, intent).setup();

        waitFor(() -> ShadowToast.getLatestToast() != null);
    }
}
