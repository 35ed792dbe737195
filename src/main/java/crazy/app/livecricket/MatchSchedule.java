/*
 * Plain holder of one match's display text, both teams' names, scores and ids, and per-match ad
 * switches, all kept as public strings with no logic.
 */
package crazy.app.livecricket;

public class MatchSchedule {

    public String matchtitle;
    public String matchlocation;
    public String matchstatus;
    public String matchmsg;
    public String matchdate;
    public String matchtime;
    public String teamaname;
    public String teamascore;
    public String teamaid;
    public String teambname;
    public String teambscore;
    public String teambid;
    public String matchid;
    public String showIntAd;
    public String showBanAd;
    public String showIntAdOnClick;
}
