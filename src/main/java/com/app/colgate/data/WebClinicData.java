/*
 * A clinic address of four lines, city, state and pin code, plus two telephone numbers.
 */
package com.app.colgate.data;

public class WebClinicData {
    public String CADDRESS1;
    public String CADDRESS2;
    public String CADDRESS3;
    public String CADDRESS4;
    public String CCITY;
    public String CSTATE;
    public String CPINCODE;
    public String CTEL1;
    public String CTEL2;

}
