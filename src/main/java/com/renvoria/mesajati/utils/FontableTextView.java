package com.renvoria.mesajati.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// No custom font is named anywhere, so the default typeface stays.
public class FontableTextView extends TextView {

    public FontableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
