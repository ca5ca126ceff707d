// Stand-in for a hidden part of Material Components that cannot be had: the focus listener that
// hides the keyboard once none of a group of date fields has focus.
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard from view's window unless any of editTexts still has focus; hasFocus
 * goes unread.
 */
public final class AutoHideKeyboard {
    private AutoHideKeyboard() {
    }

    public static void onFocusChange(EditText[] editTexts, View view, boolean hasFocus) {
        for (EditText editText : editTexts) {
            if (editText.hasFocus()) {
                return;
            }
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
