/*
 * Drives match and Scorecard against the host's m1 match file. It covers the grid and commentary
 * in match, the table in Scorecard and its refresh, whether each screen inflates its rows with its
 * own context, and the order of interstitial callbacks. No ad is loaded for real: tests fetch the
 * interstitial's current AdListener by reflection and call it as the ad service would. This lets
 * the adOnLoad steps in match be followed one call at a time.
 */
package crazy.app.livecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class MatchTest extends HostTest {

    /**
     * The extras a card passes, with only the banner on, so no interstitial is shown unless a test
     * turns its flags on.
     */
    private static Intent fromCard() {
        return new Intent().putExtra("key", "m1").putExtra("showIntAd", "false")
                .putExtra("showBanAd", "true").putExtra("showIntAdOnClick", "false");
    }

    /**
     * A match file holding only the "title" row, with "null" in every cell and no commentary;
     * serving it in place of m1 must leave an empty table titled "Stumps".
     */
    private static final String STUMPS = "{\"team\":[{\"key\":\"title\",\"Title\":\"Stumps\",\"string1\":\"null\",\"string2\":\"null\","
            + "\"string3\":\"null\",\"string4\":\"null\",\"string5\":\"null\",\"string6\":\"null\",\"string7\":\"null\"}]}";

    /** The listener a screen's interstitial has now: what the ad service would call. */
    private static AdListener adListener(Object screen) {
        // Reads private fields by name: mInterstitialAdClick on the screen, then the listener
        // inside the InterstitialAd, so renaming either field breaks these tests.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mInterstitialAdClick"), "adListener");
    }

    private static long volleyThreads() {
        // Each RequestQueue that Volley starts runs its own NetworkDispatcher threads, so a count
        // that does not rise shows that no new queue was made.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theMatchShowsItsRowsAndCommentaryAndOpensTheScorecard() throws Exception {
        match activity = Robolectric.buildActivity(match.class, fromCard()).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        ListView commentary = activity.findViewById(R.id.listCommentary);
        waitFor(() -> commentary.getAdapter().getCount() > 0);

        // Nine grid cells, one per team row of the file; position 3 is a player row whose third
        // further cell is checked.
        assertEquals(9, grid.getAdapter().getCount());
        View batter = grid.getAdapter().getView(3, null, grid);
        assertEquals("R Sharma", text(batter, R.id.grid_item_Title));
        assertEquals("98", text(batter, R.id.grid_item_string3));

        assertEquals(3, commentary.getAdapter().getCount());
        // The first entry is no ball, so only its heading shows and the runs badge and description
        // are gone.
        View head = commentary.getAdapter().getView(0, null, commentary);
        assertEquals(View.GONE, head.findViewById(R.id.txtRuns).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.txtCommentaryDesc).getVisibility());
        assertEquals("End of over 49: India 246/7", text(head, R.id.txtCommentaryHead));
        View wicket = commentary.getAdapter().getView(1, null, commentary);
        assertEquals("Starc to Sharma", text(wicket, R.id.txtCommentaryDesc));
        // Two balls of different kinds must get different badge colours, read from the
        // GradientDrawable behind the runs text.
        assertEquals(0xFFC62828, ((GradientDrawable) wicket.findViewById(R.id.txtRuns).getBackground()).getColor().getDefaultColor());
        View four = commentary.getAdapter().getView(2, null, commentary);
        assertEquals(0xFFFFFFFF, ((GradientDrawable) four.findViewById(R.id.txtRuns).getBackground()).getColor().getDefaultColor());

        // With showIntAdOnClick "false", the control opens Scorecard at once and passes on all
        // four extras unchanged.
        activity.Click_Scorecard(null);
        Intent intent = started(activity);
        assertEquals(Scorecard.class.getName(), intent.getComponent().getClassName());
        for (String extra : new String[] {"key", "showIntAd", "showBanAd", "showIntAdOnClick"}) {
            assertEquals(fromCard().getStringExtra(extra), intent.getStringExtra(extra));
        }
    }

    @Test
    public void theScorecardBuildsItsTableAndRefreshesIt() throws Exception {
        Scorecard activity = Robolectric.buildActivity(Scorecard.class, fromCard()).setup().get();
        TableLayout table = activity.findViewById(R.id.tableScorecard);
        waitFor(() -> table.getChildCount() > 0);

        // a row and a separator for each item but the "title" one
        assertEquals(16, table.getChildCount());
        assertEquals("India vs Australia, match 1", activity.getSupportActionBar().getTitle());
        // The first row is the innings heading, and this is its only cell that is not "null".
        assertEquals("India 250/7 (50 ov)", ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(0)).getText().toString());
        // cells whose text is "null" are left out
        assertEquals(1, ((TableRow) table.getChildAt(0)).getChildCount());
        // Rows keep only their non-"null" cells, so the counts differ: six in this row and five
        // two rows on.
        assertEquals(6, ((TableRow) table.getChildAt(4)).getChildCount());
        assertEquals(5, ((TableRow) table.getChildAt(6)).getChildCount());

        // The file is replaced before the refresh, so an empty table and the new title show that
        // old rows were cleared before new ones were added.
        host.serve(HOST + "match/m1.json", STUMPS);
        // The count is taken just before the refresh, so only threads the refresh starts could
        // raise it.
        long threads = volleyThreads();
        activity.Click_Refresh(null);
        waitFor(() -> table.getChildCount() == 0);
        assertEquals("Stumps", activity.getSupportActionBar().getTitle());
        // the refresh goes through the screen's own request queue, starting no more threads
        assertTrue(volleyThreads() <= threads);
    }

    @Test
    public void eachMatchScreenInflatesItsRowsForItself() throws Exception {
        for (int i = 0; i < 2; i++) {
            match activity = Robolectric.buildActivity(match.class, fromCard()).setup().get();
            ListView commentary = activity.findViewById(R.id.listCommentary);
            waitFor(() -> commentary.getAdapter().getCount() > 0);

            // Two rounds, so an adapter that kept the first screen's context would fail in the
            // second.
            assertSame(activity, commentary.getAdapter().getView(0, null, commentary).getContext());
        }
    }

    @Test
    public void anAdShownOnLoadLeavesTheNextAdsToTheControls() throws Exception {
        // Both ad flags are on: the first ad belongs to loading, and later ones belong to the
        // control.
        Intent card = fromCard().putExtra("showIntAd", "true").putExtra("showIntAdOnClick", "true");
        match activity = Robolectric.buildActivity(match.class, card).setup().get();
        // With adOnLoad true, the load shows the ad; its close clears adOnLoad, asks for a new ad
        // and starts nothing.
        adListener(activity).onAdLoaded();
        adListener(activity).onAdClosed();
        assertNull(started(activity));
        // the next ad closes after a tap on the Scorecard control
        adListener(activity).onAdClosed();
        assertEquals(Scorecard.class.getName(), started(activity).getComponent().getClassName());

        // Scorecard gets the same flags, so its first ad is also shown on load.
        Scorecard scorecard = Robolectric.buildActivity(Scorecard.class, card).setup().get();
        TableLayout table = scorecard.findViewById(R.id.tableScorecard);
        waitFor(() -> table.getChildCount() > 0);
        host.serve(HOST + "match/m1.json", STUMPS);
        // The file is replaced only after the table filled, so an empty table can only come from a
        // request made when the ad closed.
        adListener(scorecard).onAdLoaded();
        // closing the ad shown on load fetches the scorecard again, as a refresh's ad does
        adListener(scorecard).onAdClosed();
        waitFor(() -> table.getChildCount() == 0);
    }
}
