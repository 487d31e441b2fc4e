package com.rilixtech.materialfancybutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the fancy-button library: a plain button view that shows its text.
 */
public class MaterialFancyButton extends Button {
    public MaterialFancyButton(Context context, AttributeSet attrs) {
        // The library's own styling attributes in attrs are ignored here.
        super(context, attrs);
    }
}
