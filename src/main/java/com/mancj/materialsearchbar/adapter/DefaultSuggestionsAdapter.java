package com.mancj.materialsearchbar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.R;

/**
 * Adapter for a list of strings using the item_last_request row. Taps on the whole row and on its
 * delete icon are reported to the OnItemViewClickListener.
 */
public class DefaultSuggestionsAdapter extends SuggestionsAdapter<String, DefaultSuggestionsAdapter.a_2> {
    private OnItemViewClickListener listener;


    public DefaultSuggestionsAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public void onBindSuggestionHolder(String item, a_2 holder, int position) {
        holder.z.setText(getSuggestions().get(position));
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = getLayoutInflater().inflate(R.layout.item_last_request, parent, false);
        return new a_2(convertView);
    }

    class a_2 extends RecyclerView.ViewHolder {
        private TextView z;
        private ImageView A;

        public a_2(View itemView) {
            super(itemView);
            z = (TextView) itemView.findViewById(R.id.text);
            A = itemView.findViewById(R.id.iv_delete);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is set to the row's string before the callback, so the listener can
                    // read it from view.getTag(). Whole-row taps go to onItemClick.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    view.setTag(getSuggestions().get(getAdapterPosition()));
                    listener.onItemClick(getAdapterPosition(), view);
                }
            });
            A.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete-icon taps go to onItemDelete instead, with the same tag.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    view.setTag(getSuggestions().get(getAdapterPosition()));
                    listener.onItemDelete(getAdapterPosition(), view);
                }
            });

        }
    }

    /**
     * This must be set before any row is tapped, because both click handlers call it without a
     * null check.
     */
    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getSingleViewHeight() {
        return 50;
    }
}
