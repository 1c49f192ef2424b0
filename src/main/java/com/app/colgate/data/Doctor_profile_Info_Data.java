/*
 * Serializable doctor profile holding identity, login, contact, qualification, up to three
 * institution and designation entries, practice focus and the clinics added. Apart from
 * clinic_added every field is a String, and all start null except the two specialty strings, which
 * start empty.
 */
package com.app.colgate.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Doctor_profile_Info_Data implements Serializable{
    public String id;
    public String sms_code;
    public String app_user;
    public String password;
    public String mem_type;
    public String fname;
    public String lname;
    public String gender;
    public String mobile2;
    public String mobile;
    public String dci_number;
    /**
     * Starts as an empty string, so it can be appended to or measured without a null check;
     * show_Specialty below does the same.
     */
    public String specialities="";
    public String mds_flag;
    public String bds_flag;
    public String institution_flag;
    public String designation;
    public String institution_name;
    public String institution_flag2;
    public String institution_name2;
    public String designation2;
    public String institution_flag3;
    public String institution_name3;
    public String designation3;
    public String show_contacts;
    public String email;
    public String tel1;
    public String tel2;
    public String additional_qualification;
    public String title;
    public String email2;
    public String status;
    public String mailno;
    public String start_year;
    public String start_month;
    public String branch;
    public String region;
    public String show_Specialty="";
    public String show_email;
    public String bds_pratice_focus;
    public String mds_pratice_focus;
    /**
     * Starts empty; each entry is one clinic with its own working days.
     */
    public ArrayList<Clinic_Data> clinic_added = new ArrayList<Clinic_Data>();
    public String prefstate;
    public String open_time;


}
