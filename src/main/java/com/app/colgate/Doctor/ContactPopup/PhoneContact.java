/*
 * Plain holder for one contact's id, name, phone number and e-mail address.
 */
package com.app.colgate.Doctor.ContactPopup;

public class PhoneContact {

    public String email_;

    public Long id;

    public String name_;

    public String phone_number;


}
