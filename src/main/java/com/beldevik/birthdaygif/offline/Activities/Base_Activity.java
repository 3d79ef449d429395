package com.beldevik.birthdaygif.offline.Activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.beldevik.birthdaygif.offline.R;

/**
 * Base of the list screens: its content is the FrameLayout frame_nav that they inflate into.
 */
public class Base_Activity extends AppCompatActivity {

    FrameLayout frame_nav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        frame_nav = findViewById(R.id.frame_nav);
    }
}
