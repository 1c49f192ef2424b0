/*
 * A TextView whose three constructors each apply Asset.colgate_ready_web_bold after super has read
 * the XML attributes, overriding any layout font; layout inflation uses the two-argument
 * constructor.
 */
package com.app.colgate.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomeTextViewFontBold extends TextView {

	public CustomeTextViewFontBold(Context context) {
		super(context);
		setTypeface(Asset.colgate_ready_web_bold);
	}

	public CustomeTextViewFontBold(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Asset.colgate_ready_web_bold);
	}

	public CustomeTextViewFontBold(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(Asset.colgate_ready_web_bold);
	}

}
