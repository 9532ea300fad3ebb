/*
 * Shows the decoration layout; creating it does nothing beyond inflating that layout.
 */
package com.renvoria.mesajati.activity;

import android.os.Bundle;

import com.renvoria.mesajati.R;

public class DecorationActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoration);
    }
}
