/*
 * Serializable details for one clinic: its offered time slots, booked appointments and scheduled
 * appointments, each list starting empty rather than null.
 */
package com.app.colgate.data;

import java.io.Serializable;
import java.util.ArrayList;

public class AppointmentDetailsData implements Serializable{
    public ArrayList<String> time_slot = new ArrayList<String>();
    public ArrayList<BookedAppointments> booked_appointments = new ArrayList<BookedAppointments>();
    public ArrayList<Schedule_Appointment> schedule_appointments = new ArrayList<Schedule_Appointment>();
    public String clinic_id;
    public String clinic_name;
}
