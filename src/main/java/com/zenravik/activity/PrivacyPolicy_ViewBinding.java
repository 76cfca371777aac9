/*
 * Connects the back view in the PrivacyPolicy layout to target.backClick through a debouncing
 * listener, which ignores rapid repeated clicks. A missing back id makes findRequiredView throw.
 * unbind leaves the listener attached.
 */
package com.zenravik.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.free.online.shopping.ecommerce.app.R;

public class PrivacyPolicy_ViewBinding implements Unbinder {

  public PrivacyPolicy_ViewBinding(final PrivacyPolicy target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
