package crazy.app.livecricket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One match from a card: its team rows in a grid and its ball-by-ball commentary, read from the
 * same match file as Scorecard, with a control that opens the full Scorecard. Banner and
 * interstitials follow the card's flags, as in Scorecard.
 */
public class match extends AppCompatActivity {
    String key = "";
    String showIntAd = "";
    String showBanAd = "";
    String showIntAdOnClick = "";
    GridViewAdapter gridAdapter;
    ArrayList<BallByBallCommentary> commentary = new ArrayList<>();
    SummaryAdapter summaryAdapter;
    private InterstitialAd mInterstitialAdClick;
    /**
     * True until the ad shown on load (showIntAd) has closed; later ads wait for the control.
     */
    private boolean adOnLoad;

    /**
     * One entry of the match file's "BallByBallCommentary" array; an entry that is no ball shows
     * only its Commentary.
     */
    public static class BallByBallCommentary {
        public boolean Isball;
        public String Detail;
        public String Runs;
        public String Bowler_Name;
        public String Batsman_Name;
        public String Over;
        public String Commentary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            key = extras.getString("key");
            showIntAd = extras.getString("showIntAd");
            showBanAd = extras.getString("showBanAd");
            showIntAdOnClick = extras.getString("showIntAdOnClick");
        }

        AdView adViewBottom = (AdView) findViewById(R.id.adViewBottom);
        if (showBanAd.equals("true")) {
            adViewBottom.loadAd(new AdRequest.Builder().build());
        } else {
            adViewBottom.setVisibility(View.GONE);
        }

        // The first one is shown on load when showIntAd is true; after that, when
        // showIntAdOnClick is true, a loaded one is shown on the Scorecard control and Scorecard
        // opens once it closes.
        adOnLoad = showIntAd.equals("true");
        mInterstitialAdClick = new InterstitialAd(this);
        mInterstitialAdClick.setAdUnitId(getResources().getString(R.string.refresh_click_interstitial));
        mInterstitialAdClick.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adOnLoad) {
                    mInterstitialAdClick.show();
                }
            }

            @Override
            public void onAdClosed() {
                if (!adOnLoad) {
                    openScorecard();
                }
                adOnLoad = false;
                mInterstitialAdClick.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAdClick.loadAd(new AdRequest.Builder().build());

        gridAdapter = new GridViewAdapter(this, R.layout.grid_item_layout, new ArrayList<Team>());
        ((GridView) findViewById(R.id.gridView)).setAdapter(gridAdapter);
        summaryAdapter = new SummaryAdapter(this, commentary);
        ((ListView) findViewById(R.id.listCommentary)).setAdapter(summaryAdapter);

        StringRequest stringRequest = new StringRequest("http://imagevd.s3.amazonaws.com/cricbuzz/match/" + key + ".json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        processJson(response);
                    }
                }, null);
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * The screen's request queue; its worker threads end with the screen.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    private void processJson(String response) {
        JSONParse json = new JSONParse(response);
        json.parseScorecard();
        if (json.getScorecard() != null && json.getScorecard().cricket_team != null) {
            gridAdapter.setGridData(json.getScorecard().cricket_team);
        }
        try {
            JSONArray balls = new JSONObject(response).getJSONArray("BallByBallCommentary");
            commentary.clear();
            for (int i = 0; i < balls.length(); i++) {
                JSONObject c = balls.getJSONObject(i);
                BallByBallCommentary ball = new BallByBallCommentary();
                ball.Isball = c.getBoolean("Isball");
                ball.Detail = c.getString("Detail");
                ball.Runs = c.getString("Runs");
                ball.Bowler_Name = c.getString("Bowler_Name");
                ball.Batsman_Name = c.getString("Batsman_Name");
                ball.Over = c.getString("Over");
                ball.Commentary = c.getString("Commentary");
                commentary.add(ball);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        summaryAdapter.notifyDataSetChanged();
    }

    /**
     * Scorecard control handler (android:onClick in the layout).
     */
    public void Click_Scorecard(View v) {
        if (showIntAdOnClick.equals("true") && mInterstitialAdClick.isLoaded()) {
            mInterstitialAdClick.show();
        } else {
            openScorecard();
        }
    }

    private void openScorecard() {
        Intent intent = new Intent(this, Scorecard.class);
        intent.putExtra("key", key);
        intent.putExtra("showIntAd", showIntAd);
        intent.putExtra("showBanAd", showBanAd);
        intent.putExtra("showIntAdOnClick", showIntAdOnClick);
        startActivity(intent);
    }
}
