/*
 * Plain holder for one news entry; NewsRecyclerAdapter displays some of its text and opens its
 * link on tap.
 */
package crazy.app.livecricket;

public class NewsClass {
    public String title;

    public String link;
    public String updated;

    public String provider_url;
    public String provider_name;
    public String description;
    public String description_text;

}
