package com.mancj.materialsearchbar.j;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.R;

/**
 * Adapter for a list of strings using the item_last_request row. Taps on the whole row and on its
 * delete icon are reported to the b_2.a listener.
 */
public class a extends b_2<String, a.a_2> {
    private b_2.a l;


    public a(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public void D(String item, a_2 holder, int position) {
        holder.z.setText(C().get(position));
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = z().inflate(R.layout.item_last_request, parent, false);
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
                    // read it from view.getTag(). Whole-row taps go to b.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    view.setTag(C().get(getAdapterPosition()));
                    l.b(getAdapterPosition(), view);
                }
            });
            A.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete-icon taps go to a instead, with the same tag.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    view.setTag(C().get(getAdapterPosition()));
                    l.a(getAdapterPosition(), view);
                }
            });

        }
    }

    /**
     * This must be set before any row is tapped, because both click handlers call it without a
     * null check.
     */
    public void J(b_2.a listener) {
        this.l = listener;
    }

    @Override
    public int B() {
        return 50;
    }
}
