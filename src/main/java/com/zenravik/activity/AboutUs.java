/*
 * Shows the static about-us layout; ButterKnife.bind runs after setContentView so the inflated
 * views exist to bind, and backClick closes the screen.
 */
package com.zenravik.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import shop.free.online.shopping.ecommerce.app.R;

public class AboutUs extends AppCompatActivity {

    public void backClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
    }
}
