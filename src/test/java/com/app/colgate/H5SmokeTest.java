package com.app.colgate;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.app.colgate.DentistLocator.OHMHelpDialogFragment;
import com.app.colgate.Doctor.*;
import com.app.colgate.Doctor.Adaptor.*;
import com.app.colgate.Patient.*;
import com.app.colgate.data.My_dr_favarite_data;
import com.app.colgate.util.Util;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class H5SmokeTest {

	@Test
	public void patientCalendar() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), Calender_for_Patient.class);
		i.putExtra("day", "[\"Monday\",\"Wednesday\"]");
		i.putExtra("doctor_id", "1");
		Calender_for_Patient a = Robolectric.buildActivity(Calender_for_Patient.class, i).setup().get();
		assertEquals(0, CalendarAdapter.dayString.size() % 7);
		GridView g = a.findViewById(R.id.gridview);
		System.out.println("cells " + g.getAdapter().getCount() + " first " + CalendarAdapter.dayString.get(0));
		a.findViewById(R.id.next).performClick();
		int pos = -1;
		for (int k = 7; k < CalendarAdapter.dayString.size(); k++) {
			try {
				if (new java.text.SimpleDateFormat("EEEE").format(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(CalendarAdapter.dayString.get(k))).equals("Monday")) { pos = k; break; }
			} catch (Exception e) {}
		}
		g.performItemClick(null, pos, pos);
		assertEquals(CalendarAdapter.dayString.get(pos), SetRescheduleAppointment.Date_);
		assertTrue(a.isFinishing());
	}

	@Test
	public void calendarAdapterCells() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<String> booked = new ArrayList<String>(), working = new ArrayList<String>(), all = new ArrayList<String>(), s = new ArrayList<String>(), e = new ArrayList<String>();
		GregorianCalendar m = new GregorianCalendar(2024, 1, 10);
		working.add("Monday"); booked.add("2024-02-05"); all.add("2024-02-12"); s.add("2024-02-20"); e.add("2024-02-22");
		CalendarAdapter c = new CalendarAdapter(a, m, booked, working, all, s, e);
		assertEquals("2024-01-28", CalendarAdapter.dayString.get(0));
		assertEquals(35, c.getCount());
		GridView parent = new GridView(a);
		View v = c.getView(8, null, parent);
		assertEquals("5", ((TextView) v).getText().toString());
		c.setSelected(v);
		c.setSelected(c.getView(10, null, parent));
	}

	@Test
	public void flow() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		FlowLayout f = new FlowLayout(a);
		for (int k = 0; k < 5; k++) {
			TextView t = new TextView(a);
			FlowLayout.LayoutParams p = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
			p.setMargins(2, 2, 2, 2);
			t.setLayoutParams(p);
			t.setText("Contact number " + k);
			f.addView(t);
		}
		f.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		f.layout(0, 0, 300, f.getMeasuredHeight());
		System.out.println("flow h " + f.getMeasuredHeight() + " child4 top " + f.getChildAt(4).getTop());
	}

	@Test
	public void picker() {
		Application app = RuntimeEnvironment.getApplication();
		Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
		ContactPickerActivity a = Robolectric.buildActivity(ContactPickerActivity.class).setup().get();
		a.findViewById(R.id.done).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void addPatient() {
		AddNewPatient a = Robolectric.buildActivity(AddNewPatient.class).setup().get();
		a.findViewById(R.id.save_btn).performClick();
		TextView name = a.findViewById(R.id.patient_name);
		assertNotNull(name);
		a.findViewById(R.id.patient_dob).performClick();
	}

	@Test
	public void details() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PateintDetails.class);
		i.putExtra("TitleName", "A B");
		i.putExtra("patient_id", "9876543210");
		i.putExtra("from", 2);
		PateintDetails a = Robolectric.buildActivity(PateintDetails.class, i).setup().get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.btn_schedule).getVisibility());
	}

	@Test
	public void editGroup() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<My_dr_favarite_data> l = new ArrayList<My_dr_favarite_data>();
		for (int k = 0; k < 3; k++) { My_dr_favarite_data d = new My_dr_favarite_data(); d.id = "99" + k; d.NAME = "P" + k; l.add(d); }
		Edit_group.Gruop_list_data = new ArrayList<My_dr_favarite_data>();
		Edit_group.Gruop_list_data.add(l.get(1));
		Edit_Group_adapter_create_group ad = new Edit_Group_adapter_create_group(a, l);
		ListView lv = new ListView(a);
		for (int k = 0; k < 3; k++) ad.getView(k, null, lv);
		assertFalse(ad.chk[0].isChecked());
		assertTrue(ad.chk[1].isChecked());
	}

	@Test
	public void ohm() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		OHMHelpDialogFragment f = new OHMHelpDialogFragment();
		f.show(a.getFragmentManager(), "x");
		a.getFragmentManager().executePendingTransactions();
		f.dismiss();
		a.getFragmentManager().executePendingTransactions();
		ShadowLooper.idleMainLooper();
		assertEquals("1", Util.getDentist_help_screen(a));
	}
}
