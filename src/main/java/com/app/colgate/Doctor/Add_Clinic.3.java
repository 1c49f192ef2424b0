package com.app.colgate.Doctor;

import android.app.Activity;
import android.widget.EditText;
import com.app.colgate.util.Cont_Data;

public class Add_Clinic extends Activity {

    /**
     * These must refer to views before setClinic_Data runs, or setText throws
     * NullPointerException.
     */
    EditText clinic_address, clinic_pin, clinic_city;

    /*
     * Fills the address, pin and city fields from the stored clinic record
     * whose index equals the number of clinics already added (first three only).
     */
    private void setClinic_Data() {

        // The branch is picked by how many clinics are already added, and the record read has that
        // same index. If the stored list has no record at that index, or three or more clinics are
        // already added, every field is left as it was.
        if (Doctor_Profile_Create_Screen.clinic_added.size() == 0 && Cont_Data.webUser_Data.webClinicDatas.size() > 0) {
            // Non-empty address lines are joined with single spaces. The space is added only when
            // the address already has text, so there is never a leading or double space. For
            // example, lines "", "A", "B", "" give "A B".
            String address = "";
            // A null address line throws NullPointerException here, because length() is called
            // without a null check.
            if (Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS1.length() > 0)
                address = Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS1;
            if (Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS2.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS2;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS3.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS3;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS4.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS4;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(0).CSTATE.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(0).CCITY;
            }
            clinic_address.setText(address);
            // Pin and city are copied as they are, with no empty check, so empty stored values
            // clear these fields.
            clinic_pin.setText(Cont_Data.webUser_Data.webClinicDatas.get(0).CPINCODE);
            clinic_city.setText(Cont_Data.webUser_Data.webClinicDatas.get(0).CCITY);
        } else if (Doctor_Profile_Create_Screen.clinic_added.size() == 1 && Cont_Data.webUser_Data.webClinicDatas.size() > 1) {
            String address = "";
            if (Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS1.length() > 0)
                address = Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS1;
            if (Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS2.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS2;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS3.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS3;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS4.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS4;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(1).CSTATE.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(1).CCITY;
            }
            clinic_address.setText(address);
            clinic_pin.setText(Cont_Data.webUser_Data.webClinicDatas.get(1).CPINCODE);
            clinic_city.setText(Cont_Data.webUser_Data.webClinicDatas.get(1).CCITY);
        } else if (Doctor_Profile_Create_Screen.clinic_added.size() == 2 && Cont_Data.webUser_Data.webClinicDatas.size() > 2) {
            String address = "";
            if (Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS1.length() > 0)
                address = Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS1;
            if (Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS2.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS2;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS3.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS3;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS4.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS4;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(2).CSTATE.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(2).CCITY;
            }
            clinic_address.setText(address);
            clinic_pin.setText(Cont_Data.webUser_Data.webClinicDatas.get(2).CPINCODE);
            clinic_city.setText(Cont_Data.webUser_Data.webClinicDatas.get(2).CCITY);
        }
    }

}
