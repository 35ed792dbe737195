/*
 * Checks the home screen three ways. With the host's own home file it fills titles, images,
 * banners and hidden slots. With a served file that lacks "settings" it fills nothing and a tap
 * starts nothing. With a ten-item file, each slot's Type decides which screen a tap starts and
 * which extras it carries. Each test builds MainActivity fresh and runs the main looper until the
 * download has been applied before asserting.
 */
package crazy.app.livecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends HostTest {

    /**
     * setup() runs create, start and resume, so the home download has begun when this returns.
     */
    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds one home item as raw JSON text. Every item shares the image, HideAd "true" and
     * HideScreen "false", so only type, title, link and description differ. Values are pasted in
     * unescaped, so they must hold no quotes or backslashes.
     */
    private static String item(String type, String title, String link, String description) {
        return "{\"Type\":\"" + type + "\",\"Title\":\"" + title + "\",\"Link\":\"" + link
                + "\",\"ContentInfo\":\"" + HOST + "img/slot.png\",\"Description\":\"" + description
                + "\",\"HideAd\":\"true\",\"HideScreen\":\"false\"}";
    }

    @Test
    public void homeFillsTheSlotsFromTheHomeFile() throws Exception {
        MainActivity activity = home();
        TextView text0 = activity.findViewById(R.id.text0);
        ImageView button0 = activity.findViewById(R.id.button0);
        // The first slot's image needs the home file and then an image download, so once it is set
        // the slot has been filled.
        waitFor(() -> button0.getDrawable() != null);

        assertEquals("Highlights", text0.getText().toString());
        assertEquals("Get the app", ((TextView) activity.findViewById(R.id.text9)).getText().toString());
        // HideAd "false" shows the banner, "true" hides it
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView0).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView1).getVisibility());
        // HideScreen "true" hides the whole slot
        assertEquals(View.GONE, activity.findViewById(R.id.text8).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button8).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView8).getVisibility());
        // A hidden slot is not given a type tag either.
        assertNull(activity.findViewById(R.id.button8).getTag(R.string.type));
    }

    @Test
    public void homeFileWithoutSettingsLeavesTheSlotsAsLaidOut() throws Exception {
        // host.serve sets the response for that address: one item and no "settings" object.
        host.serve(HOST + "home.json", "{\"home\":[" + item("sheet", "Highlights", "highlights", "") + "]}");
        MainActivity activity = home();
        // Waiting only for the request to arrive proves nothing was filled; settle() then runs the
        // looper for a further second so any late filling would show before the empty asserts.
        waitFor(() -> host.requests.contains(HOST + "home.json"));
        settle();

        assertEquals("", ((TextView) activity.findViewById(R.id.text0)).getText().toString());
        // The R.string.type tag is set on a slot when an item is applied, so its absence means no
        // item was.
        assertNull(activity.findViewById(R.id.button0).getTag(R.string.type));
        // a tap on a slot that no item filled opens nothing
        activity.findViewById(R.id.button0).performClick();
        assertNull(started(activity));
    }

    @Test
    public void aTappedSlotOpensItsTargetByType() throws Exception {
        // Ten items fill slots 0 to 9 in order, one per Type; the settings object is present
        // because, as the previous test shows, without it no slot is filled.
        host.serve(HOST + "home.json", "{\"home\":["
                + item("sheet", "Highlights", "highlights", "") + ","
                + item("web", "Rankings", "https://rankings.example/", "Rankings page") + ","
                + item("video", "No clip", "", "") + ","
                + item("schedule", "Schedule", HOST + "schedule.json", "true") + ","
                + item("news", "News", HOST + "news.json", "false") + ","
                + item("scorecard", "Scorecard", "m1", "true") + ","
                + item("recent_matches", "Recent", HOST + "recent.json", "false") + ","
                + item("app", "App", "crazy.app.livecricket", "") + ","
                + item("yti", "Clip", "abc123", "") + ","
                + item("stream", "Live", HOST + "live.m3u8", "")
                + "],\"settings\":{\"HomeOnLoad\":\"false\",\"HomeOnClick\":\"true\"}}");
        MainActivity activity = home();
        // Slots are tagged in order, so the last slot's tag means all ten are ready.
        waitFor(() -> activity.findViewById(R.id.button9).getTag(R.string.type) != null);

        activity.findViewById(R.id.button0).performClick();
        // started() takes the next started intent from the shadow, so each check sees only the tap
        // just made, and null when a tap started nothing.
        Intent intent = started(activity);
        assertEquals(ChildActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("highlights", intent.getStringExtra("categorySheet"));

        activity.findViewById(R.id.button1).performClick();
        intent = started(activity);
        assertEquals(Webview.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://rankings.example/", intent.getStringExtra("link"));
        assertEquals("Rankings page", intent.getStringExtra("title"));

        // a video with an empty link opens nothing
        activity.findViewById(R.id.button2).performClick();
        assertNull(started(activity));

        // All four list screens get the item's Link as "key" and its Description as "description",
        // the banner flag; for scorecard the Link is a bare match key.
        Class<?>[] lists = {Schedule.class, news.class, Scorecard.class, RecentMatches.class};
        String[] keys = {HOST + "schedule.json", HOST + "news.json", "m1", HOST + "recent.json"};
        String[] descriptions = {"true", "false", "true", "false"};
        int[] buttons = {R.id.button3, R.id.button4, R.id.button5, R.id.button6};
        for (int i = 0; i < lists.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            intent = started(activity);
            assertEquals(lists[i].getName(), intent.getComponent().getClassName());
            assertEquals(keys[i], intent.getStringExtra("key"));
            assertEquals(descriptions[i], intent.getStringExtra("description"));
        }

        activity.findViewById(R.id.button7).performClick();
        // An "app" item starts no component; its Link becomes the id in a market: details URI.
        assertEquals("market://details?id=crazy.app.livecricket", started(activity).getDataString());

        activity.findViewById(R.id.button8).performClick();
        intent = started(activity);
        // "yti" passes its Link unchanged, and videoplayer uses it as a video id.
        assertEquals(videoplayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("abc123", intent.getStringExtra("link"));

        activity.findViewById(R.id.button9).performClick();
        intent = started(activity);
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        // For "stream" only the presence of a link is checked, not its value.
        assertNotNull(intent.getStringExtra("link"));
    }
}
