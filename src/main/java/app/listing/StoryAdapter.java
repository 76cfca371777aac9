/*
 * Shows story entries as rows with a title and an image loaded by Picasso, all from one layout.
 * There is a single view type, 1, which onCreateViewHolder maps to StoryViewHolder, and
 * onBindViewHolder casts every holder to that class. Taps go to the listener set through
 * setOnItemClickListener, and the holder is kept as the row's tag.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.bean.AllStoriesModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import shop.free.online.shopping.ecommerce.app.R;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read when each holder is built, so set it before the list first creates rows. Holders
     * created earlier keep their old listener.
     */
    public View.OnClickListener onItemClickListener;
    ArrayList<AllStoriesModel> stories;
    Context context;

    public StoryAdapter(Context ctx, ArrayList<AllStoriesModel> storylists) {
        stories = storylists;
        context = ctx;
    }


    @Override
    public int getItemCount() {
        return stories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StoryViewHolder) holder).bind(stories.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_row, parent, false);
            return new StoryViewHolder(itemView);
        }
        return null;
    }

    public void setOnItemClickListener(View.OnClickListener clickListener) {
        onItemClickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 1, the only type onCreateViewHolder handles.
        return 1;
    }

    private class StoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView imageView;

        public StoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
            // The tag lets a shared listener get the holder back from the clicked view.
            itemView.setTag(this);
            itemView.setOnClickListener(onItemClickListener);
        }

        public void bind(AllStoriesModel storyModel) {
            titleView.setText(storyModel.getTitle());
            Picasso.get().load(storyModel.getImage()).into(imageView);
        }
    }

}
