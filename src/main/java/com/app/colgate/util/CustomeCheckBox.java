/*
 * A CheckBox whose three constructors each apply Asset.ColgateReady_Light after super has read the
 * XML attributes, so a font set in a layout is always replaced.
 */
package com.app.colgate.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CustomeCheckBox extends CheckBox {

	public CustomeCheckBox(Context context) {
		super(context);
		setTypeface(Asset.ColgateReady_Light);
	}

	public CustomeCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Asset.ColgateReady_Light);
	}

	public CustomeCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(Asset.ColgateReady_Light);
	}

}
