package crazy.app.livecricket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lists the match schedule fetched as JSON from the URL in the "key" extra, opened at the first
 * match still to be played.
 */
public class Schedule extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_matches);

        // "description" carries the banner flag, as in RecentMatches.
        AdView adViewBottom = (AdView) findViewById(R.id.adViewBottom);
        if ("true".equals(getIntent().getStringExtra("description"))) {
            adViewBottom.loadAd(new AdRequest.Builder().build());
        } else {
            adViewBottom.setVisibility(View.GONE);
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        StringRequest stringRequest = new StringRequest(getIntent().getStringExtra("key"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showList(response);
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

    /**
     * Parses the downloaded list and shows it as cards; news overrides it for its own items.
     */
    protected void showList(String response) {
        JSONParse pj = new JSONParse(response);
        pj.parseJSON();
        recyclerView.setAdapter(new RecyclerAdapter(pj.getMatches()));
        recyclerView.scrollToPosition(JSONParse.playedMatches);
    }
}
