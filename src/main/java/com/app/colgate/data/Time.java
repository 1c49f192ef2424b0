/*
 * Serializable time range held as from and till strings.
 */
package com.app.colgate.data;

import java.io.Serializable;

public class Time implements Serializable{
    public String till;
    public String from;
}
