/*
 * Holds one diagnosis record's fields as public strings, with no behaviour of its own.
 */
package com.app.colgate.Doctor.Adaptor;

public class Diagnostic_Data {

    public String id;
    public String d_date;
    public String d_time;
    public String patient_cc;
    public String diagnosis;
    public String treatment_done;
    public String treatment_plan;
}
