/*
 * A message between a doctor and a patient, with both ids and names, sender, recipient, text and
 * creation date.
 */
package com.app.colgate.data;

public class Messsage_details {
    public String Msgid;
    public String Drid;
    public String Patientid;
    public String sent_message_by;
    public String sent_to;
    public String message;
    public String created_date;
    public String show_by_doctor;
    public String Patient_name;
    public String DrNAME;
}
