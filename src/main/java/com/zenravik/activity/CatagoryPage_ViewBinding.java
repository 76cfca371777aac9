/*
 * Fills the three view fields of CatagoryPage from its layout and routes taps on the back view to
 * backClick. A missing view makes the constructor fail, and unbind clears nothing.
 */
package com.zenravik.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.free.online.shopping.ecommerce.app.R;

public class CatagoryPage_ViewBinding implements Unbinder {
  /**
   * Must run before the activity touches catname, recyclerView or progressBar, because they stay
   * null until then.
   */
  public CatagoryPage_ViewBinding(final CatagoryPage target, View source) {
    View view;
    target.catname = Utils.findRequiredViewAsType(source, R.id.catname, "field 'catname'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    // The debouncing listener filters out rapid repeat taps before calling backClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
