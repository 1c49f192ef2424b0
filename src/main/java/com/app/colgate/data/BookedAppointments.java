/*
 * One booked appointment with date, a list of time strings, id, and the booker's name and mobile;
 * serializable.
 */
package com.app.colgate.data;

import java.io.Serializable;
import java.util.ArrayList;

public class BookedAppointments implements Serializable {
    public String appointment_date;
    public ArrayList<String> appointment_time = new ArrayList<String>();
    public int appointment_id;
    public String name;
    public String mobile;
}
