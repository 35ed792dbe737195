/*
 * Turns one JSON string, stored by the constructor, into match, scorecard or news models. Each
 * parse method reads a different shape: parseJSON and parseRecentMatches read a top-level array of
 * matches, parseScorecard an object with a "team" array, and parseNews an object with data.news. A
 * parse method has to run before its getter, which returns null until then. The two match parsers
 * also fill public static arrays and counters, which every instance shares and each such call
 * replaces. JSON errors are caught and printed, so a failed parse leaves its result missing or
 * partly filled.
 */
package crazy.app.livecricket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParse {

    /**
     * Parallel arrays with one slot per match in the last match list parsed by any instance, at
     * the same index as in the JSON array.
     */
    public static String[] id;
    public static String[] date;
    /**
     * parseRecentMatches leaves this array as it was, so after that call its length can differ
     * from the others.
     */
    public static String[] time;
    public static String[] location;
    public static String[] msg;
    public static String[] title;
    public static String[] status;

    public static String[] showIntAd;
    public static String[] showBanAd;
    public static String[] showIntAdOnClick;

    public static String[] teamascore;
    public static String[] teambscore;
    public static String[] teamaid;
    public static String[] teambid;
    public static String[] teamaname;
    public static String[] teambname;

    /**
     * Index of the first match with an empty msgs value. It stays 0 both when the first match
     * qualifies and when none does; last tells the two cases apart.
     */
    public static int playedMatches=0;
    /**
     * Set once that index is found; parseJSON resets both for each list it parses.
     */
    public static boolean last =false;
    /**
     * The array read by the most recent parse call on this instance.
     */
    private JSONArray matches = null;
    private String json;
    /**
     * Results of the parse methods; each stays null until its parse method assigns it.
     */
    ScorecardDataModel MatchScoreCard;
    List<NewsClass> News;
    List<MatchSchedule> MatchSchedules;
    /**
     * Only stores the text; nothing is parsed until a parse method is called.
     */
    public JSONParse(String json){
        this.json = json;


    }


    // Parse Json object
    protected void parseScorecard(){
        // Expects an object with a "team" array whose elements each have key, Title and string1 to
        // string7. The model is created before the loop but receives its rows only after every
        // element is read, so a missing key leaves it without assigned rows.
        try {
            JSONObject jsonObj = new JSONObject(json);
            matches = jsonObj.getJSONArray("team");
            // These local arrays only stage each value on its way into a Team.
            String[] key = new String[matches.length()];
            String[] Title = new String[matches.length()];
            String[] string1 = new String[matches.length()];
            String[] string2 = new String[matches.length()];
            String[] string3 = new String[matches.length()];
            String[] string4 = new String[matches.length()];
            String[] string5 = new String[matches.length()];
            String[] string6 = new String[matches.length()];
            String[] string7 = new String[matches.length()];

            MatchScoreCard = new ScorecardDataModel();
            ArrayList<Team> teamRows = new ArrayList<>();


            for (int i = 0; i < matches.length(); i++) {
                Team objTeam = new Team();
                JSONObject c = matches.getJSONObject(i);
                key[i] = c.getString("key");
                Title[i] = c.getString("Title");
                string1[i] = c.getString("string1");
                string2[i] = c.getString("string2");
                string3[i] = c.getString("string3");
                string4[i] = c.getString("string4");
                string5[i] = c.getString("string5");
                string6[i] = c.getString("string6");
                string7[i] = c.getString("string7");


                objTeam.key =key[i];
                objTeam.Title =Title[i];
                objTeam.string1 =string1[i];
                objTeam.string2 = string2[i];
                objTeam.string3 = string3[i];
                objTeam.string4 = string4[i];
                objTeam.string5 =string5[i];
                objTeam.string6 = string6[i];
                objTeam.string7 = string7[i];


                teamRows.add(objTeam);

            }
            MatchScoreCard.cricket_team=teamRows;

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // Parse Json object
    protected void parseJSON() {
        // Each element needs every key read below, or getString throws and the loop stops with the
        // earlier matches already in MatchSchedules and the static arrays.
        try {

            matches = new JSONArray(json);
            id = new String[matches.length()];
            date = new String[matches.length()];
            time = new String[matches.length()];
            location = new String[matches.length()];
            msg = new String[matches.length()];
            title = new String[matches.length()];
            status = new String[matches.length()];

            showIntAd = new String[matches.length()];
            showBanAd = new String[matches.length()];
            showIntAdOnClick = new String[matches.length()];

            teamascore =new String[matches.length()];
            teambscore =new String[matches.length()];

            teamaid =new String[matches.length()];
            teambid =new String[matches.length()];

            teamaname =new String[matches.length()];
            teambname =new String[matches.length()];


            // A new list and fresh counters per call, so parsing twice does not append to the
            // earlier result.
            MatchSchedules =new ArrayList<>();
            playedMatches = 0;
            last = false;
            for (int i = 0; i < matches.length(); i++) {
                MatchSchedule objMatchSchedule = new MatchSchedule();
                JSONObject c = matches.getJSONObject(i);
                // Storing each json item in variable
                id[i] = c.getString("key");
                title[i] = c.getString("title");
                location[i] = c.getString("venue");
                msg[i] = c.getString("msgs");
                date[i] = c.getString("start_date");
                time[i] = c.getString("start_time");
                status[i] = c.getString("status");

                showIntAd[i] = c.getString("showIntAd");
                showBanAd[i] = c.getString("showBanAd");
                showIntAdOnClick[i] = c.getString("showIntAdOnClick");

                teamascore[i] =c.getString("teamascore");
                teambscore[i] =c.getString("teambscore");

                teamaid[i] =c.getString("teamaid");
                teambid[i] =c.getString("teambid");

                teamaname[i] =c.getString("teamaname");
                teambname[i] =c.getString("teambname");



                // Records the first match with an empty msgs value, e.g. msgs "won", "won", ""
                // gives playedMatches 2. Once last is true, the rest of this parse skips this
                // check.
                if (msg[i].equals("") && last==false)
                {
                    playedMatches=i;
                    last=true; // only run one time
                }


                objMatchSchedule.matchid =id[i];
                objMatchSchedule.matchdate =date[i];
                objMatchSchedule.matchtime = time[i];
                objMatchSchedule.matchlocation = location[i];
                objMatchSchedule.matchmsg = msg[i];
                objMatchSchedule.matchtitle =title[i];
                objMatchSchedule.matchstatus = status[i];
                objMatchSchedule.showIntAd =showIntAd[i];
                objMatchSchedule.showBanAd = showBanAd[i];
                objMatchSchedule.showIntAdOnClick = showIntAdOnClick[i];
                objMatchSchedule.teamaid =teamaid[i];
                objMatchSchedule.teambid =teambid[i];
                objMatchSchedule.teamascore =teamascore[i];
                objMatchSchedule.teambscore =teambscore[i];
                objMatchSchedule.teamaname =teamaname[i];
                objMatchSchedule.teambname =teambname[i];

                MatchSchedules.add(objMatchSchedule);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Parse Json object
    protected void parseRecentMatches() {
        // Same array shape as parseJSON, except the outcome text comes from "result" instead of
        // "msgs" and no start time is read, so matchtime stays unset. playedMatches and last are
        // not touched.
        try {

            matches = new JSONArray(json);
            id = new String[matches.length()];
            title = new String[matches.length()];
            location = new String[matches.length()];
            date = new String[matches.length()];
            status = new String[matches.length()];
            msg = new String[matches.length()];

            showIntAd = new String[matches.length()];
            showBanAd = new String[matches.length()];
            showIntAdOnClick = new String[matches.length()];

            teamascore =new String[matches.length()];
            teambscore =new String[matches.length()];

            teamaid =new String[matches.length()];
            teambid =new String[matches.length()];

            teamaname =new String[matches.length()];
            teambname =new String[matches.length()];


             MatchSchedules =new ArrayList<>();
            for (int i = 0; i < matches.length(); i++) {
                MatchSchedule objMatchSchedule = new MatchSchedule();
                JSONObject c = matches.getJSONObject(i);
                // Storing each json item in variable
                id[i] = c.getString("key");
                title[i] = c.getString("title");
                location[i] = c.getString("venue");
                date[i] = c.getString("start_date");
                status[i] = c.getString("status");
                msg[i] = c.getString("result");

                showIntAd[i] = c.getString("showIntAd");
                showBanAd[i] = c.getString("showBanAd");
                showIntAdOnClick[i] = c.getString("showIntAdOnClick");

                teamascore[i] =c.getString("teamascore");
                teambscore[i] =c.getString("teambscore");

                teamaid[i] =c.getString("teamaid");
                teambid[i] =c.getString("teambid");

                teamaname[i] =c.getString("teamaname");
                teambname[i] =c.getString("teambname");



                objMatchSchedule.matchid =id[i];
                objMatchSchedule.matchdate =date[i];
                objMatchSchedule.matchlocation = location[i];
                objMatchSchedule.matchmsg = msg[i];
                objMatchSchedule.matchtitle =title[i];
                objMatchSchedule.matchstatus = status[i];
                objMatchSchedule.showIntAd =showIntAd[i];
                objMatchSchedule.showBanAd = showBanAd[i];
                objMatchSchedule.showIntAdOnClick = showIntAdOnClick[i];
                objMatchSchedule.teamaid =teamaid[i];
                objMatchSchedule.teambid =teambid[i];
                objMatchSchedule.teamascore =teamascore[i];
                objMatchSchedule.teambscore =teambscore[i];
                objMatchSchedule.teamaname =teamaname[i];
                objMatchSchedule.teambname =teambname[i];
                MatchSchedules.add(objMatchSchedule);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects {"data":{"news":[...]}}, with each item holding a provider object that has name and
     * url. News is created only after data.news is found, so a missing path leaves News as it was;
     * a bad item leaves the earlier items in it.
     */
    protected void parseNews(){
        try {

            JSONObject jsonObj = new JSONObject(json);
            JSONObject datajson = jsonObj.getJSONObject("data");
            matches = datajson.getJSONArray("news");
            String[] description_text = new String[matches.length()];
            String[] description = new String[matches.length()];
            // This local title hides the static field, so parseNews leaves the static title array
            // unchanged.
            String[] title = new String[matches.length()];
            String[] updated = new String[matches.length()];
            String[] provider_name = new String[matches.length()];
            String[] provider_url = new String[matches.length()];
            String[] link = new String[matches.length()];

            News =new ArrayList<>();

            for (int i = 0; i < matches.length(); i++) {
                NewsClass NewsObject= new NewsClass();
                JSONObject c = matches.getJSONObject(i);
                description_text[i] = c.getString("description_text");
                description[i] = c.getString("description");
                title[i] = c.getString("title");
                updated[i] = c.getString("updated");
                JSONObject providerinfo = c.getJSONObject("provider");
                provider_name[i] = providerinfo.getString("name");
                provider_url[i] = providerinfo.getString("url");
                link[i] = c.getString("link");
                NewsObject.description_text =description_text[i];
                NewsObject.description = description[i];
                NewsObject.title = title[i];
                NewsObject.updated = updated[i];
                NewsObject.provider_name = provider_name[i];
                NewsObject.provider_url = provider_url[i];
                NewsObject.link = link[i];
                News.add(NewsObject);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    List<NewsClass> getNews(){
        return News;
    }
    List<MatchSchedule> getMatches(){
        return MatchSchedules;
    }
    ScorecardDataModel getScorecard(){
        return MatchScoreCard;
    }
    /**
     * Returns the same list as getMatches, filled by whichever of parseJSON or parseRecentMatches
     * ran last on this instance.
     */
    List<MatchSchedule> getRecentMatches(){
        return MatchSchedules;
    }

}
