/*
 * Serializable patient profile covering login and contact details, address and birth date,
 * previous dentist, oral symptoms, cleaning habits, medical history, complaints and notes. Every
 * field is a String starting null, so readers must check before use.
 */
package com.app.colgate.data;

import java.io.Serializable;

public class Patient_Profile_Data implements Serializable {
    public String id;
    public String sms_code;
    public String password;
    public String email;
    public String mobile;
    public String name;
    public String gender;
    public String appear;
    public String following_diseases;
    public String following_allergic;
    public String prev_dental_treatment;
    public String prev_dentist_name;
    public String prev_dentist_state;
    public String prev_dentist_city;
    public String visit_clinic;
    public String food_stuck_in_teeth;
    public String teeth_sensitive;
    public String how_often;
    public String bad_breath;
    public String gums_bleed_when_u_brush;
    public String loose_teeth;
    public String visit_clinic_flag;
    public String regular_practice;
    public String medium_used;
    public String mode_of_cleaning;
    public String splint;
    public String physician_care;
    /**
     * Flag and value pairs such as smoke_flag and smoke, visit_clinic_flag and visit_clinic, or
     * medication_flag with medication_which and medication_why are separate strings, and nothing
     * here keeps them consistent with each other.
     */
    public String smoke_flag;
    public String smoke;
    public String medication_flag;
    public String medication_which;
    public String medication_why;
    public String local_anathestic;
    public String address;
    public String pincode;
    public String dob;
    public String occupation;
    public String email2;
    public String mobile2;
    public String reason_for_changing;
    public String describe;
    public String clench;
    public String parafunctional_habits;
    public String usual_practices;
    public String complaints;
    public String my_notes;
    public String type_of_treatment;
    public String show_contacts;

}
