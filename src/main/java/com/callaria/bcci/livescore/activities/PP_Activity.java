/*
 * Privacy policy screen: a WebView loads a fixed policy page, and the back icon triggers the
 * default back behaviour, which closes the screen.
 */
package com.callaria.bcci.livescore.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.callaria.bcci.livescore.R;

public class PP_Activity extends AppCompatActivity {
    ImageView backButton;
    WebView webView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_p_);
        this.backButton = findViewById(R.id.back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PP_Activity.this.onBackPressed();
            }
        });
        this.webView = findViewById(R.id.webview);
        // The address is fixed in code, so changing the policy page means changing this line.
        this.webView.loadUrl("http://www.appmaker.example/privacy");
    }
}
