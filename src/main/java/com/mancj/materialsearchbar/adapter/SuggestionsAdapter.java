/*
 * Holds a generic list of suggestions for a RecyclerView, while subclasses supply row creation,
 * binding and row height. The base class owns the list, passes each position's item to
 * onBindSuggestionHolder, and keeps recent additions at the front.
 */
package com.mancj.materialsearchbar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SuggestionsAdapter<S, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements Filterable {
    private LayoutInflater inflater;

    protected List<S> d = new ArrayList<>();

    public abstract void onBindSuggestionHolder(S item, V holder, int position);
    public abstract int getSingleViewHeight();

    protected int f = 5;

    public SuggestionsAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public int getListHeight() {
        // Row count times row height, so 3 items at a height of 50 give 150.
        return getItemCount() * getSingleViewHeight();
    }

    public List<S> getSuggestions() {
        return d;
    }

    public void setMaxSuggestionsCount(int maxItems){
        this.f = maxItems;
    }

    /**
     * The adapter keeps the caller's list itself, and addSuggestion and deleteSuggestion edit that
     * same list in place.
     */
    public void setSuggestions(List<S> items) {
        this.d = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        onBindSuggestionHolder(d.get(position), holder, position);
    }

    /**
     * Null items are ignored, and so is everything while the cap is zero or less. When the list is
     * full, index f-1 is dropped before inserting at the front: with f=5, adding x to [a,b,c,d,e]
     * gives [x,a,b,c,d]. An item already present is moved to the front rather than duplicated.
     */
    public void addSuggestion(S item) {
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
     * Removal goes by equality, and position only names the row the RecyclerView animates out.
     */
    public void deleteSuggestion(int position, S item) {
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

    protected LayoutInflater getLayoutInflater() {
        return inflater;
    }

    public interface OnItemViewClickListener {
        void onItemDelete(int position, View view);
        void onItemClick(int position, View view);
    }
}
