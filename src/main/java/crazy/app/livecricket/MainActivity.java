/*
 * Builds the home screen from a remote JSON document and routes taps on its ten image slots to
 * other screens or external apps. onCreate starts DownloadWebpageTask on the home_path resource
 * and hands the parsed object to processJson. processJson fills each slot's image, title, banner
 * ad and view tags, and reads the settings that switch the two interstitial ads on. on_Click reads
 * those tags back into fields and either shows the click interstitial, whose close callback
 * finishes the navigation, or calls ShowActivity directly. A local broadcast receiver, attached
 * between onResume and onPause, subscribes to the global messaging topic and toasts incoming push
 * messages.
 */
package crazy.app.livecricket;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind activity_main; the per-slot data travels in view tags set by processJson and
 * read back by on_Click.
 */
public class MainActivity extends AppCompatActivity {
    ArrayList<Content> contents = new ArrayList<>();

        /**
         * Full-screen ad shown once when the home JSON sets HomeOnLoad to true; its show-on-load
         * listener is attached in processJson, not in onCreate.
         */
        private InterstitialAd mInterstitialAdOnLoad;
        /**
         * Full-screen ad shown before navigating from a slot when HomeOnClick is true; it is
         * loaded in onCreate and requested again after each such tap and after each close, so a
         * fresh ad can be ready for the next tap.
         */
        private InterstitialAd mInterstitialAdClick;
        /**
         * Type, link and description of the last tapped slot, kept in fields because when the
         * click interstitial is shown the navigation happens later in its onAdClosed callback,
         * which has no access to the tapped view.
         */
        private String strLink = "";
        private String strType = "";
        private String strDescription = "";
        /**
         * Copy of settings.HomeOnClick; stays empty until processJson reads it, and any value
         * other than the exact text true sends taps straight to ShowActivity.
         */
        private String isHomeOnClick = "";
    
