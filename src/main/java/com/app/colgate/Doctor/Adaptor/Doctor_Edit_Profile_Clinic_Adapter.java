/*
 * Adds no behaviour to its parent; the constructor hands the doctor's clinic-editing screen and
 * the clinic list straight up to it.
 */
package com.app.colgate.Doctor.Adaptor;

import android.content.Context;

import com.app.colgate.Doctor.Doctor_Edit_Profile_Clinic;
import com.app.colgate.data.Clinic_Data;

import java.util.ArrayList;

/**
 * The clinic list of Doctor_Edit_Profile_Clinic; Patient_Edit_Profile_Clinic_Adapter is this adapter.
 */
public class Doctor_Edit_Profile_Clinic_Adapter extends Patient_Edit_Profile_Clinic_Adapter {

	public Doctor_Edit_Profile_Clinic_Adapter(Context context, Doctor_Edit_Profile_Clinic Doctor_Edit_Profile_Clinic, ArrayList<Clinic_Data> result) {
		super(context, Doctor_Edit_Profile_Clinic, result);
	}
}
