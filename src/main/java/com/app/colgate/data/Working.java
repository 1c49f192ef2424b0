/*
 * Serializable working day: a day string and its list of time ranges.
 */
package com.app.colgate.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Working implements Serializable {
    public String day;
    public ArrayList<Time> Working_time = new ArrayList<Time>();
}
