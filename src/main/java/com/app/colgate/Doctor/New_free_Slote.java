/*
 * Builds one clinic's block of free appointment slots for the slot screen. getView inflates a
 * header with the clinic name and one row per slot time. A row shows the process icon when its
 * time matches any scheduled time for that clinic. Tapping a row writes the chosen time and clinic
 * into the owning Doctor_Appointment_Slot_Screen and calls its update_Slot.
 */
package com.app.colgate.Doctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.colgate.R;
import com.app.colgate.data.Schedule_Appointment;
import com.app.colgate.util.Util;

import java.util.ArrayList;

public class New_free_Slote {
	LayoutInflater inflater;
	Context context;
	TextView name;
	ArrayList<String> slot;
	LinearLayout slot_free_contain;
	String clinic_name,clinic_id;
	android.view.View v[];
	Doctor_Appointment_Slot_Screen appointment_Slot_Screen;
	ArrayList<Schedule_Appointment> schedule_for_select_clinic;
	
	
	public New_free_Slote(LayoutInflater inflater, Context context,Doctor_Appointment_Slot_Screen appointment_Slot_Screen,
			String clinic_name,String clinic_id,ArrayList<String> slot,ArrayList<Schedule_Appointment> schedule_for_select_clinic) {
		this.inflater=inflater;
		this.context=context;
		this.clinic_name=clinic_name;
		this.clinic_id=clinic_id;
		this.slot=slot;
		this.appointment_Slot_Screen=appointment_Slot_Screen;
		this.schedule_for_select_clinic=schedule_for_select_clinic;
	}
	
	/**
	 * Inflates a new view tree and replaces v on every call, so each call yields a separate block
	 * with its own rows.
	 */
	public View getView(){
		View view=inflater.inflate(R.layout.new_free_slote, null);
		
		name=(TextView)view.findViewById(R.id.clinic_name);
		name.setText(clinic_name);
	
		slot_free_contain=(LinearLayout)view.findViewById(R.id.slot_free_contain);
		System.out.println("size "+slot.size());
		
	 v=new View[slot.size()];
		for(int i=0;i<slot.size();i++){
			
			v[i] = inflater.inflate(R.layout.new_slot_list, null);
			// the view id holds the slot index for the click handler
			v[i].setId(i);
			TextView t=(TextView)v[i].findViewById(R.id.slot_txt);
			t.setText(Util.Display_Time(slot.get(i).toString(), context));
			
			ImageView process=(ImageView)v[i].findViewById(R.id.process);
			boolean tested=false;
			// Exact string comparison against every scheduled time. The tested flag carries the
			// inner break out to the outer loop, so the search stops at the first match.
			for(int j=0;j<schedule_for_select_clinic.size();j++){
				
				for(int k=0;k<schedule_for_select_clinic.get(j).schedule_time.size();k++){
					if(slot.get(i).toString().equals(schedule_for_select_clinic.get(j).schedule_time.get(k).toString())){
						process.setVisibility(View.VISIBLE);
						tested = true;
	                    break;
					}
				}
				
				if(tested){
					break;
				}
			}
			
			v[i].setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The slot index comes from the row's id and is looked up in slot when tapped, so
				// it uses the list's contents at click time.
				int id=v.getId();
				// A tap while accepting a schedule turns the task into a reschedule before the
				// screen's fields are set and update_Slot runs.
				if(appointment_Slot_Screen.task.equalsIgnoreCase("Accept_schedule"))
					appointment_Slot_Screen.task="reschedule";
				
				appointment_Slot_Screen.time=slot.get(id).toString();
				appointment_Slot_Screen.clinic_id=clinic_id;
				
				appointment_Slot_Screen.update_Slot();
			}
		    });
			slot_free_contain.addView(v[i]);
		}
		
		return view;
	}

}
