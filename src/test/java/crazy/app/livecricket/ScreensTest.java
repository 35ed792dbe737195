/*
 * Opens each of three media screens with a "link" extra and checks, through Robolectric shadows,
 * what that link becomes: Webview loads it as given and shows "title" in the action bar,
 * VideoActivity sets it as the video URI and starts playback, and videoplayer treats it as a
 * YouTube video id.
 */
package crazy.app.livecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends HostTest {

    @Test
    public void theWebPageShowsItsLinkAndTitle() {
        Intent intent = new Intent().putExtra("link", "https://www.icc-cricket.com/").putExtra("title", "Series page");
        Webview activity = Robolectric.buildActivity(Webview.class, intent).setup().get();

        assertEquals("https://www.icc-cricket.com/", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Series page", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void theVideoScreenPlaysItsLink() {
        Intent intent = new Intent().putExtra("link", HOST + "video/final_over.mp4");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();

        VideoView video = activity.findViewById(R.id.videoView);
        assertEquals(HOST + "video/final_over.mp4", shadowOf(video).getVideoURIString());
        // Playback has to have started during setup, since the test never calls start.
        assertTrue(video.isPlaying());
    }

    @Test
    public void theInAppPlayerLoadsTheVideosEmbedPage() {
        // The link is a bare video id, which the expected address shows is appended unchanged to
        // the embed path.
        Intent intent = new Intent().putExtra("link", "aqz-KE-bpKQ");
        videoplayer activity = Robolectric.buildActivity(videoplayer.class, intent).setup().get();

        assertEquals("https://www.youtube.com/embed/aqz-KE-bpKQ", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
