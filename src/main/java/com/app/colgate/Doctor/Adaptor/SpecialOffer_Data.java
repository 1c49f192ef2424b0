/*
 * Holds one special offer row: its server id, start and end date strings and offer text, plus a
 * shared static list.
 */
package com.app.colgate.Doctor.Adaptor;

import java.util.ArrayList;

public class SpecialOffer_Data {

    public static final ArrayList<SpecialOffer_Data> diagnos_added = new ArrayList<SpecialOffer_Data>();
    public String id;
    public String start_date;
    public String end_date;
    public String offers;

}
