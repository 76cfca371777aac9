/*
 * Connects HelpLineNumber to its layout. It first looks up the ten number views into the
 * activity's fields, then attaches one click listener to each of the ten row containers. Every
 * listener calls onItemClicked with the container that was tapped, and the activity tells the rows
 * apart by that view's id. Any id missing from the layout makes the constructor fail.
 */
package com.zenravik.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import shop.free.online.shopping.ecommerce.app.R;

public class HelpLineNumber_ViewBinding implements Unbinder {
  /**
   * The one local view variable is reused for every container. Each listener gets the tapped view
   * from its own argument, not from this variable.
   */
  public HelpLineNumber_ViewBinding(final HelpLineNumber target, View source) {
    View view;
    // Fields are assigned before any listener exists, so onItemClicked can always read them.
    target.amazonContact = Utils.findRequiredViewAsType(source, R.id.amazon_contact, "field 'amazonContact'", TextView.class);
    target.flipkartContact = Utils.findRequiredViewAsType(source, R.id.flipkart_contact, "field 'flipkartContact'", TextView.class);
    target.snapdealContact = Utils.findRequiredViewAsType(source, R.id.snapdeal_contact, "field 'snapdealContact'", TextView.class);
    target.myntraContact = Utils.findRequiredViewAsType(source, R.id.myntra_contact, "field 'myntraContact'", TextView.class);
    target.paytmContact = Utils.findRequiredViewAsType(source, R.id.paytm_contact, "field 'paytmContact'", TextView.class);
    target.paytmMallContact = Utils.findRequiredViewAsType(source, R.id.paytmmall_contact, "field 'paytmMallContact'", TextView.class);
    target.jabongContact = Utils.findRequiredViewAsType(source, R.id.jabong_contact, "field 'jabongContact'", TextView.class);
    target.shopcluesContact = Utils.findRequiredViewAsType(source, R.id.shopclues_contact, "field 'shopcluesContact'", TextView.class);
    target.tataCliqContact = Utils.findRequiredViewAsType(source, R.id.tatacliq_contact, "field 'tataCliqContact'", TextView.class);
    target.bmsContact = Utils.findRequiredViewAsType(source, R.id.bms_contact, "field 'bmsContact'", TextView.class);
    // Debouncing listeners filter rapid repeat taps before forwarding. The container, not the
    // number view, is the tap target.
    view = Utils.findRequiredView(source, R.id.amazon_contact_ll, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.flipkart_contact_ll, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.snapdeal_contact_ll, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myntra_contact_ll, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked(clicked);
      }
    });
    // Each binding passes the clicked view through unchanged. Which case runs in onItemClicked
    // therefore depends only on the id looked up here.
    view = Utils.findRequiredView(source, R.id.paytm_contact_ll, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked(clicked);
      }
    });
    // Row containers and number views use separate ids, and the container ids end in _ll.
    view = Utils.findRequiredView(source, R.id.paytmmall_contact_ll, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jabong_contact_ll, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopclues_contact_ll, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tatacliq_contact_ll, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked(clicked);
      }
    });
    // A container bound here without a matching case in onItemClicked reaches the default branch
    // and dials nothing.
    view = Utils.findRequiredView(source, R.id.bms_contact_ll, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClicked(clicked);
      }
    });
  }

  /**
   * Nothing is released, so fields and listeners stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
