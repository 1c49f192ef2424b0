/*
 * A clinic's name, numeric id and day string.
 */
package com.app.colgate.data;

public class SetPatientAppointmentData {
    public String clinic_name;
    public int clinic_id;
    public String CLINIC_DAY;
}
