/*
 * Reuses the article list rows unchanged, passing the older-articles screen as the activity that
 * starts the article pager when a row is tapped.
 */
package com.app.colgate.Doctor.Adaptor;

import android.content.Context;

import com.app.colgate.Doctor.Dentist_Previous_Article;
import com.app.colgate.data.Detist_Article_Data;

import java.util.ArrayList;

/** Older articles of the dentist's library; rows as in Detist_Article_Adapter. */
public class Dentist_Previous_Article_Adapter extends Detist_Article_Adapter {

	public Dentist_Previous_Article_Adapter(Context context, Dentist_Previous_Article previousArticle, ArrayList<Detist_Article_Data> dentist) {
		super(context, previousArticle, dentist);
	}
}
