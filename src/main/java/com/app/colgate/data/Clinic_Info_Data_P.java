/*
 * Same fields as Clinic_Info_Data in a separate type; neither extends the other, so values must be
 * copied field by field between them.
 */
package com.app.colgate.data;

import java.util.ArrayList;

public class Clinic_Info_Data_P {
   public String clinic_id;
    public String doctor_id;
    public String CLINIC_NAME;
    public String PREFADD1;
    public String PREFADD2;
    public String PREFADD3;
    public String PREFADD4;
    public String PREFCITY;
    public String PINCODE;
    public String CLINIC_CONTACT;
    public String CLINIC_DAY;
    public String CLINIC_WORKING_HOUR;
    public ArrayList<ClinicTimeData>  Clinictime = new ArrayList<ClinicTimeData>();
}