    /**
     * One receiver serves both local broadcast actions; it is created in onCreate and registered
     * only while the activity is resumed.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ads SDK is initialised with the app id resource before any interstitial or banner
        // request below or in processJson.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));
        // Ad unit ids come from string resources; whether either ad is ever shown is decided later
        // by the settings object in the home JSON.
        String on_app_load_ad = getResources().getString(R.string.home_load_interstitial);
        String  on_click_ad = getResources().getString(R.string.home_click_interstitial);
       
        // The receiver is only built here; onResume and onPause attach and detach it, so
        // broadcasts sent while the activity is paused do not reach it.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                    // Shows the message extra as a long toast; a missing extra yields null, which
                    // the string concatenation prints as the text null.
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };
        
       // Fetches the home JSON in the background; processJson runs when the task delivers its
       // result, so until then the slots carry no tags and on_Click ignores taps.
       DownloadWebpageTask task = new DownloadWebpageTask(new AsyncResult() {
            @Override
            public void onResult(JSONObject object) {
               processJson(object);
            }
        });
        task.execute(getResources().getString(R.string.home_path));
        // The on-load ad only gets its unit id here; it is neither loaded nor given a listener
        // unless processJson finds HomeOnLoad set to true.
        mInterstitialAdOnLoad = new InterstitialAd(this);
        mInterstitialAdOnLoad.setAdUnitId(on_app_load_ad);
        
        //ad listener for button click
        mInterstitialAdClick = new InterstitialAd(this);
        mInterstitialAdClick.setAdUnitId(on_click_ad);
        // After the click ad is dismissed, a replacement is requested and the navigation that
        // on_Click deferred is carried out with the saved fields.
        mInterstitialAdClick.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                
                requestNewInterstitialClick();
                ShowActivity(strLink, strType, strDescription);
            }
        });
        // Preloads the first click ad so that isLoaded can already be true on the first tap.
        requestNewInterstitialClick();
    }
    //loading the interstitial ad for on load
     private void requestNewInterstitialOnLoad() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAdOnLoad.loadAd(adRequest);
    }
    //loading the interstitial ad for on button click
    private void requestNewInterstitialClick() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAdClick.loadAd(adRequest);
    }
    
    @Override
    protected void onResume() {

        super.onResume();

        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        // One unregister call removes the receiver from both filters registered in onResume, so
        // each resume and pause stay balanced.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Layout click handler for the slot buttons. The view's type, link and description tags are
     * set by processJson; a slot without them (not loaded yet, or given no item) opens nothing.
     */
    public void on_Click(View v) {
        // Only the type tag is checked because processJson sets link and description together with
        // it, always as non-null strings, so the toString calls below find them on any filled
        // slot.
        if (v.getTag(R.string.type) == null) return;

        strType = v.getTag(R.string.type).toString();
        strLink = v.getTag(R.string.link).toString();
        strDescription = v.getTag(R.string.description).toString();

        // With HomeOnClick true and an ad ready, navigation is deferred to onAdClosed; with no ad
        // ready the tap navigates at once, and in both cases a new ad request follows.
        if(isHomeOnClick.equals("true")){
            if (mInterstitialAdClick.isLoaded()) {
                mInterstitialAdClick.show();
            } else {
                ShowActivity(strLink, strType, strDescription);
            }
            requestNewInterstitialClick();
        }else{
            ShowActivity(strLink, strType, strDescription);
        }
        
            }

   
     /**
      * Maps a slot type to a destination. Each check is separate, but the type strings are
      * distinct, so at most one branch runs, and an unknown or empty type opens nothing. Example:
      * type yt with link abc tries the URI vnd.youtube:abc and, if no app handles it, opens the
      * watch page with v=abc.
      */
     private void ShowActivity(String strLink, String strType, String strDescription){
            if (strType.equals("sheet")) {
                // Sheet links open ChildActivity, which receives the link under the categorySheet
                // key.
                Intent launchActivity = new Intent(MainActivity.this, ChildActivity.class);
                launchActivity.putExtra("categorySheet", strLink);
                startActivity(launchActivity);
            }
            if (strType.equals("yt")) {
                // The link is appended unchanged to both the app URI and the watch-page URL, so it
                // must be a bare video id.
                Intent intentApp = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + strLink));
                Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + strLink));
                // startActivity throws ActivityNotFoundException when nothing on the device can
                // handle the app URI, and that is what triggers the browser fallback.
                try {
                    startActivity(intentApp);
                } catch (ActivityNotFoundException ex) {
                    startActivity(intentBrowser);
                }
            }
            // yti plays the link inside the app's own videoplayer screen instead of an external
            // app.
            if (strType.equals("yti")) {
                Intent launchActivity = new Intent(MainActivity.this, videoplayer.class);
                launchActivity.putExtra("link", strLink);
                startActivity(launchActivity);
            }
            if (strType.equals("web")) {
                // Web entries pass their description under the title extra alongside the link.
                Intent intent = new Intent(MainActivity.this, Webview.class);
                intent.putExtra("link", strLink);
                intent.putExtra("title", strDescription);
                startActivity(intent);
            }
            // Four types share VideoActivity, which receives only the link, not the type; an empty
            // link opens nothing.
            if (strType.equals("video")) {
                openVideoActivity(strLink);
            }
            if (strType.equals("stream")) {
                openVideoActivity(strLink);
            }
            if (strType.equals("text")) {
                openVideoActivity(strLink);
            }
            if (strType.equals("image")) {
                openVideoActivity(strLink);
            }
            // The schedule, news, scorecard and recent_matches screens each receive the link under
            // key plus the description.
            if (strType.equals("schedule")) {
                Intent launchActivity = new Intent(MainActivity.this, Schedule.class);
                launchActivity.putExtra("key", strLink);
                launchActivity.putExtra("description", strDescription);
                startActivity(launchActivity);
            }
            if (strType.equals("news")) {
                Intent launchActivity = new Intent(MainActivity.this, news.class);
                launchActivity.putExtra("key", strLink);
                launchActivity.putExtra("description", strDescription);
                startActivity(launchActivity);
            }
            if (strType.equals("scorecard")) {
                Intent launchActivity = new Intent(MainActivity.this, Scorecard.class);
                launchActivity.putExtra("key", strLink);
                launchActivity.putExtra("description", strDescription);
                startActivity(launchActivity);
            }
            if (strType.equals("recent_matches")) {
                Intent launchActivity = new Intent(MainActivity.this, RecentMatches.class);
                launchActivity.putExtra("key", strLink);
                launchActivity.putExtra("description", strDescription);
                startActivity(launchActivity);
            }

            if (strType.equals("app")) {
                // Same fallback pattern as yt: the market URI needs a store app, otherwise the
                // Play Store web page for the same package id opens.
                try {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + strLink));
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException anfe) {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + strLink));
                    startActivity(viewIntent);
                }
            
        }
     }

    /**
     * Guards against the empty link that processJson produces for a Link of null, so such a slot
     * does nothing instead of opening an empty player.
     */
    private void openVideoActivity(String strLink) {
        if (strLink.length() > 0) {
            Intent launchActivity = new Intent(MainActivity.this, VideoActivity.class);
            launchActivity.putExtra("link", strLink);
            startActivity(launchActivity);
        }
    }

    /**
     * Parses the home document and lays it onto ten fixed slots by position: item j goes to text
     * j, button j and adView j. Example: a home array of three items fills slots 0 to 2 and leaves
     * slots 3 to 9 as the layout defines them, with no tags, so taps there are ignored. Items past
     * index 9 are parsed but shown nowhere. Any missing key throws JSONException, which is logged
     * and ends processing, so later slots and the on-load ad are skipped.
     */
    private void processJson(JSONObject response) {
        try {

            JSONArray items = response.getJSONArray("home");

            // The item count only bounds the loop and is not capped at ten, so items past index 9
            // fall through every branch below.
            int TotalItems = items.length();

            // settings for on load / on click interstitials
            String isHomeOnLoad = response.getJSONObject("settings").getString("HomeOnLoad");
            // Both settings are read before any slot is touched, so a missing settings object or
            // key leaves every slot unfilled and isHomeOnClick unchanged.
            isHomeOnClick = response.getJSONObject("settings").getString("HomeOnClick");

            contents.clear();
            // All thirty views are looked up by id up front; each id must exist in activity_main,
            // since a null result is not checked.
            TextView text0 = (TextView) findViewById(R.id.text0);
            ImageView button0 = (ImageView) findViewById(R.id.button0);
            AdView adView0 = (AdView) findViewById(R.id.adView0);
            TextView text1 = (TextView) findViewById(R.id.text1);
            ImageView button1 = (ImageView) findViewById(R.id.button1);
            AdView adView1 = (AdView) findViewById(R.id.adView1);
            TextView text2 = (TextView) findViewById(R.id.text2);
            ImageView button2 = (ImageView) findViewById(R.id.button2);
            AdView adView2 = (AdView) findViewById(R.id.adView2);
            TextView text3 = (TextView) findViewById(R.id.text3);
            ImageView button3 = (ImageView) findViewById(R.id.button3);
            AdView adView3 = (AdView) findViewById(R.id.adView3);
            TextView text4 = (TextView) findViewById(R.id.text4);
            ImageView button4 = (ImageView) findViewById(R.id.button4);
            AdView adView4 = (AdView) findViewById(R.id.adView4);
            TextView text5 = (TextView) findViewById(R.id.text5);
            ImageView button5 = (ImageView) findViewById(R.id.button5);
            AdView adView5 = (AdView) findViewById(R.id.adView5);
            TextView text6 = (TextView) findViewById(R.id.text6);
            ImageView button6 = (ImageView) findViewById(R.id.button6);
            AdView adView6 = (AdView) findViewById(R.id.adView6);
            TextView text7 = (TextView) findViewById(R.id.text7);
            ImageView button7 = (ImageView) findViewById(R.id.button7);
            AdView adView7 = (AdView) findViewById(R.id.adView7);
            TextView text8 = (TextView) findViewById(R.id.text8);
            ImageView button8 = (ImageView) findViewById(R.id.button8);
            AdView adView8 = (AdView) findViewById(R.id.adView8);
            TextView text9 = (TextView) findViewById(R.id.text9);
            ImageView button9 = (ImageView) findViewById(R.id.button9);
            AdView adView9 = (AdView) findViewById(R.id.adView9);
            // Every item must carry all seven keys even if its slot is hidden, because each one is
            // read with getString before the HideScreen check.
            for (int j = 0; j < TotalItems; j++) {
                JSONObject instance = items.getJSONObject(j);
                // A value whose text is null becomes an empty string, so the later equals checks
                // and setText never see the word null.
                String Type="";if(!"null".equals(instance.getString("Type"))){Type = instance.getString("Type");}
                String Title="";if(!"null".equals(instance.getString("Title"))){Title = instance.getString("Title");}
                String Link="";if(!"null".equals(instance.getString("Link"))){Link = instance.getString("Link");}
                String ContentInfo="";if(!"null".equals(instance.getString("ContentInfo"))){ContentInfo = instance.getString("ContentInfo");}
                String Description="";if(!"null".equals(instance.getString("Description"))){Description = instance.getString("Description");}
                String HideAd="";if(!"null".equals(instance.getString("HideAd"))){HideAd = instance.getString("HideAd");}
                String HideScreen="";if(!"null".equals(instance.getString("HideScreen"))){HideScreen = instance.getString("HideScreen");}
                
                
                // Each index branch repeats the same steps for its own views: hide and skip, or
                // load the image, set the tags and title, then apply HideAd.
                if(j==0){
                    //##logic for hiding any menu from home
                    if(HideScreen.equals("true")){
                    // HideScreen true removes the slot from the layout with GONE, and continue
                    // skips the tags, so the slot cannot be tapped and keeps no link.
                    adView0.setVisibility(View.GONE);
                    button0.setVisibility(View.GONE);
                    text0.setVisibility(View.GONE);
                    continue;}
                    
                // Glide fetches the ContentInfo URL as a bitmap, caches it on disk and scales it
                // to fit inside the button while keeping its aspect ratio.
                Glide.with(MainActivity.this).load(ContentInfo).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(button0);
                       
                // Tag keys are string resource ids and must match the ones on_Click reads; these
                // tags are the only link between this data and the click handler.
                button0.setTag(R.string.type, Type);
                button0.setTag(R.string.link, Link);
                button0.setTag(R.string.description, Description);
                text0.setText(Title);

                        // HideAd acts only on exactly true or false; any other value, including an
                        // empty one, leaves the banner as the layout or an earlier call left it.
                        if(HideAd.equals("true")){
                            adView0.setVisibility(View.GONE);
                        }else if (HideAd.equals("false")){
                            adView0.setVisibility(View.VISIBLE);
                            // A banner is requested only for a slot whose HideAd is false, so
                            // hidden banners never make a request.
                            AdRequest adRequest = new AdRequest.Builder()
                                    .build();
                            adView0.loadAd(adRequest);
                        }

                }else if (j==1) {
                    //##logic for hiding any menu from home
                    if(HideScreen.equals("true")){
                    adView1.setVisibility(View.GONE);
                    button1.setVisibility(View.GONE);
                    text1.setVisibility(View.GONE);
                    continue;}
                    
                    Glide.with(MainActivity.this).load(ContentInfo).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(button1);
                    button1.setTag(R.string.type, Type);
                    button1.setTag(R.string.link, Link);
                    button1.setTag(R.string.description, Description);
                    text1.setText(Title);

                        if(HideAd.equals("true")){
                            adView1.setVisibility(View.GONE);
                        }else if (HideAd.equals("false")){
                            adView1.setVisibility(View.VISIBLE);
                            AdRequest adRequest = new AdRequest.Builder()
                                    .build();
                            adView1.loadAd(adRequest);
                        }

                } else if (j==2) {
                  //##logic for hiding any menu from home
                    if(HideScreen.equals("true")){
                    adView2.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    text2.setVisibility(View.GONE);
                    continue;}
                    
                    Glide.with(MainActivity.this).load(ContentInfo).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(button2);
                    button2.setTag(R.string.type, Type);
                    button2.setTag(R.string.link, Link);
                    button2.setTag(R.string.description, Description);
                    text2.setText(Title);

                            if(HideAd.equals("true")){
                                adView2.setVisibility(View.GONE);
                            }else if (HideAd.equals("false")){
                                adView2.setVisibility(View.VISIBLE);
                                AdRequest adRequest = new AdRequest.Builder()
                                        .build();
                                adView2.loadAd(adRequest);
                            }

                } else if (j==3) {
                   //##logic for hiding any menu from home
                    if(HideScreen.equals("true")){
                    adView3.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    text3.setVisibility(View.GONE);
                    continue;}
                    
                    Glide.with(MainActivity.this).load(ContentInfo).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(button3);
                    button3.setTag(R.string.type, Type);
                    button3.setTag(R.string.link, Link);
                    button3.setTag(R.string.description, Description);
                    text3.setText(Title);

                            if(HideAd.equals("true")){
                                adView3.setVisibility(View.GONE);
                            }else if (HideAd.equals("false")){
                                adView3.setVisibility(View.VISIBLE);
                                AdRequest adRequest = new AdRequest.Builder()
                                        .build();
                                adView3.loadAd(adRequest);
                            }

                } else if (j==4) {
                   //##logic for hiding any menu from home
                    if(HideScreen.equals("true")){
                    adView4.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                    text4.setVisibility(View.GONE);
                    continue;}
                    
                    Glide.with(MainActivity.this).load(ContentInfo).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(button4);
                    button4.setTag(R.string.type, Type);
                    button4.setTag(R.string.link, Link);
                    button4.setTag(R.string.description, Description);
                    text4.setText(Title);

                            if(HideAd.equals("true")){
                                adView4.setVisibility(View.GONE);
                            }else if (HideAd.equals("false")){
                                adView4.setVisibility(View.VISIBLE);
                                AdRequest adRequest = new AdRequest.Builder()
                                        .build();
                                adView4.loadAd(adRequest);
                            }

                } else if (j==5) {
                   //##logic for hiding any menu from home
                    if(HideScreen.equals("true")){
                    adView5.setVisibility(View.GONE);
                    button5.setVisibility(View.GONE);
                    text5.setVisibility(View.GONE);
                    continue;}
                    
                    Glide.with(MainActivity.this).load(ContentInfo).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(button5);
                    button5.setTag(R.string.type, Type);
                    button5.setTag(R.string.link, Link);
                    button5.setTag(R.string.description, Description);
                    text5.setText(Title);

                            if(HideAd.equals("true")){
                                adView5.setVisibility(View.GONE);
                            }else if (HideAd.equals("false")){
                                adView5.setVisibility(View.VISIBLE);
                                AdRequest adRequest = new AdRequest.Builder()
                                        .build();
                                adView5.loadAd(adRequest);
                            }

                } else if (j==6) {
                  //##logic for hiding any menu from home
                    if(HideScreen.equals("true")){
                    adView6.setVisibility(View.GONE);
                    button6.setVisibility(View.GONE);
                    text6.setVisibility(View.GONE);
                    continue;}
                    
                    Glide.with(MainActivity.this).load(ContentInfo).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(button6);
                    button6.setTag(R.string.type, Type);
                    button6.setTag(R.string.link, Link);
                    button6.setTag(R.string.description, Description);
                    text6.setText(Title);

                            if(HideAd.equals("true")){
                                adView6.setVisibility(View.GONE);
                            }else if (HideAd.equals("false")){
                                adView6.setVisibility(View.VISIBLE);
                                AdRequest adRequest = new AdRequest.Builder()
                                        .build();
                                adView6.loadAd(adRequest);
                            }

                } else if (j==7) {
                   //##logic for hiding any menu from home
                    if(HideScreen.equals("true")){
                    adView7.setVisibility(View.GONE);
                    button7.setVisibility(View.GONE);
                    text7.setVisibility(View.GONE);
                    continue;}
                    
                    Glide.with(MainActivity.this).load(ContentInfo).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(button7);
                    button7.setTag(R.string.type, Type);
                    button7.setTag(R.string.link, Link);
                    button7.setTag(R.string.description, Description);
                    text7.setText(Title);

                            if(HideAd.equals("true")){
                                adView7.setVisibility(View.GONE);
                            }else if (HideAd.equals("false")){
                                adView7.setVisibility(View.VISIBLE);
                                AdRequest adRequest = new AdRequest.Builder()
                                        .build();
                                adView7.loadAd(adRequest);
                            }

                } else if (j==8) {
                    
                   //##logic for hiding any menu from home
                    if(HideScreen.equals("true")){
                    adView8.setVisibility(View.GONE);
                    button8.setVisibility(View.GONE);
                    text8.setVisibility(View.GONE);
                    continue;}
                    
                    Glide.with(MainActivity.this).load(ContentInfo).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(button8);
                    button8.setTag(R.string.type, Type);
                    button8.setTag(R.string.link, Link);
                    button8.setTag(R.string.description, Description);
                    text8.setText(Title);

                            if(HideAd.equals("true")){
                                adView8.setVisibility(View.GONE);
                            }else if (HideAd.equals("false")){
                                adView8.setVisibility(View.VISIBLE);
                                AdRequest adRequest = new AdRequest.Builder()
                                        .build();
                                adView8.loadAd(adRequest);
                            }

                } else if (j==9) {
                 //##logic for hiding any menu from home
                    if(HideScreen.equals("true")){
                    // The last slot uses else instead of continue; since nothing follows this
                    // branch in the loop body, the effect is the same.
                    adView9.setVisibility(View.GONE);
                    button9.setVisibility(View.GONE);
                    text9.setVisibility(View.GONE);
                    }else{
                    
                    Glide.with(MainActivity.this).load(ContentInfo).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(button9);
                    button9.setTag(R.string.type, Type);
                    button9.setTag(R.string.link, Link);
                    button9.setTag(R.string.description, Description);
                    text9.setText(Title);

                            if(HideAd.equals("true")){
                                adView9.setVisibility(View.GONE);
                            }else if (HideAd.equals("false")){
                                adView9.setVisibility(View.VISIBLE);
                                AdRequest adRequest = new AdRequest.Builder()
                                        .build();
                                adView9.loadAd(adRequest);
                            }

                }
                }
                
            }
            
            // on load interstitial
            if(isHomeOnLoad.equals("true")){
            // The show-on-load listener is attached here, right after the request, so this ad
            // appears as soon as it finishes loading; when HomeOnLoad is not true it is never
            // requested.
            requestNewInterstitialOnLoad();
            mInterstitialAdOnLoad.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAdOnLoad.show();
                    
                }
            });
            }

        } catch (JSONException e) {
            // Parse errors are only logged; slots already filled keep their content and the rest
            // stay as they were.
            e.printStackTrace();
           }
     }
    
}
