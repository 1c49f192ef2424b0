/*
 * An appointment id paired with the date string shown for it.
 */
package com.app.colgate.data;

public class History {
    public String show_date;
    public String appointment_id;
}
