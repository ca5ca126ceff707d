/*
 * Makes a text view bold while keeping the typeface family its attributes set. JvmOverloads
 * supplies the two-argument constructor that layout inflation calls.
 */
package com.evtator.agristack.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A bold text view (the app's headline style). */
class TtTravelBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init { setTypeface(typeface, Typeface.BOLD) }
}
