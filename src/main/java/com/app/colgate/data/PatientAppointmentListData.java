/*
 * One entry of a patient's appointment list: numeric appointment and clinic ids, date and time
 * strings, clinic, doctor, status and request source.
 */
package com.app.colgate.data;

public class PatientAppointmentListData {
    public int appointment_id;
    public String date;
    public String time;
    public String clinic_name;
    public String clinic_address;
    public String status;
    public int clinic_id;
    public String doctor_name;
    public String doctor_mobile;
    public String request_from;
    public String appointment_date;

}
