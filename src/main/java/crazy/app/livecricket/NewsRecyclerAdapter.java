/*
 * Shows a list of NewsClass entries as cards and opens the tapped entry in Webview. The adapter
 * stores the caller's list, and both getItemCount and binding read from it. onBindViewHolder
 * copies four text fields into each card's views. Each ViewHolder registers itself as its card's
 * click listener and passes the entry's link and title to Webview.
 */
package crazy.app.livecricket;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class NewsRecyclerAdapter extends RecyclerView.Adapter<NewsRecyclerAdapter.ViewHolder> {
    private List<NewsClass> mDataset;

    public NewsRecyclerAdapter(List<NewsClass> myDataset) {
        // Stores the given list reference itself, so the caller's later changes to it are seen by
        // later calls here.
        mDataset = myDataset;
    }

    @Override
    public NewsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.newscard_layout, parent, false);

        // viewType is passed through, but every card uses the same newscard_layout.
        ViewHolder viewHolder = new ViewHolder(v, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NewsRecyclerAdapter.ViewHolder viewHolder, final int position) {
        // Only four of the entry's fields are displayed; its link is used only when the card is
        // tapped.
        viewHolder.text_view_description_text.setText(mDataset.get(position).description_text);
        viewHolder.text_view_title.setText(mDataset.get(position).title);
        viewHolder.text_view_updated.setText(mDataset.get(position).updated);
        viewHolder.text_view_provider_name.setText(mDataset.get(position).provider_name);

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView text_view_description_text;
        public TextView text_view_title;
        public TextView text_view_updated;

        public TextView text_view_provider_name;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // The card's root view is the click target, handled by onClick below.
            itemView.setOnClickListener(this);
            text_view_description_text = (TextView) itemView.findViewById(R.id.text_view_description_text);
            text_view_title = (TextView) itemView.findViewById(R.id.text_view_title);
            text_view_updated = (TextView) itemView.findViewById(R.id.text_view_updated);
            text_view_provider_name = (TextView) itemView.findViewById(R.id.text_view_provider_name);

        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), Webview.class);
            // getLayoutPosition picks the entry at the card's position at click time, which
            // matters because holders are reused for different entries as the list scrolls.
            intent.putExtra("link", mDataset.get(getLayoutPosition()).link);
            intent.putExtra("title", mDataset.get(getLayoutPosition()).title);
            v.getContext().startActivity(intent);
        }

    }

}
