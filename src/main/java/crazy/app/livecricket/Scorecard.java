/*
 * Shows a match scorecard as a table built in code from a JSON file whose address is built from
 * the "key" extra. onCreate reads the match id and three ad flags from the intent, sets up the
 * banner and an interstitial, then fetches. sendRequest parses the reply with JSONParse into Team
 * rows, and LoadTable clears and rebuilds the table from them. The interstitial's listener ties
 * ads to refreshes: closing an ad loads the next one and fetches again, while Click_Refresh either
 * shows a ready ad or fetches at once. One request queue, made on the first fetch, serves every
 * later fetch and is stopped in onDestroy.
 */
package crazy.app.livecricket;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Scorecard extends AppCompatActivity {
    /**
     * Set once in onCreate; every fetch, whether first, refresh or after an ad, reuses it.
     */
    String JSON_URL = "";
    /**
     * These keep their empty defaults when the intent has no extras; empty never equals "true", so
     * each ad feature stays off.
     */
    String key = "";
    String showIntAd = "";
    String showBanAd = "";
    String showIntAdOnClick = "";
    /**
     * Pixel size, filled in by LoadTable from resources.
     */
    int textSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorecard);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            key = extras.getString("key");
            showIntAd = extras.getString("showIntAd");
            showBanAd=extras.getString("showBanAd");
            showIntAdOnClick=extras.getString("showIntAdOnClick");
        }
        // The match id becomes the file name, e.g. key 123 gives an address ending in 123.json.
        JSON_URL = "http://imagevd.s3.amazonaws.com/cricbuzz/match/" + key + ".json";

        // Initialised before any banner or interstitial request below is made.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));

        // Ad unit id for the interstitial shown on refresh.
        String on_refresh_click_ad=getResources().getString(R.string.refresh_click_interstitial) ;

        // Load banner ad
        if (showBanAd.equals("true"))
        {
            AdView adViewBottom =
                    (AdView)findViewById(R.id.adViewBottom);

            //Create Ad Request
            AdRequest adRequest = new AdRequest.Builder().build();

            //Load AdView with the ad request
            adViewBottom.loadAd(adRequest);
        }
        else
        {
            AdView adViewBottom =
                    (AdView)findViewById(R.id.adViewBottom);
            // GONE, so the hidden banner leaves no gap below the table.
            adViewBottom.setVisibility(View.GONE);

        }

        mInterstitialAdClick = new InterstitialAd(this);
        mInterstitialAdClick.setAdUnitId(on_refresh_click_ad);
        // Final so the temporary listener below can put it back. Closing an ad starts loading the
        // next one and only then refetches, so a refresh that shows an ad waits until the ad is
        // closed.
        final AdListener refreshListener = new AdListener(){
            @Override
            public void onAdClosed()
            {
                mInterstitialAdClick.loadAd(new AdRequest.Builder().build());
                sendRequest();
            }
        };
        mInterstitialAdClick.setAdListener(refreshListener);

        // Load ad
        mInterstitialAdClick.loadAd(new AdRequest.Builder().build());

        // Runs in parallel with the ad load; neither waits for the other.
        sendRequest();

        // Show the interstitial as soon as it loads, only if showIntAd is true

        if (showIntAd.equals("true")) {
            // Stands in for the listener above until the first ad loads, which it puts back, so
            // closing that ad reloads and refetches and later loads wait for a refresh. Setting it
            // after loadAd still catches the load, which completes asynchronously.
            mInterstitialAdClick.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAdClick.setAdListener(refreshListener);
                    mInterstitialAdClick.show();
                }
            });

        }
    }





    /**
     * Queues one request for JSON_URL; the reply rebuilds the whole table through LoadTable, while
     * a failure is ignored and leaves the table as it was.
     */
    private void sendRequest() {

        StringRequest stringRequest = new StringRequest(JSON_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Volley delivers this on the main thread, so LoadTable may build views
                        // here.
                        JSONParse json= new JSONParse(response);
                        json.parseScorecard();
                        ScorecardDataModel mDataset=json.getScorecard();
                        LoadTable(mDataset.cricket_team);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        // Created on the first call only; later calls from Click_Refresh and onAdClosed reuse it,
        // and onCreate's fetch makes sure it exists before onDestroy stops it.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * One queue serves every fetch of this screen; its worker threads end with the screen.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Shared by onCreate's listeners and Click_Refresh; whichever listener is set decides whether
     * closing an ad refetches.
     */
    private InterstitialAd mInterstitialAdClick;

    /**
     * Rebuilds the table from scratch. It clears the table, then for each row whose key is not
     * "title" adds a content row with a thin grey separator row beneath it. The key picks the
     * style: summary and section keys give the first cell a seven-column span, "batsman" and
     * "bowling" header rows get grey backgrounds with bold text, and any other key makes a plain
     * data row. A cell whose text is exactly "null" is left out, so rows may hold fewer than seven
     * cells.
     */
    private void LoadTable(ArrayList<Team> data)
    {


        // All four margins are in pixels, one pixel on each side of a row.
        int leftRowMargin=1;
        int topRowMargin=1;
        int rightRowMargin=1;
        int bottomRowMargin=1;

        // getDimension already converts to pixels, so cells use COMPLEX_UNIT_PX; the cast drops
        // any fraction, e.g. 13.5 becomes 13.
        textSize = (int) getResources().getDimension(R.dimen.font_size_small);


        int rows=data.size();

        // Expects at least one row: the first row's Title becomes the action bar title.
        getSupportActionBar().setTitle(String.valueOf(data.get(0).Title));


        TableLayout mTableLayout = (TableLayout) findViewById(R.id.tableScorecard);

        mTableLayout.setStretchAllColumns(true);
        // Cleared first, so each refresh replaces the table instead of appending to it.
        mTableLayout.removeAllViews();

        for(int i =0; i< rows; i++)
        {
            TableRow trNew1 = new TableRow(this);
            trNew1.setId(i + 1);

            TableLayout.LayoutParams trParamsNew1 = new TableLayout.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            trParamsNew1.setMargins(leftRowMargin, topRowMargin, rightRowMargin, bottomRowMargin);
            trNew1.setLayoutParams(trParamsNew1);
            Team row =data.get(i);
            TextView tv1 = new TextView(this);

            tv1.setGravity(Gravity.LEFT);
            // Title may carry markup, which Html.fromHtml renders as styled text.
            tv1.setText(Html.fromHtml(String.valueOf(row.Title)));
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // This local key shadows the match-id field and holds the row's kind instead.
            String key= String.valueOf(row.key);

            // Rows keyed "title" add neither a content row nor a separator.
            if(!key.equals("title")) {

                // Summary and section rows: the first cell stretches across the table, e.g. a
                // "total" row shows in black bold across the full width.
                if (key.equals("team_name") || key.equals("extras") || key.equals("total") || key.equals("dnb") || key.equals("fow") || key.equals("matchdetails") || key.equals("toss") || key.equals("result") || key.equals("mom") || key.equals("notes") || key.equals("heading")) {
                    TableRow.LayoutParams tvSepLay = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                    // Seven matches the most cells a data row can have, tv1 to tv7.
                    tvSepLay.span = 7;
                    tv1.setTextColor(Color.DKGRAY);
                    if (key.equals("team_name")) {
                        // Team-name bars use 14sp and headings 16sp, overriding the pixel size set
                        // above.
                        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        tv1.setBackgroundColor(Color.BLACK);
                        tv1.setTextColor(Color.WHITE);
                    }
                    else if (key.equals("heading")) {
                        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        tv1.setBackgroundColor(Color.parseColor("#303F9F"));
                        tv1.setTextColor(Color.WHITE);
                    }
                    else
                    {
                        // All other summary keys get plain black text.
                        tv1.setTextColor(Color.BLACK);
                        tv1.setGravity(Gravity.LEFT);
                    }
                    if (key.equals("total")) {
                        tv1.setTypeface(null, Typeface.BOLD);
                    }
                    tv1.setLayoutParams(tvSepLay);
                    trNew1.addView(tv1);
                } else {

                    // Header rows for batsmen and bowlers; every cell in them gets the same grey
                    // background and bold text.
                    if (key.equals("batsman") || key.equals("bowling")) {
                        tv1.setBackgroundColor(Color.parseColor("#FFE5E5E5"));
                        tv1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        tv1.setTypeface(null, Typeface.BOLD);
                    }


                    tv1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                    trNew1.addView(tv1);

                }

                // Cells two to seven follow one pattern: a wrap-content cell with the row's next
                // string, header styling for batsman and bowling rows, and adding the cell only
                // when its text is not "null".
                TextView tv2 = new TextView(this);
                tv2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                tv2.setGravity(Gravity.LEFT);
                tv2.setText(String.valueOf(row.string1));
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tv2.setTextColor(Color.BLACK);
                // Only the second cell is bold in every row; later cells keep the default typeface
                // unless the row is a header.
                tv2.setTypeface(null, Typeface.BOLD);
                if (key.equals("batsman") || key.equals("bowling")) {
                    tv2.setBackgroundColor(Color.parseColor("#FFE5E5E5"));
                    tv2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    tv2.setTypeface(null, Typeface.BOLD);
                }
                // Skips the cell only when the field is exactly the text "null"; any other value,
                // including an empty one, still gets a cell.
                if (!"null".equals(row.string1)) {
                    trNew1.addView(tv2);
                }


                TextView tv3 = new TextView(this);
                tv3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                tv3.setGravity(Gravity.LEFT);
                tv3.setText(String.valueOf(row.string2));
                tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (key.equals("batsman") || key.equals("bowling")) {
                    tv3.setBackgroundColor(Color.parseColor("#FFE5E5E5"));
                    tv3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    tv3.setTypeface(null, Typeface.BOLD);
                }

                if (!"null".equals(row.string2)) {
                    trNew1.addView(tv3);
                }

                TextView tv4 = new TextView(this);
                tv4.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                tv4.setGravity(Gravity.LEFT);
                tv4.setText(String.valueOf(row.string3));
                tv4.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (key.equals("batsman") || key.equals("bowling")) {
                    tv4.setBackgroundColor(Color.parseColor("#FFE5E5E5"));
                    tv4.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    tv4.setTypeface(null, Typeface.BOLD);
                }

                if (!"null".equals(row.string3)) {
                    trNew1.addView(tv4);
                }

                TextView tv5 = new TextView(this);
                tv5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                tv5.setGravity(Gravity.LEFT);
                tv5.setText(String.valueOf(row.string4));
                tv5.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (key.equals("batsman") || key.equals("bowling")) {
                    tv5.setBackgroundColor(Color.parseColor("#FFE5E5E5"));
                    tv5.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    tv5.setTypeface(null, Typeface.BOLD);
                }

                if (!"null".equals(row.string4)) {
                    trNew1.addView(tv5);
                }

                TextView tv6 = new TextView(this);
                tv6.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                tv6.setGravity(Gravity.LEFT);
                tv6.setText(String.valueOf(row.string5));
                tv6.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (key.equals("batsman") || key.equals("bowling")) {
                    tv6.setBackgroundColor(Color.parseColor("#FFE5E5E5"));
                    tv6.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    tv6.setTypeface(null, Typeface.BOLD);
                }

                if (!"null".equals(row.string5)) {
                    trNew1.addView(tv6);
                }

                TextView tv7 = new TextView(this);
                tv7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                tv7.setGravity(Gravity.LEFT);
                tv7.setText(String.valueOf(row.string6));
                tv7.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (key.equals("batsman") || key.equals("bowling")) {
                    tv7.setBackgroundColor(Color.parseColor("#FFE5E5E5"));
                    tv7.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    tv7.setTypeface(null, Typeface.BOLD);
                }

                if (!"null".equals(row.string6)) {
                    trNew1.addView(tv7);
                }

                // Added with the same params already set on the row.
                mTableLayout.addView(trNew1, trParamsNew1);

                // add separator row
                final TableRow trSep = new TableRow(this);
                TableLayout.LayoutParams trParamsSep = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                // An 11px bottom margin spaces one entry from the next, while the separator line
                // itself is 1px high.
                trParamsSep.setMargins(leftRowMargin, topRowMargin, rightRowMargin, 11);
                trSep.setLayoutParams(trParamsSep);

                TextView tvSep = new TextView(this);
                TableRow.LayoutParams tvSepLay = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                // Spanning all seven columns makes the line run the full table width.
                tvSepLay.span = 7;
                tvSepLay.height = 1;
                tvSep.setLayoutParams(tvSepLay);
                tvSep.setBackgroundColor(Color.parseColor("#d9d9d9"));

                trSep.addView(tvSep);
                mTableLayout.addView(trSep, trParamsSep);
            }

        }
    }

    /**
     * Refresh button handler. With showIntAdOnClick true, a loaded interstitial is shown instead
     * of fetching here; the refetch then comes from onAdClosed.
     */
    public void Click_Refresh(View v)
    {

        if (showIntAdOnClick.equals("true")) {
            // An ad is shown only if one has finished loading; otherwise the table is fetched at
            // once instead of waiting.
            if (mInterstitialAdClick.isLoaded()) {
                mInterstitialAdClick.show();
            }
            else
                sendRequest();
            // Starts another load on every click in this mode, so an ad may be ready for the next
            // refresh.
            mInterstitialAdClick.loadAd(new AdRequest.Builder().build());
        }
        else {
            // Ads on refresh are off: fetch directly.
            sendRequest();
        }
    }
}
