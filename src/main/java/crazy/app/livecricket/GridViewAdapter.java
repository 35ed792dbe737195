/*
 * Fills grid cells from Team rows, setting a title and seven text fields, each parsed as HTML. The
 * first inflation of a cell stores its eight TextViews in a ViewHolder kept as the view's tag, so
 * recycled cells skip the lookups. setGridData swaps the list that getCount and getView read and
 * asks the grid to redraw.
 */
package crazy.app.livecricket;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GridViewAdapter extends ArrayAdapter<Team> {
    private Context mContext;
    private int layoutResourceId;
    /**
     * Replaced by the constructor argument. The ArrayAdapter superclass keeps the list passed at
     * construction, which setGridData does not change.
     */
    private ArrayList<Team> mGridData = new ArrayList<Team>();

    public GridViewAdapter(Context mContext, int layoutResourceId, ArrayList<Team> mGridData) {
        super(mContext, layoutResourceId, mGridData);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.mGridData = mGridData;
    }

    /**
     * Updates grid data and refresh grid items.
     *
     */
    public void setGridData(ArrayList<Team> mGridData) {
        // getView and getCount both read the new list.
        this.mGridData = mGridData;
        notifyDataSetChanged();
    }

    /**
     * Overridden so the count follows mGridData after setGridData, matching the list that getView
     * reads by position.
     */
    @Override
    public int getCount() {
        return mGridData.size();
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        View view = row;
        ViewHolder holder;

        if (view == null) {
            // The context must be an Activity, since it is cast to get the inflater; any other
            // context throws ClassCastException here.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            // Passing parent with false takes layout params from the grid without attaching the
            // view, which the grid does itself.
            view = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.grid_item_Title = (TextView) view.findViewById(R.id.grid_item_Title);
            holder.grid_item_string1 = (TextView) view.findViewById(R.id.grid_item_string1);
            holder.grid_item_string2 = (TextView) view.findViewById(R.id.grid_item_string2);
            holder.grid_item_string3 = (TextView) view.findViewById(R.id.grid_item_string3);
            holder.grid_item_string4 = (TextView) view.findViewById(R.id.grid_item_string4);
            holder.grid_item_string5 = (TextView) view.findViewById(R.id.grid_item_string5);
            holder.grid_item_string6 = (TextView) view.findViewById(R.id.grid_item_string6);
            holder.grid_item_string7 = (TextView) view.findViewById(R.id.grid_item_string7);
            view.setTag(holder);
        } else {
            // A recycled cell already carries its holder, so the findViewById lookups are not
            // repeated.
            holder = (ViewHolder) view.getTag();
        }


        Team item = mGridData.get(position);

        holder.grid_item_Title.setText(Html.fromHtml(item.Title));
        holder.grid_item_string1.setText(Html.fromHtml(item.string1));
        holder.grid_item_string2.setText(Html.fromHtml(item.string2));
        holder.grid_item_string3.setText(Html.fromHtml(item.string3));
        holder.grid_item_string4.setText(Html.fromHtml(item.string4));
        holder.grid_item_string5.setText(Html.fromHtml(item.string5));
        holder.grid_item_string6.setText(Html.fromHtml(item.string6));
        holder.grid_item_string7.setText(Html.fromHtml(item.string7));
        return view;
    }

    /**
     * Caches a cell's TextViews; there is one instance per inflated view, stored in its tag.
     */
    static class ViewHolder {
        TextView grid_item_Title;
        TextView grid_item_string1;
        TextView grid_item_string2;
        TextView grid_item_string3;
        TextView grid_item_string4;
        TextView grid_item_string5;
        TextView grid_item_string6;
        TextView grid_item_string7;

    }
}
