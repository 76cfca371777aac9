/*
 * Binds category models to rows inflated from one shared layout, showing each category's title and
 * a remotely loaded image, but always renders the last position as a fixed "View More" tile.
 * getItemViewType gives type 2 to the last index and 1 to the rest, onCreateViewHolder turns that
 * type into the matching holder, and onBindViewHolder dispatches on the holder's class. Plain rows
 * pass taps to the listener stored by setOnItemClickListener and keep the holder as the view's
 * tag. The tile handles its own taps by opening the category screen.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.activity.ShopCategory;
import com.zenravik.bean.CategoryModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import shop.free.online.shopping.ecommerce.app.R;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only when a CategoryViewHolder is constructed, so it must be set before the list first
     * lays out. Holders built earlier keep whatever value was here then, possibly null.
     */
    public View.OnClickListener onItemClickListener;
    ArrayList<CategoryModel> categories;
    Context context;

    public CategoryAdapter(Context ctx, ArrayList<CategoryModel> categoryList) {
        categories = categoryList;
        context = ctx;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position shows the "View More" tile

        if (position == (categories.size() - 1)) {
            // With five categories, index 4 gets type 2 and indexes 0 to 3 get type 1. With a
            // single category, that one item becomes the tile.
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch depends on the holder's class, not the view type. The tile's bind receives the
        // last category but does not use it.
        if (holder instanceof ViewMoreHolder) {
            ((ViewMoreHolder) holder).bind(categories.get(position));
        } else if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).bind(categories.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_row, parent, false);
            return new CategoryViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_row, parent, false);
            return new ViewMoreHolder(itemView);
        }

        return null;
    }

    public void setOnItemClickListener(View.OnClickListener clickListener) {
        onItemClickListener = clickListener;
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView imageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView1);
            imageView = itemView.findViewById(R.id.imageView1);
            // Storing the holder as the tag lets one shared click listener recover the holder from
            // the clicked view.
            itemView.setTag(this);
            itemView.setOnClickListener(onItemClickListener);
        }

        public void bind(CategoryModel categoryModel) {
            titleView.setText(categoryModel.getTitle());
            Picasso.get().load(categoryModel.getImage()).into(imageView);
        }
    }

    private class ViewMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public ImageView imageView;

        public ViewMoreHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.textView1);
            imageView = itemView.findViewById(R.id.imageView1);
        }

        public void bind(CategoryModel categoryModel) {
            titleView.setText("View More");
            imageView.setImageResource(R.drawable.arrowright);
        }


        @Override
        public void onClick(View view) {
            // The intent carries no extras, so the screen opened is the same whichever categories
            // this adapter shows.
            Intent categoryIntent = new Intent(context, ShopCategory.class);
            context.startActivity(categoryIntent);
        }
    }
}
