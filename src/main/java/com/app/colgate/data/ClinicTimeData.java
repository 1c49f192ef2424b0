/*
 * Pairs a days string with a time slot string.
 */
package com.app.colgate.data;

public class ClinicTimeData {
    public String days;
    public String time_slot;
}
