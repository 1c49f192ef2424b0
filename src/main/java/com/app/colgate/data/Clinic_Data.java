/*
 * Serializable clinic of a doctor, with address fields and a per-day list of working time ranges.
 */
package com.app.colgate.data;

import java.io.Serializable;
import java.util.ArrayList;

public class Clinic_Data implements Serializable {
   public String doctor_id;
   public String clinic_id;
   public String Clinic_name;
   public String Clinic_address;
   public String Clinic_city;
   public String Clinic_pin_code;
   /**
    * Starts empty; each entry is one day with its time ranges.
    */
   public ArrayList<Working> working_details = new ArrayList<Working>();
    public boolean new_added;
}
