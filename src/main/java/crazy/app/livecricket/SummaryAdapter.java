/*
 * Binds match.BallByBallCommentary items into commentary_layout rows for an AdapterView. getView
 * inflates a row only when none is offered for reuse and looks up its four text views each time.
 * It shows the runs, over and bowler-to-batsman line only for items flagged as balls, and shows
 * just the commentary heading for all other items. Because rows are reused, both branches set the
 * visibility of those three views.
 */
package crazy.app.livecricket;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SummaryAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<match.BallByBallCommentary> data;
    Context mContext;

    /**
     * Taken from this adapter's activity on the first getView.
     */
    private LayoutInflater inflater=null;

    public SummaryAdapter(Activity a, ArrayList<match.BallByBallCommentary> d) {
        data=d;
        activity = a;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the position itself rather than the item, as getItemId does.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    private static class ViewHolder{
        public TextView  txtRuns, txtCommentaryDesc, txtOvers, txtCommentaryHead;

    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View vi=convertView;
        if(inflater==null)
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(convertView==null)
            vi = inflater.inflate(R.layout.commentary_layout, null);

        TextView  txtRuns, txtCommentaryDesc, txtOvers, txtCommentaryHead;

        // Looked up on every call, reused rows included.
        txtRuns = vi.findViewById(R.id.txtRuns);
        txtCommentaryDesc = vi.findViewById(R.id.txtCommentaryDesc);
        txtOvers = vi.findViewById(R.id.txtOvers);
        txtCommentaryHead = vi.findViewById(R.id.txtCommentaryHead);



        match.BallByBallCommentary dataModel = data.get(position);

        // Entries that are not balls hide runs, over and description, leaving only the commentary
        // heading.
        if (dataModel.Isball == false){
            txtRuns.setVisibility(View.GONE);
            txtOvers.setVisibility(View.GONE);
            txtCommentaryDesc.setVisibility(View.GONE);
        }
        else
        {
            txtRuns.setVisibility(View.VISIBLE);
            txtOvers.setVisibility(View.VISIBLE);
            txtCommentaryDesc.setVisibility(View.VISIBLE);

            // Wickets get the filled circle
            if (dataModel.Detail.equals("w"))
            {
                txtRuns.setBackgroundResource(R.drawable.bg_circle);
                txtRuns.setTextColor(Color.WHITE);
            }
            else
            {
                // Any other Detail gets the white circle with black text; both colours are set
                // each time because rows are reused.
                txtRuns.setBackgroundResource(R.drawable.bg_circle_white);
                txtRuns.setTextColor(Color.BLACK);
            }
        }

        // Texts are set for every item, even when their views are hidden.
        txtRuns.setText(dataModel.Runs);
        txtCommentaryDesc.setText(dataModel.Bowler_Name+" to "+dataModel.Batsman_Name);
        txtOvers.setText(dataModel.Over);
        txtCommentaryHead.setText(dataModel.Commentary);

        return vi;
    }
}
