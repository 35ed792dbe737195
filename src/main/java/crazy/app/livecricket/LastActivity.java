/*
 * Fetches a JSON list of items for one sheet, shows it in a list, and opens the tapped item
 * according to its type, sometimes after a full-screen ad. onCreate takes the sheet name from the
 * launching intent or from saved state. It then starts DownloadWebpageTask on the child_path
 * resource plus that name and hands the result to processJson, which fills contents and sets a
 * ContentAdapter on the list. A tap stores the item's link and type in strLink and strType. If the
 * interstitial is loaded it is shown and the ad listener opens the item once the ad closes;
 * otherwise ShowActivity runs at once.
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

public class LastActivity extends AppCompatActivity {
    private static final String TAG = LastActivity.class.getSimpleName();
    ListView listview;
    String sheetName;
    /**
     * Reused for every load; processJson clears it before refilling, so repeated results do not
     * pile up.
     */
    ArrayList<Content> contents = new ArrayList<Content>();
    private InterstitialAd mInterstitialAdClick;
    /**
     * These hold the last tapped item so that onAdClosed, which receives no arguments, can still
     * open it after the ad. Both stay empty until the first tap.
     */
    private String strLink = "";
    private String strType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);
        listview = (ListView) findViewById(R.id.ListViewChildContent);

        AdView adViewBottom = (AdView) findViewById(R.id.adViewBottom);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBottom.loadAd(adRequest);

        String on_last_click_ad = getResources().getString(R.string.last_click_interstitial);
        mInterstitialAdClick = new InterstitialAd(this);
        mInterstitialAdClick.setAdUnitId(on_last_click_ad);
        mInterstitialAdClick.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reload the ad, then open the item that was clicked
               requestNewInterstitialClick();
                // Runs only after a shown ad is dismissed, so the item the user picked opens once
                // the ad is gone.
                ShowActivity(strLink,strType);
            }
        });

        // The first interstitial is requested here, before any tap, so it may already be loaded
        // when the user picks an item.
        requestNewInterstitialClick();

        // When the activity is recreated, the saved bundle takes precedence over the intent
        // extras. With no extras the name stays null, and string concatenation then ends the
        // request path with "null".
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                sheetName = null;
            } else {
                sheetName = extras.getString("categorySheet");
            }
        } else {
            sheetName = (String) savedInstanceState.getSerializable("categorySheet");
        }

        new DownloadWebpageTask(new AsyncResult() {
            @Override
            public void onResult(JSONObject object) {
                processJson(object);
            }
        }).execute(getResources().getString(R.string.child_path) + sheetName);

        // Items are read back from the adapter by position, so a tap relies on processJson having
        // already set a ContentAdapter.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strLink = ((ContentAdapter) listview.getAdapter()).getItem(position).Link;
                strType = ((ContentAdapter) listview.getAdapter()).getItem(position).Type;

                if(mInterstitialAdClick.isLoaded()){
                    mInterstitialAdClick.show();
                }
                else{
                    ShowActivity(strLink,strType);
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
     * Dispatches on exact, case-sensitive type strings. The values are distinct, so at most one
     * branch matches. An unknown type, including the empty string that processJson stores for a
     * JSON null, opens nothing.
     */
    private void ShowActivity(String strLink,String strType){

        // Tries the YouTube app scheme first and falls back to the web watch page when no activity
        // handles that scheme.
        if (strType.equals("yt")) {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + strLink));
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + strLink));
            try {
                startActivity(appIntent);
            } catch (ActivityNotFoundException ex) {
                startActivity(webIntent);
            }
        }
        if (strType.equals("yti")) {
            Intent intent = new Intent(LastActivity.this, videoplayer.class);
            intent.putExtra("link", strLink);
            startActivity(intent);
        }
        if (strType.equals("web")) {
            Intent intent = new Intent(LastActivity.this, Webview.class);
            intent.putExtra("link", strLink);
            intent.putExtra("title", "");
            startActivity(intent);
        }
        if (strType.equals("video")) {
            openVideoActivity(strLink);
        }
        if (strType.equals("text")) {
            openVideoActivity(strLink);
        }
        if (strType.equals("image")) {
            openVideoActivity(strLink);
        }
        if (strType.equals("sheet")) {

        }
        if (strType.equals("stream")) {
            openVideoActivity(strLink);
        }
        // Uses the same fallback pattern: the store app's market scheme first, then the web store
        // page if no activity takes it.
        if (strType.equals("app")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + strLink)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + strLink)));
            }
        }
    }

    /**
     * The video, text, image and stream types all arrive here. An empty link is ignored instead of
     * starting VideoActivity.
     */
    private void openVideoActivity(String strLink) {
        if (strLink.length() > 0) {
            Intent intent = new Intent(LastActivity.this, VideoActivity.class);
            intent.putExtra("link", strLink);
            startActivity(intent);
        }
    }

    /**
     * Expects a top-level "home" array whose entries carry all seven keys. getString throws
     * JSONException on a missing key, which ends the loop early and leaves the list without a new
     * adapter, although contents has already been cleared.
     */
    private void processJson(JSONObject json) {
        try {
            JSONArray jsonArray = json.getJSONArray("home");
            contents.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject menu = jsonArray.getJSONObject(i);
                String Type = "";
                String Title = "";
                String Link = "";
                String ContentInfo = "";
                String Description = "";
                String HideAd = "";
                String HideScreen = "";
                // getString returns a JSON null as the text "null", so that text is turned into an
                // empty string. For example, {"Link": null} gives Link = "".
                if (!"null".equals(menu.getString("Type")))
                    Type = menu.getString("Type");
                if (!"null".equals(menu.getString("Title")))
                    Title = menu.getString("Title");
                if (!"null".equals(menu.getString("Link")))
                    Link = menu.getString("Link");
                if (!"null".equals(menu.getString("ContentInfo")))
                    ContentInfo = menu.getString("ContentInfo");
                if (!"null".equals(menu.getString("Description")))
                    Description = menu.getString("Description");
                if (!"null".equals(menu.getString("HideAd")))
                    HideAd = menu.getString("HideAd");
                if (!"null".equals(menu.getString("HideScreen")))
                    HideScreen = menu.getString("HideScreen");
                Content content = new Content(Type, Title, Link, ContentInfo, Description, "", "");
                contents.add(content);
            }
            ContentAdapter contentAdapter = new ContentAdapter(this, R.layout.content, contents, true);
            // Replaces any earlier adapter, so the list always shows the latest result.
            listview.setAdapter(contentAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
