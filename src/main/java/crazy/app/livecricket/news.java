package crazy.app.livecricket;

/**
 * Lists the news items fetched as JSON from the URL in the "key" extra, with the same screen and
 * banner flag as Schedule; a tapped card opens the item's page.
 */
public class news extends Schedule {

    @Override
    protected void showList(String response) {
        JSONParse pj = new JSONParse(response);
        pj.parseNews();
        recyclerView.setAdapter(new NewsRecyclerAdapter(pj.getNews()));
    }
}
