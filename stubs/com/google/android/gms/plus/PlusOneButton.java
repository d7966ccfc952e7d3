/*
 * Stand-in for the Google+ +1 button, which no registry serves: a plain "+1" button, enabled
 * once it is initialized with a client.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+1");
        setEnabled(false);
    }

    public void initialize(PlusClient plusClient, String url, int requestCode) {
        setEnabled(plusClient != null);
    }
}
