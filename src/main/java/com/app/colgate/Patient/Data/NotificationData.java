/*
 * Holds the fields of one appointment notification as public, mutable values with no logic;
 * strings start as null and appointment_id as 0.
 */
package com.app.colgate.Patient.Data;

public class NotificationData {
    public String status;
    public String clinic_id;
    public String clinic_name;
    public String date;
    public String time;
    public String type;
    public String doctor_name;
    public String doctor_mobile;
    public String patient_mobile;
    public int appointment_id;
    public String show_text;
    public String appointment_date;
}
