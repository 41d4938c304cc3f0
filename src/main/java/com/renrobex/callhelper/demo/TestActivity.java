/*
 * Activity that shows the test_layout resource as its whole content and otherwise keeps the
 * AppCompatActivity defaults.
 */
package com.renrobex.callhelper.demo;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.renrobex.callhelper.R;

public class TestActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);
    }
}
