package crazy.app.livecricket;

/**
 * One row of a match file's "team" array: its key, Title and up to seven further cells.
 */
public class Team {
    public String key;
    public String Title;
    public String string1;
    public String string2;
    public String string3;
    public String string4;
    public String string5;
    public String string6;
    public String string7;
}
