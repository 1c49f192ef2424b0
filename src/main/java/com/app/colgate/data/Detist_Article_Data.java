/*
 * An article entry with numeric id, header, description, pdf and preview strings.
 */
package com.app.colgate.data;

public class Detist_Article_Data {
    public int id;
    public String header;
    public String description;
    public String pdf;
    public String preview;
}
