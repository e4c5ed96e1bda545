/*
 * Exit screen: it loads a native ad into its container, then wires three controls. Yes closes
 * every activity in the task through finishAffinity. The rate area opens the app's store page in
 * whatever handles a web link. No falls back to the default back behaviour, which closes only this
 * screen.
 */
package com.callaria.bcci.livescore.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.callaria.bcci.livescore.R;
import com.callaria.bcci.livescore.ads.AdManager2;

public class ExitActivity extends AppCompatActivity {

        LinearLayout rateLayout;
        ImageView bannerImage;
    Button noButton;
    Button yesButton;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        RelativeLayout adTextView = findViewById(R.id.adtext_native);
        FrameLayout nativeAdContainer = findViewById(R.id.fb_native);
        // The native ad is requested before the buttons are wired, so its load starts as soon as
        // the views exist; AdManager2 receives both the container and the label view.
        AdManager2.getInstance().loadNativeAd(this, nativeAdContainer, adTextView);
        this.rateLayout = findViewById(R.id.rat);
        this.bannerImage = findViewById(R.id.banner_image);
        this.noButton = findViewById(R.id.btn_no);
        this.yesButton = findViewById(R.id.btn_yes);
        this.bannerImage.setVisibility(View.VISIBLE);
        this.yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ExitActivity.this.finishAffinity();
            }
        });
        this.rateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The address is built from getPackageName, so it always points to the installed
                // package's own listing.
                Intent goToMarket = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ExitActivity.this.getPackageName()));
                ExitActivity.this.startActivity(goToMarket);
            }
        });
        this.noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ExitActivity.this.onBackPressed();
            }
        });
    }
}
