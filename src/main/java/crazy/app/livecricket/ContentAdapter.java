/*
 * Turns Content items into list rows. A row is inflated from content_child or content, chosen by
 * isChildView, only when the list offers no recycled view. Each call then looks up the row's views
 * by id and fills the title, image and description from the item at that position.
 */
package crazy.app.livecricket;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class ContentAdapter  extends ArrayAdapter<Content> {
    Context context;
    /**
     * The same list given to the ArrayAdapter constructor, so the rows drawn here match the
     * adapter's count.
     */
    private ArrayList<Content> content;
    private boolean isChildView;

    public ContentAdapter(Context context, int textViewResourceId, ArrayList<Content> Content, boolean isChildView) {
        super(context, textViewResourceId, Content);
        this.context = context;
        this.content = Content;
        this.isChildView=isChildView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {

            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if(isChildView){
                v = vi.inflate(R.layout.content_child, null);
            }else{
                v = vi.inflate(R.layout.content, null);
            }


        }

        Content o = content.get(position);

        if (o != null) {

            TextView textTitle = (TextView) v.findViewById(R.id.textTitle);
            final ImageView imageContent = (ImageView) v.findViewById(R.id.imageContent);
            final ImageView imagePlayIcon = (ImageView) v.findViewById(R.id.imagePlayIcon);
            final TextView textDescription = (TextView) v.findViewById(R.id.textDescription);


            if (o.Title != null)
                textTitle.setText(String.valueOf(o.Title));

            // Both branches set visibility, so a recycled row never keeps the previous item's
            // state. Text items hide the image and play icon; any other type loads ContentInfo as
            // a URL through Glide with full disk caching.
            if(o.Type.equals("text")){
                imageContent.setVisibility(View.GONE);
                imagePlayIcon.setVisibility(View.GONE);
            }else{
                imageContent.setVisibility(View.VISIBLE);
                imagePlayIcon.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(String.valueOf(o.ContentInfo)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter().into(imageContent);
            }

            // Only the literal "null" hides the description; an empty string, as ChildActivity
            // gives for a "null" field, still shows an empty view.
            if("null".equals(o.Description)){
                textDescription.setVisibility(View.GONE);
            }else{
                textDescription.setVisibility(View.VISIBLE);
                textDescription.setText(Html.fromHtml(o.Description));
            }




        }

        return v;

    }

}
