/*
 * A user record with name, title, specialization, membership type and numbers, up to three
 * institutions and designations, qualifications, contacts and a four-line address.
 */
package com.app.colgate.data;

import java.util.ArrayList;

public class WebUser_Data {
    public int id;
    public String FNAME;
    public String LNAME;
    public String TITLE;
    public String SPECIALIZATION;
    public String MEM_TYP;
    public String GENDER;
    public String MOBILE;
    public String DCINO;
    public String MEMBNO;
    public String INST1;
    public String INST2;
    public String INST3;
    public String DSGN1;
    public String DSGN2;
    public String DSGN3;
    public String ACADQUALI;
    public String EMAIL;
    public String TEL1;
    public String TEL2;
    public String ADDRESS1;
    public String ADDRESS2;
    public String ADDRESS3;
    public String ADDRESS4;
    public String CITY;
    public String PINCODE;
    public String STATE;
  /**
   * Starts empty; each entry holds one clinic's address and telephone numbers.
   */
  public ArrayList<WebClinicData> webClinicDatas = new ArrayList<WebClinicData>();


}
