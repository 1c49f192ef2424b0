/*
 * Plain record of a member's contact, address, practice and offer details, held as public fields
 * with no behaviour; every field is a String except APP_USER.
 */
package com.app.colgate.util;

public class Result_Data {
    public String CADDRESS1;
    public String CADDRESS2;
    public String CADDRESS3;
    public String CADDRESS4;
    public String CCITY;
    public String CPINCODE;
    public String EDUCATION;
    public String EMAIL1;
    public String EMAIL2;
    public String FULLTIME;
    public String GENDER;
    public String MAILNO;
    public String MEM_TYP;
    public String MOBILE1;
    public String MOBILE2;
    public String MOBILE_WEB;
    public String NAME;
    public String PREFSTATE;
    public String PRACTICE_FOCUS;
    public String REGION;
    public String STATUS;
    public String TEL1;
    public String TEL2;
    public String TITLE;
    public String START_YEAR;
    public String SMS_CODE;
    public String OHM;
    /**
     * Six String fields declared in one statement.
     */
    public String RATING,SPECIAL_OFFER,SPECIAL_OFFER_DESC,SPECIAL_OFFER_START_DATE,SPECIAL_OFFER_END_DATE,BRANCH;
	/**
	 * An int, so it reads 0 when never set, while the String fields read null.
	 */
	public int APP_USER;
    public String id;
    public String specialization;
    public String additional_qualification;
}
