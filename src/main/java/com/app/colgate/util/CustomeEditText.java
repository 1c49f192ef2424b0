/*
 * An EditText whose three constructors each set the text colour from R.color.about_txt and the
 * Asset.colgate_ready_web_bold typeface after super runs. Because they run after super, these
 * override any textColor or font given in layout XML. The two-argument form is the one layout
 * inflation calls.
 */
package com.app.colgate.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.app.colgate.R;

public class CustomeEditText extends EditText {

	public CustomeEditText(Context context) {
		super(context);
		setTextColor(context.getResources().getColor(R.color.about_txt));
		setTypeface(Asset.colgate_ready_web_bold);
	}

	public CustomeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColor(context.getResources().getColor(R.color.about_txt));
		setTypeface(Asset.colgate_ready_web_bold);
	}

	public CustomeEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTextColor(context.getResources().getColor(R.color.about_txt));
		setTypeface(Asset.colgate_ready_web_bold);
	}

}
