/*
 * A TextView whose three constructors each apply Asset.ColgateReady_Regular after super has read
 * the XML attributes, overriding any layout font; layout inflation uses the two-argument
 * constructor.
 */
package com.app.colgate.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomeTextViewFontRegular extends TextView {

	public CustomeTextViewFontRegular(Context context) {
		super(context);
		setTypeface(Asset.ColgateReady_Regular);
	}

	public CustomeTextViewFontRegular(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Asset.ColgateReady_Regular);
	}

	public CustomeTextViewFontRegular(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(Asset.ColgateReady_Regular);
	}

}
