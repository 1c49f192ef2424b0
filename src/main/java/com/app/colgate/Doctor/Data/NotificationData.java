/*
 * Plain data holder with public fields and no methods, filled and read directly by other code;
 * appointment_id is the only numeric field.
 */
package com.app.colgate.Doctor.Data;

public class NotificationData {

    public String patient_mobile;
    public String date;
    public String time;
    public String doctor_mobile;
    public String type;
    public String status;
    public String patient_name;
    public String appointment_date;
    public String show_text;
    public int appointment_id;

}
