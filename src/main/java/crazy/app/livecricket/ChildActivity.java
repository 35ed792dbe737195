/*
 * Shows the items of one content sheet as a list with a banner ad, and opens the screen or app
 * that a tapped item asks for. onCreate resolves the sheet name and starts a download of
 * child_path + sheet + ".json". The AsyncResult callback hands the result to processJson, which
 * builds Content items into the ListView. A tap copies the item's Link, Type and Description into
 * fields. It then either shows the loaded interstitial, whose onAdClosed opens the item later, or
 * calls ShowActivity at once, which picks the target by the Type string.
 */
package crazy.app.livecricket;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildActivity extends AppCompatActivity {
    private static final String TAG = ChildActivity.class.getSimpleName();
    ListView listview;
    /**
     * Rebuilt by processJson and handed to the ContentAdapter, so the adapter reads this same
     * list.
     */
    ArrayList<Content> contents = new ArrayList<>();
    private InterstitialAd mInterstitialAdClick;
    String sheetName;
    /**
     * The last tapped item is kept in fields because onAdClosed takes no arguments and runs after
     * the tap handler has returned.
     */
    private String strLink="";
    private String strType="";
    private String strDescription="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child);

        listview = (ListView) findViewById(R.id.ListViewChildContent);

        AdView mAdView = (AdView) findViewById(R.id.adViewBottom);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        String on_child_click_ad = getResources().getString(R.string.child_click_interstitial);
        mInterstitialAdClick = new InterstitialAd(this);
        mInterstitialAdClick.setAdUnitId(on_child_click_ad);
        mInterstitialAdClick.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial can be shown once per load, so a fresh one is requested for the
                // next tap before the stored item is opened.
                requestNewInterstitialClick();
                ShowActivity(strLink,strType,strDescription);
            }

        });
        // The first interstitial is requested here; each later one is requested in onAdClosed.
        requestNewInterstitialClick();

        // On a first start the sheet comes from the "categorySheet" extra, or is null when there
        // are no extras; on recreation it comes from the value onSaveInstanceState stored under
        // the same key.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                sheetName= null;
            } else {
                sheetName= extras.getString("categorySheet");
            }
        } else {
            sheetName= (String) savedInstanceState.getSerializable("categorySheet");
        }

        DownloadWebpageTask downloadWebpageTask = new DownloadWebpageTask(new AsyncResult() {
            @Override
            public void onResult(JSONObject object) {
                processJson(object);
            }
        });
        // For a sheet named "abc" the request path is the child_path string followed by
        // "abc.json".
        downloadWebpageTask.execute(getResources().getString(R.string.child_path) + sheetName +".json");

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is read back on each tap; taps can only reach here once processJson
                // has set it, because the list has no rows before that.
                strLink = ((ContentAdapter) listview.getAdapter()).getItem(position).Link;
                strType = ((ContentAdapter) listview.getAdapter()).getItem(position).Type;
                strDescription = ((ContentAdapter) listview.getAdapter()).getItem(position).Description;
                // With an ad loaded, opening is deferred to onAdClosed, which uses the fields just
                // set; otherwise the item opens at once.
                if (mInterstitialAdClick.isLoaded()) {
                    mInterstitialAdClick.show();
                } else {
                    ShowActivity(strLink, strType,strDescription);
                }
            }
        });
    }
    /**
     * Keeps the sheet name that onCreate reads back from saved state when the screen is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("categorySheet", sheetName);
    }

    private void requestNewInterstitialClick() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAdClick.loadAd(adRequest);
    }

    /**
     * Each type is tested with its own if, so one item opens at most one target and an unmatched
     * type opens nothing. The parameters shadow the fields of the same names. A null type would
     * throw here; processJson always supplies a string.
     */
    private void ShowActivity(String link, String strType, String strDescription){
        // A "yt" link is used as a video id: the YouTube app scheme is tried first, and the
        // browser watch URL is opened when no app handles it.
        if(strType.equals("yt")) {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"+link));
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v="+link));
            try {
                startActivity(appIntent);
            } catch (ActivityNotFoundException ex) {
                startActivity(webIntent);
            }
        }
        if(strType.equals("yti")) {
            Intent startAppIntent = new Intent(this, videoplayer.class);
            startAppIntent.putExtra("link", link);
            startActivity(startAppIntent);
        }
        if(strType.equals("web")) {
            Intent startAppIntent = new Intent(this, Webview.class);
            startAppIntent.putExtra("link", link);
            startAppIntent.putExtra("title", strDescription);
            startActivity(startAppIntent);
        }
        // Video, text, image and stream items all go to VideoActivity through openVideoActivity.
        if(strType.equals("video")) {
            openVideoActivity(link);

        }

        if(strType.equals("text")) {
            openVideoActivity(link);
        }
        if(strType.equals("image")) {
            openVideoActivity(link);
        }
        // A sheet item opens LastActivity with the link as its sheet name; an empty link opens
        // nothing.
        if(strType.equals("sheet") && link.length() > 0) {
            Intent startAppIntent = new Intent(this, LastActivity.class);
            startAppIntent.putExtra("categorySheet", link);
            startActivity(startAppIntent);

        }
        if(strType.equals("stream")) {
            openVideoActivity(link);
        }
        // The schedule, news, scorecard and recent_matches screens each get the link as "key" and
        // the description as "description".
        if(strType.equals("schedule") ) {
            Intent launchActivity = new Intent(this, Schedule.class);
            launchActivity.putExtra("key", link);
            launchActivity.putExtra("description", strDescription);
            startActivity(launchActivity);
        }
        if(strType.equals("news") ) {
            Intent launchActivity = new Intent(this, news.class);
            launchActivity.putExtra("key", link);
            launchActivity.putExtra("description", strDescription);
            startActivity(launchActivity);
        }
        if(strType.equals("scorecard") ) {
            Intent launchActivity = new Intent(this, Scorecard.class);
            launchActivity.putExtra("key", link);
            launchActivity.putExtra("description", strDescription);
            startActivity(launchActivity);
        }
        if(strType.equals("recent_matches") ) {
            Intent launchActivity = new Intent(this, RecentMatches.class);
            launchActivity.putExtra("key", link);
            launchActivity.putExtra("description", strDescription);
            startActivity(launchActivity);
        }
        // Opens the store app page for the package name in link, and falls back to the web store
        // page when no app handles the market scheme.
        if(strType.equals("app")){
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
            }
        }
    }

    /**
     * Shared by video, text, image and stream items; an empty link opens nothing.
     */
    private void openVideoActivity(String link){
        if(link.length() > 0) {
            Intent startAppIntent = new Intent(this, VideoActivity.class);
            startAppIntent.putExtra("link", link);
            startActivity(startAppIntent);
        }

    }


    /**
     * Reads the "home" array and builds one Content per element, in order. Each field whose JSON
     * text is the word "null" becomes an empty string. getString throws when a key is missing,
     * which ends the loop in the catch: items before it stay in contents, but no adapter is set in
     * that call.
     */
    private void processJson(JSONObject jsonObject){
        try {
            JSONArray contentobj = jsonObject.getJSONArray("home");
            contents.clear();
            for (int i = 0; i < contentobj.length(); i++) {
                JSONObject containt = contentobj.getJSONObject(i);
                String strType="";
                String strTitle="";
                String strLink="";
                String strContentInfo="";
                String strDescription="";

                if(!"null".equals(containt.getString("Type"))) {
                    strType = containt.getString("Type");
                }
                if(!"null".equals(containt.getString("Title"))) {
                    strTitle = containt.getString("Title");
                }
                if(!"null".equals(containt.getString("Link"))) {
                    strLink = containt.getString("Link");
                }
                if(!"null".equals(containt.getString("ContentInfo"))) {
                    strContentInfo = containt.getString("ContentInfo");
                }
                if(!"null".equals(containt.getString("Description"))) {
                    strDescription = containt.getString("Description");
                }
                // HideAd and HideScreen must still be present, since getString throws on a missing
                // key; their values are not passed on, and Content gets empty strings for both.
                if(!"null".equals(containt.getString("HideAd"))) {
                    containt.getString("HideAd");
                }
                if(!"null".equals(containt.getString("HideScreen"))) {
                    containt.getString("HideScreen");
                }

                    Content objContent= new Content(strType,strTitle,strLink,strContentInfo,strDescription,"","");
                    contents.add(objContent);
            }
            // Passing true makes the adapter inflate content_child rows; the layout id given here
            // only goes to the ArrayAdapter constructor.
            ContentAdapter adapter = new ContentAdapter(ChildActivity.this, R.layout.content,contents,true);
            listview.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
