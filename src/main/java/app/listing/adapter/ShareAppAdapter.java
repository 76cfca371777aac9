/*
 * Binds a caller-supplied list of share targets to recycler rows inflated from item_row, setting
 * each row's text and image from the model's title and drawable. The list is held by reference, so
 * the row count follows what the caller's list holds at each layout. The click handler is set at
 * bind time, so every rebind replaces the row's handler with one tied to the model now shown.
 */
package app.listing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.bean.ShareAppModel;

import java.util.List;

import shop.free.online.shopping.ecommerce.app.R;

/**
 * One row per share target, with its title and icon. A tap hands that target to the listener.
 */
public class ShareAppAdapter extends RecyclerView.Adapter<ShareAppAdapter.ShareAppHolder> {

    public interface OnShareAppClickListener {
        void onShareAppClick(ShareAppModel item);
    }

    private Context context;
    private List<ShareAppModel> shareApps;
    private OnShareAppClickListener listener;

    public ShareAppAdapter(Context ctx, List<ShareAppModel> shareAppList, OnShareAppClickListener clickListener) {
        context = ctx;
        shareApps = shareAppList;
        listener = clickListener;
    }

    @Override
    public int getItemCount() {
        return shareApps.size();
    }

    @Override
    public ShareAppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new ShareAppHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareAppHolder holder, int position) {
        // The lambda below captures this model, so a tap reports the target shown when the row was
        // last bound.
        final ShareAppModel item = shareApps.get(position);
        holder.titleView.setText(item.getTitle());
        holder.imageView.setImageDrawable(item.getDrawable());
        holder.itemView.setOnClickListener(view -> listener.onShareAppClick(item));
    }

    class ShareAppHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;

        ShareAppHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
