/*
 * Holds one announcement row: message, start and end date strings, server id, and a shared static
 * list.
 */
package com.app.colgate.Doctor.Adaptor;

import java.util.ArrayList;

public class Vacation_Data {

    public static final ArrayList<Vacation_Data> diagnos_added = new ArrayList<Vacation_Data>();
    public String message;
    public String start_date;
    public String end_date;
    public String id;
}
