/*
 * A doctor entry with names, mobile, email, user flag, appointment text and id, and an appointment
 * count.
 */
package com.app.colgate.data;

public class My_dr_favarite_data {
    public String id;
    public String FNAME;
    public String LNAME;
    public String NAME;
    public String MOBILE1;
    public String appointment;
    public String appointment_id;
    public String EMAIL1;
    public String USERFLAG;
    public int appointment_count;



}
