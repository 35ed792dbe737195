/*
 * Shows a list of matches fetched from an address passed in the launching intent's "key" extra.
 * onCreate takes that address from the intent on a fresh start, or from saved state on recreation.
 * It then shows or hides the bottom banner by the "description" extra, gives the list a linear
 * layout and fetches. sendRequest queues one Volley string request: a reply is parsed by JSONParse
 * into MatchSchedule items wrapped in a new RecyclerAdapter, and a failure only shows a toast.
 * onDestroy stops the queue that sendRequest creates, which works because onCreate always calls
 * sendRequest.
 */
package crazy.app.livecricket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class RecentMatches extends AppCompatActivity {
    /**
     * Static, so one value is shared by every instance of this screen; each onCreate overwrites it
     * before fetching.
     */
    public static String JSON_URL = "";
    List<MatchSchedule> mDataset;
    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_matches);

        // Stays empty unless a fresh start carries extras, so after recreation or without extras
        // the banner is hidden.
        String showBannerAd = "";
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                JSON_URL = null;
            } else {
                JSON_URL = extras.getString("key");
                showBannerAd = extras.getString("description");
            }
        } else {
            // Only the address is restored here; the banner flag is not part of the saved bundle.
            JSON_URL = (String) savedInstanceState.getSerializable("key");
        }

        if (showBannerAd.equals("true"))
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
            // GONE rather than INVISIBLE, so the hidden banner takes no space at the bottom.
            adViewBottom.setVisibility(View.GONE);
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A LinearLayoutManager built with only a context lays the cards out in a vertical list.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // The fetch is asynchronous; until it answers, the list has no adapter and shows no rows.
        sendRequest();
    }

    /**
     * Keeps the address that onCreate reads back from saved state when the screen is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key", JSON_URL);
    }

    private void sendRequest() {

        StringRequest stringRequest = new StringRequest(JSON_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Volley delivers responses on the main thread, so the list can be changed
                        // directly here.
                        JSONParse pj = new JSONParse(response);
                        pj.parseRecentMatches();
                        mDataset = pj.getRecentMatches();

                        // A new adapter per reply replaces any earlier list as a whole.
                        adapter = new RecyclerAdapter(mDataset);
                        recyclerView.setAdapter(adapter);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Toast.makeText(RecentMatches.this, error.getMessage(), Toast.LENGTH_LONG).show();

                    }
                });
        // A fresh queue on each call; onCreate calls this once, so exactly one queue exists for
        // onDestroy to stop.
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
}
