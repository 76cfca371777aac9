package com.mancj.materialsearchbar.j;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class b_2<S, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements Filterable {
    private LayoutInflater e;

    protected List<S> d = new ArrayList<>();

    public abstract void D(S item, V holder, int position);
    public abstract int B();

    protected int f = 5;

    public b_2(LayoutInflater inflater) {
        this.e = inflater;
    }

    public int A() {
        return getItemCount() * B();
    }

    public List<S> C() {
        return d;
    }

    public void E(int maxItems){
        this.f = maxItems;
    }

    /**
     * The adapter keeps the caller's list itself, and x and y edit that same list in place.
     */
    public void F(List<S> items) {
        this.d = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        D(d.get(position), holder, position);
    }

    /**
     * This moves the item to the front. An existing entry is moved rather than duplicated. A null
     * item or f <= 0 leaves the list unchanged. With f = 5 and five entries, a new item first
     * removes index 4 and then goes in at 0, so the size stays 5.
     */
    public void x(S item) {
        if(f <= 0) return;
        if(item == null) return;
        if(!d.contains(item)) {
            if (d.size() >= f) {
                d.remove(f - 1);
            }
            d.add(0, item);
        } else{
            d.remove(item);
            d.add(0,item);
        }

        notifyDataSetChanged();
    }

    /**
     * The item is matched by equals. The position only drives the removal notification.
     */
    public void y(int position, S item) {
        if(item == null) return;
        if(d.contains(item)) {
            notifyItemRemoved(position);
            d.remove(item);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    protected LayoutInflater z() {
        return e;
    }

    public interface a {
        void a(int position, View view);
        void b(int position, View view);
    }
}
