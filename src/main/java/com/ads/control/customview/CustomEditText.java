/*
 * An EditText that sends key events through its normal key dispatch before the input method
 * handles them, so listeners on this view see keys such as Back while the keyboard is open.
 */
package com.ads.control.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context) {
        super(context);
    }

    // Passes keys through the normal dispatch before the IME sees them
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Returning the dispatch result marks the key consumed when a handler takes it, so the
        // input method does not also act on it.
        return super.dispatchKeyEvent(event);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
