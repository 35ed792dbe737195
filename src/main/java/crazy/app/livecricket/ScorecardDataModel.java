/*
 * Holds the ordered Team rows that Scorecard's LoadTable renders.
 */
package crazy.app.livecricket;

import java.util.ArrayList;

public class ScorecardDataModel {
    public ArrayList<Team> cricket_team;
}
