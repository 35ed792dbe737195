/*
 * Plain holder for one sheet item: Type chooses what a tap opens, Link is its target, ContentInfo
 * is loaded as the row image, and HideAd and HideScreen travel alongside.
 */
package crazy.app.livecricket;

public class Content {
    public String Type;
    public String Title;
    public String Link;
    public String ContentInfo;
    public String Description;
    public String HideAd;
    public String HideScreen;

    public Content( String Type,String Title, String Link, String ContentInfo, String Description, String HideAd, String HideScreen) {
        this. Type = Type;
        this.Title = Title;
        this. Link = Link;
        this. ContentInfo = ContentInfo;
        this. Description = Description;
        this. HideAd = HideAd;
        this. HideScreen = HideScreen;

    }
}
