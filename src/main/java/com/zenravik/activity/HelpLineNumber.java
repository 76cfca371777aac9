/*
 * Lists support phone numbers for ten shops and opens the dialer with the number of the tapped
 * row. Each row container is bound to onItemClicked, which picks the text view inside that row and
 * passes its displayed text to dialNumber. A separate back view closes the screen.
 */
package com.zenravik.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import shop.free.online.shopping.ecommerce.app.R;

public class HelpLineNumber extends AppCompatActivity {

    @BindView(R.id.amazon_contact)
    TextView amazonContact;

    @BindView(R.id.flipkart_contact)
    TextView flipkartContact;

    @BindView(R.id.snapdeal_contact)
    TextView snapdealContact;

    @BindView(R.id.myntra_contact)
    TextView myntraContact;

    @BindView(R.id.paytm_contact)
    TextView paytmContact;

    @BindView(R.id.paytmmall_contact)
    TextView paytmMallContact;

    @BindView(R.id.jabong_contact)
    TextView jabongContact;

    @BindView(R.id.shopclues_contact)
    TextView shopcluesContact;

    @BindView(R.id.tatacliq_contact)
    TextView tataCliqContact;

    @BindView(R.id.bms_contact)
    TextView bmsContact;

    /**
     * ACTION_DIAL only fills the dialer with the number and leaves the user to place the call, so
     * no call permission is needed. The text goes into the tel: URI exactly as displayed.
     */
    public void dialNumber(String phoneNo) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNo));
        startActivity(callIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_care_number);
        ButterKnife.bind(this);
        // This back view is wired by hand rather than through the binding class. It finishes the
        // activity instead of starting another screen.
        LinearLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Receives taps from the ten row containers, not from the number views. The container id
     * decides which number view's text is dialled.
     */
    @OnClick
    public void onItemClicked(View view) {
        // Each container id maps to the text view in its own row. A new row therefore needs a case
        // here plus bindings for both of its ids.
        switch (view.getId()) {
            case R.id.amazon_contact_ll:
                dialNumber(amazonContact.getText().toString());
                break;
            case R.id.flipkart_contact_ll:
                dialNumber(flipkartContact.getText().toString());
                break;
            case R.id.snapdeal_contact_ll:
                dialNumber(snapdealContact.getText().toString());
                break;
            case R.id.myntra_contact_ll:
                dialNumber(myntraContact.getText().toString());
                break;
            case R.id.paytm_contact_ll:
                dialNumber(paytmContact.getText().toString());
                break;
            case R.id.paytmmall_contact_ll:
                dialNumber(paytmMallContact.getText().toString());
                break;
            case R.id.jabong_contact_ll:
                dialNumber(jabongContact.getText().toString());
                break;
            case R.id.shopclues_contact_ll:
                dialNumber(shopcluesContact.getText().toString());
                break;
            case R.id.tatacliq_contact_ll:
                dialNumber(tataCliqContact.getText().toString());
                break;
            case R.id.bms_contact_ll:
                dialNumber(bmsContact.getText().toString());
                break;
            // Taps from any other view do nothing.
            default:
                break;
        }
    }
}
