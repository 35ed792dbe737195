/*
 * Builds the player once in onCreate: the control bar is anchored to the video view and attached
 * to it, then the address in the "link" extra is parsed and playback is asked for at once.
 */
package crazy.app.livecricket;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video or stream at the "link" extra, with media controls.
 */
public class VideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("link")));
        // VideoView accepts start() before the source is prepared and begins playing once it is
        // ready.
        videoView.start();
    }
}
