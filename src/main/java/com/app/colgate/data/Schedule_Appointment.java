/*
 * Scheduled appointments of one clinic as three lists of times, names and mobile numbers, all
 * starting empty; nothing keeps their lengths equal.
 */
package com.app.colgate.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Schedule_Appointment implements Serializable {
    public String clinic_id;
    public ArrayList<String> schedule_time = new ArrayList<String>();
    public ArrayList<String> name = new ArrayList<String>();
    public ArrayList<String> mobile_no = new ArrayList<String>();
}
