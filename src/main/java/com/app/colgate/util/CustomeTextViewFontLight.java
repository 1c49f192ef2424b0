/*
 * A TextView whose three constructors each apply Asset.ColgateReady_Light after super has read the
 * XML attributes, overriding any layout font; layout inflation uses the two-argument constructor.
 */
package com.app.colgate.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomeTextViewFontLight extends TextView {

	public CustomeTextViewFontLight(Context context) {
		super(context);
		setTypeface(Asset.ColgateReady_Light);
	}

	public CustomeTextViewFontLight(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Asset.ColgateReady_Light);
	}

	public CustomeTextViewFontLight(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(Asset.ColgateReady_Light);
	}

}
