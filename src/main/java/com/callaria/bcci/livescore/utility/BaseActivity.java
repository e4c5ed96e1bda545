package com.callaria.bcci.livescore.utility;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's own screens.
 */
public class BaseActivity extends AppCompatActivity {
}
