/*
 * Shows a list of strings as patient names. The more_p row is inflated once per position and
 * cached in the view array, so later calls return that same View and ignore convertView.
 */
package com.app.colgate.Doctor.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.app.colgate.R;

import java.util.ArrayList;

public class More_Patient extends ArrayAdapter<String> {
	Context con;
	LayoutInflater inflater;
	TextView clinic_name[],clinic_add[],doctor_name[],doctor_date_time[];
	Button cancel[];
	
	private ArrayList<String> data1 = new ArrayList<String>();
	private ArrayList<String> data = new ArrayList<String>();
	View[] view;
	String doctor_id;
	int appointment_id;
	Button reschedule;
	public More_Patient(Context context, ArrayList<String> result,
			 ArrayList<String> result1, LayoutInflater inflater) {
		super(context, R.layout.more_p, result);
		this.con = context;
		this.inflater = inflater;
		this.data = result;
		this.data1 = result1;
		// All per-row arrays take the initial list size, and getView indexes view by position.
		view = new View[result.size()];
		
		clinic_name= new TextView[result.size()];
		clinic_add= new TextView[result.size()];
		doctor_name= new TextView[result.size()];
		doctor_date_time= new TextView[result.size()];
		cancel= new Button[result.size()];
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (view[position] == null) {
			// The row is inflated with no parent, so the row root's layout parameters are dropped.
			view[position] = inflater.inflate(R.layout.more_p, null);
			
			TextView name= (TextView) view[position].findViewById(R.id.patient_name);
			// The string at this position is used directly as the patient name.
			name.setText(data.get(position));
		
		}

		return view[position];
	}

	

}
