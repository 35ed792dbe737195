/*
 * Binds MatchSchedule items into card_layout rows of a RecyclerView and opens the match screen
 * when a card is tapped. onBindViewHolder fills each card's texts and flag images. It also stores
 * the match id and three ad flags as keyed tags on the title view. ViewHolder.onClick reads those
 * tags back from the tapped card and passes them on as intent extras, so both sides must use the
 * same tag keys. Because holders are recycled, each branch in onBindViewHolder resets every
 * property that the other branch changes.
 */
package crazy.app.livecricket;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
    /**
     * Kept as given; every bind and count reads it directly.
     */
    private List<MatchSchedule> mDataset;


    /**
     * Finds each view of a card once so binds need no lookups, and acts as the card's click
     * listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView text_view_date;
        public TextView text_view_status;
        public TextView text_view_time;
        public TextView text_view_match;
        public TextView text_view_location,text_view_msg;
        public ImageView image_teama,image_teamb;
        public TextView text_view_teama_name,text_view_teamb_name;
        public TextView text_view_teama_score,text_view_teamb_score;
        public TableRow sep2;
        public TableRow row_result;

        public ViewHolder(View itemView,int viewType) {
            super(itemView);

            // The whole card is clickable; the v passed to onClick is the card root, from which
            // the title view is found.
            itemView.setOnClickListener(this);

            text_view_date = (TextView) itemView.findViewById(R.id.text_view_date);
            text_view_time = (TextView) itemView.findViewById(R.id.text_view_time);
            text_view_match = (TextView) itemView.findViewById(R.id.text_view_match);
            text_view_location = (TextView) itemView.findViewById(R.id.text_view_location);
            text_view_msg = (TextView) itemView.findViewById(R.id.text_view_msg);

            text_view_teama_name = (TextView) itemView.findViewById(R.id.text_view_teama_name);
            text_view_teamb_name = (TextView) itemView.findViewById(R.id.text_view_teamb_name);
            text_view_teama_score = (TextView) itemView.findViewById(R.id.text_view_teama_score);
            text_view_teamb_score = (TextView) itemView.findViewById(R.id.text_view_teamb_score);

            image_teama = (ImageView) itemView.findViewById(R.id.image_teama);
            image_teamb = (ImageView) itemView.findViewById(R.id.image_teamb);

            sep2 = (TableRow) itemView.findViewById(R.id.sep2);
            // sep2 and row_result are shown or hidden together by whether the item has a message.
            row_result = (TableRow) itemView.findViewById(R.id.row_result);

        }


        // Opens the match screen, passing the id and ad flags stored as tags on the title view
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), match.class);
            // setTag with a key needs a resource id, so string resource ids serve as the tag keys
            // here.
            intent.putExtra("key", v.findViewById(R.id.text_view_match).getTag(R.string.Tag_matchid).toString());
            intent.putExtra("showIntAd", v.findViewById(R.id.text_view_match).getTag(R.string.Tag_showIntAd).toString());
            intent.putExtra("showBanAd", v.findViewById(R.id.text_view_match).getTag(R.string.Tag_showBanAd).toString());
            intent.putExtra("showIntAdOnClick", v.findViewById(R.id.text_view_match).getTag(R.string.Tag_showIntAdOnClick).toString());
            v.getContext().startActivity(intent);
        }
    }


    public RecyclerAdapter(List<MatchSchedule> myDataset) {
        mDataset = myDataset;
    }

    @Override
    public RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the card the parent's layout params without
        // adding it; RecyclerView adds it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_layout, parent, false);

        ViewHolder viewHolder = new ViewHolder(v, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Status is compared in lower case, so "Play In Progress" also counts as live; any other
        // status shows date and time.
        if(mDataset.get(position).matchstatus.toLowerCase().equals("play in progress"))
        {
            holder.text_view_date.setText("LIVE");
            holder.text_view_date.setTypeface(null, Typeface.BOLD);
            holder.text_view_date.setTextColor(Color.WHITE);
            holder.text_view_date.setBackgroundColor(Color.RED);
            holder.text_view_date.setGravity(Gravity.CENTER);
            // A recycled holder may still show another match's time.
            holder.text_view_time.setText("");
        }
        else
        {
            // Undoes the typeface, colours and gravity of the LIVE branch, since a recycled holder
            // may still carry them.
            holder.text_view_date.setGravity(Gravity.TOP | Gravity.START);
            holder.text_view_date.setTypeface(null, Typeface.NORMAL);
            holder.text_view_date.setTextColor(Color.GRAY);
            holder.text_view_date.setBackgroundColor(Color.WHITE);
            holder.text_view_date.setText(mDataset.get(position).matchdate);
            holder.text_view_time.setText(mDataset.get(position).matchtime);
        }
        holder.text_view_match.setText(mDataset.get(position).matchtitle);
        // The id and ad flags travel on the title view so onClick can read them from whichever
        // card was tapped.
        holder.text_view_match.setTag(R.string.Tag_matchid,mDataset.get(position).matchid);
        holder.text_view_match.setTag(R.string.Tag_showIntAd,mDataset.get(position).showIntAd);
        holder.text_view_match.setTag(R.string.Tag_showBanAd,mDataset.get(position).showBanAd);
        holder.text_view_match.setTag(R.string.Tag_showIntAdOnClick,mDataset.get(position).showIntAdOnClick);


        holder.text_view_location.setText(mDataset.get(position).matchlocation);
        // Html.fromHtml renders markup in the message, e.g. <b> tags become bold text.
        holder.text_view_msg.setText(Html.fromHtml(mDataset.get(position).matchmsg));

        holder.text_view_teama_name.setText(mDataset.get(position).teamaname);
        holder.text_view_teamb_name.setText(mDataset.get(position).teambname);
        holder.text_view_teama_score.setText(mDataset.get(position).teamascore);
        holder.text_view_teamb_score.setText(mDataset.get(position).teambscore);

        // Set flags
        Glide.with(holder.text_view_match.getContext()).load(mDataset.get(position).teamaid).placeholder(R.drawable.flag).into(holder.image_teama);
        // The flag drawable shows until each image loads; Glide's into() cancels any earlier load
        // aimed at the same recycled view.
        Glide.with(holder.text_view_match.getContext()).load(mDataset.get(position).teambid).placeholder(R.drawable.flag).into(holder.image_teamb);

        // An empty message hides the result row entirely (GONE) but only blanks the separator
        // (INVISIBLE, still taking space); any other message shows both.
        if (mDataset.get(position).matchmsg.equals("")) {
            holder.sep2.setVisibility(View.INVISIBLE);
            holder.row_result.setVisibility(View.GONE);
        }
        else
        {
            holder.sep2.setVisibility(View.VISIBLE);
            holder.row_result.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
