/*
 * Builds the rows of a result list, one per Result_Data entry, and caches each built row so it is
 * inflated and filled only once. getView picks one of two row layouts by position parity, shows a
 * mobile icon for entries with APP_USER equal to 1, writes the title and a shortened name, and
 * then either hides the five star images or colours them red or grey from the entry's RATING text.
 * The String array goes to the ArrayAdapter superclass, and the Result_Data array is read by the
 * same position index.
 */
package com.app.colgate.DentistLocator.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Result_Data;

public class Result_adapter extends ArrayAdapter<String> {

	private final Context context;
	private String[] temp;
	/**
	 * Read by the same index as the String values, so it must be at least as long as the values
	 * array or getView will index past its end.
	 */
	private Result_Data[] result_data;

	LayoutInflater inflater;
	/**
	 * One cached row per data entry, sized from result_data in the constructor; a null slot means
	 * that row has not been built yet.
	 */
	View[] view;
	/**
	 * Static, so every adapter instance shares it, and each row built overwrites it with that
	 * row's parsed rating.
	 */
	public static Double rating;

	public Result_adapter(Context context, String[] values, Result_Data[] data) {
		super(context, R.layout.result_list, values);
		this.context = context;
		this.temp = values;
		this.result_data = data;
		this.view = new View[result_data.length];
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are built once per position and returned from the cache after that; convertView is
		// never used, so later changes to result_data do not show in rows already built.
		if (view[position] == null) {
			// Rows alternate between two layouts
			if (position % 2 == 0) {
				view[position] = inflater.inflate(R.layout.result_list, parent,
						false);
			} else {
				view[position] = inflater.inflate(R.layout.result_list1,
						parent, false);
			}

			/**
			 * Make the mobile icon visible for app users
			 */
			if (result_data[position].APP_USER == 1) {
				ImageView txt_mobile = (ImageView) view[position]
						.findViewById(R.id.mobile);
				txt_mobile.setVisibility(View.VISIBLE);
			}
			/**
			 * Rating image
			 */

			TextView txt_acc1 = (TextView) view[position]
					.findViewById(R.id.content);
			ImageView img1, img2, img3, img4, img5;

			img1 = (ImageView) view[position].findViewById(R.id.img1);
			img2 = (ImageView) view[position].findViewById(R.id.img2);
			img3 = (ImageView) view[position].findViewById(R.id.img3);
			img4 = (ImageView) view[position].findViewById(R.id.img4);
			img5 = (ImageView) view[position].findViewById(R.id.img5);

			String NAME;
			// Names longer than 18 characters keep their first 18 and gain "..", so a 25-character
			// name is shown as 20 characters, after TITLE and a space.
			if (result_data[position].NAME.length() > 18) {
				NAME = result_data[position].NAME.substring(0, 18);
				NAME += "..";
				txt_acc1.setText(result_data[position].TITLE + " " + NAME);
			} else {
				NAME = result_data[position].NAME;
				txt_acc1.setText(result_data[position].TITLE + " " + NAME);
			}
			txt_acc1.setTypeface(Asset.ColgateReady_Light);


			// When OHM is "1" the rating is not parsed at all and all five stars are hidden.
			if (result_data[position].OHM.equals("1")) {
				img1.setVisibility(View.GONE);
				img2.setVisibility(View.GONE);
				img3.setVisibility(View.GONE);
				img4.setVisibility(View.GONE);
				img5.setVisibility(View.GONE);
			} else {
				// An empty RATING counts as 0.0; any other text is parsed as a double.
				if(result_data[position].RATING.equals("")) {
					rating = 0.0;
				} else {
					rating = Double.parseDouble(result_data[position].RATING);
				}
				// A rating of 0 gives five grey stars. After that the bands give red stars from
				// the left: for example 3.2 falls in the 3.0–3.5 band and gives three red and two
				// grey.
				if ((rating == 0.0) || (rating == 0)) {

					img1.setImageResource(R.drawable.greystar);
					img2.setImageResource(R.drawable.greystar);
					img3.setImageResource(R.drawable.greystar);
					img4.setImageResource(R.drawable.greystar);
					img5.setImageResource(R.drawable.greystar);
				} else if (rating >= 0 && rating <= 1.0) {
					img1.setImageResource(R.drawable.redstar);
					img2.setImageResource(R.drawable.greystar);
					img3.setImageResource(R.drawable.greystar);
					img4.setImageResource(R.drawable.greystar);
					img5.setImageResource(R.drawable.greystar);

				} else if (rating > 1.0 && rating <= 1.5) {
					img1.setImageResource(R.drawable.redstar);
					img2.setImageResource(R.drawable.greystar);
					img3.setImageResource(R.drawable.greystar);
					img4.setImageResource(R.drawable.greystar);
					img5.setImageResource(R.drawable.greystar);
				} else if (rating > 1.5 && rating <= 2.0) {
					img1.setImageResource(R.drawable.redstar);
					img2.setImageResource(R.drawable.redstar);
					img3.setImageResource(R.drawable.greystar);
					img4.setImageResource(R.drawable.greystar);
					img5.setImageResource(R.drawable.greystar);
				} else if (rating > 2.0 && rating <= 2.5) {
					img1.setImageResource(R.drawable.redstar);
					img2.setImageResource(R.drawable.redstar);
					img3.setImageResource(R.drawable.greystar);
					img4.setImageResource(R.drawable.greystar);
					img5.setImageResource(R.drawable.greystar);
				} else if (rating > 2.5 && rating <= 3.0) {
					img1.setImageResource(R.drawable.redstar);
					img2.setImageResource(R.drawable.redstar);
					img3.setImageResource(R.drawable.redstar);
					img4.setImageResource(R.drawable.greystar);
					img5.setImageResource(R.drawable.greystar);
				} else if (rating > 3.0 && rating <= 3.5) {
					img1.setImageResource(R.drawable.redstar);
					img2.setImageResource(R.drawable.redstar);
					img3.setImageResource(R.drawable.redstar);
					img4.setImageResource(R.drawable.greystar);
					img5.setImageResource(R.drawable.greystar);
				} else if (rating > 3.5 && rating <= 4.0) {
					img1.setImageResource(R.drawable.redstar);
					img2.setImageResource(R.drawable.redstar);
					img3.setImageResource(R.drawable.redstar);
					img4.setImageResource(R.drawable.redstar);
					img5.setImageResource(R.drawable.greystar);
				} else if (rating > 4.0 && rating <= 4.5) {
					img1.setImageResource(R.drawable.redstar);
					img2.setImageResource(R.drawable.redstar);
					img3.setImageResource(R.drawable.redstar);
					img4.setImageResource(R.drawable.redstar);
					img5.setImageResource(R.drawable.greystar);
				} else if (rating > 4.5 && rating <= 5.0) {
					img1.setImageResource(R.drawable.redstar);
					img2.setImageResource(R.drawable.redstar);
					img3.setImageResource(R.drawable.redstar);
					img4.setImageResource(R.drawable.redstar);
					img5.setImageResource(R.drawable.redstar);
				}
			}
		}
		// Returns the cached row, whether it was built on this call or earlier.
		return view[position];
	}

}
