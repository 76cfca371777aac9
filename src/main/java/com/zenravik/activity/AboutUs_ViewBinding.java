/*
 * Wires the back view of the AboutUs layout so a tap calls backClick on the target. The
 * constructor fails if that view is absent, and unbind leaves the listener in place.
 */
package com.zenravik.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.free.online.shopping.ecommerce.app.R;

public class AboutUs_ViewBinding implements Unbinder {
  public AboutUs_ViewBinding(final AboutUs target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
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
