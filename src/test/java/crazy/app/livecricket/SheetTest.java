/*
 * Drives the two list screens, ChildActivity and LastActivity, against sheets answered by the
 * content host. Each screen fetches the sheet named in its "categorySheet" extra, sets an adapter
 * on ListViewChildContent once the rows arrive, and on a tap starts the screen that fits the row's
 * type. The helpers are meant to be used in order: open sets up the screen, listed waits for the
 * adapter, row builds a row view from the adapter, and tap clicks that row and returns the started
 * intent.
 */
package crazy.app.livecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SheetTest extends HostTest {

    private static <T extends Activity> T open(Class<T> screen, String sheet) {
        Intent intent = new Intent().putExtra("categorySheet", sheet);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView listed(Activity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.ListViewChildContent);
        // The adapter appears only after the sheet loads, which finishes after setup returns, so
        // reading it at once could give null.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static Intent tap(Activity activity, ListView list, int position) {
        // The position is passed as both the position and the id.
        list.performItemClick(row(list, position), position, position);
        return started(activity);
    }

    @Test
    public void aCategorySheetListsItsRowsAndOpensThemByType() throws Exception {
        ChildActivity activity = open(ChildActivity.class, "highlights");
        ListView list = listed(activity);

        // ChildActivity is given "highlights" with no extension, and the last recorded request
        // shows it adds "sheet/" and ".json"; the extra LastActivity receives already ends in
        // ".json".
        assertEquals(HOST + "sheet/highlights.json", host.requests.get(host.requests.size() - 1));
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("More highlights", ((TextView) row(list, 0).findViewById(R.id.textTitle)).getText().toString());
        // a "text" row shows no images; a description is rendered as HTML
        View text = row(list, 2);
        assertEquals(View.GONE, text.findViewById(R.id.imageContent).getVisibility());
        assertEquals(View.GONE, text.findViewById(R.id.imagePlayIcon).getVisibility());
        assertEquals("Play resumes at 14:30", ((TextView) text.findViewById(R.id.textDescription)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.imagePlayIcon).getVisibility());

        Intent intent = tap(activity, list, 0);
        assertEquals(LastActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("highlights_more.json", intent.getStringExtra("categorySheet"));

        intent = tap(activity, list, 1);
        assertEquals(Webview.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.icc-cricket.com/", intent.getStringExtra("link"));
        assertEquals("Series page", intent.getStringExtra("title"));
    }

    @Test
    public void theLastLevelListsItsSheetAndOpensAVideo() throws Exception {
        LastActivity activity = open(LastActivity.class, "highlights_more.json");
        ListView list = listed(activity);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Winning six", ((TextView) row(list, 0).findViewById(R.id.textTitle)).getText().toString());

        Intent intent = tap(activity, list, 0);
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(HOST + "video/winning_six.mp4", intent.getStringExtra("link"));
    }

    @Test
    public void aRecreatedSheetListsTheSameSheet() throws Exception {
        Intent intent = new Intent().putExtra("categorySheet", "highlights");
        ActivityController<ChildActivity> controller = Robolectric.buildActivity(ChildActivity.class, intent).setup();
        // recreate builds a new instance from the same intent, so the counts show that each new
        // instance loads its sheet again.
        controller.recreate();

        assertEquals(4, listed(controller.get()).getAdapter().getCount());

        intent = new Intent().putExtra("categorySheet", "highlights_more.json");
        ActivityController<LastActivity> last = Robolectric.buildActivity(LastActivity.class, intent).setup();
        last.recreate();

        assertEquals(2, listed(last.get()).getAdapter().getCount());
    }

    @Test
    public void aSheetWithoutRowsLeavesTheListEmptyAndTheScreenOpen() throws Exception {
        // Overrides the file the host would answer with, giving a sheet whose rows array is empty.
        host.serve(HOST + "sheet/empty.json", "{\"rows\":[]}");
        ChildActivity activity = open(ChildActivity.class, "empty");
        waitFor(() -> host.requests.contains(HOST + "sheet/empty.json"));
        // Seeing the request is not enough, because the response is handled afterwards; settle
        // lets that run before checking that no adapter was set and the screen stayed open.
        settle();

        assertNull(((ListView) activity.findViewById(R.id.ListViewChildContent)).getAdapter());
        assertFalse(activity.isFinishing());
    }
}
