package com.zenravik.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import shop.free.online.shopping.ecommerce.app.R;

public class PrivacyPolicy_ViewBinding implements Unbinder {

  public PrivacyPolicy_ViewBinding(final PrivacyPolicy target, View source) {
    View view;
    view = c_2.b(source, R.id.back, "method 'backClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.backClick();
      }
    });
  }
}
