/*
 * Assigns CategoriesFragment's RecyclerView and progress bar by looking each one up by id in the
 * inflated view; a missing view makes the required lookup throw. unbind is empty, so nothing is
 * cleared.
 */
package com.zenravik.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.free.online.shopping.ecommerce.app.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
