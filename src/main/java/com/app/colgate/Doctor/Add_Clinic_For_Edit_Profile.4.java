package com.app.colgate.Doctor;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.data.Time;
import com.app.colgate.data.Working;
import com.app.colgate.util.Util;
import java.util.ArrayList;

/**
 * Screen for adding clinics to a profile while it is being edited. Get_data validates the form,
 * builds a Clinic_Data with per-day working slots, appends it to clinic_added, and then either
 * builds the JSON or prepares the form for another clinic.
 */
public class Add_Clinic_For_Edit_Profile extends Activity {

    /**
     * This list is static, so every instance of this screen shares it for the life of the process.
     * It must be assigned before Get_data runs, or the add below throws. Each successful Get_data
     * appends one clinic and never removes any.
     */
    static ArrayList<Clinic_Data> clinic_added;
    /**
     * Only the exact, case-sensitive value "Save" builds the JSON. Any other value takes the
     * add-another path. A null value throws on the equals call.
     */
    String Save_button_value;
    /**
     * creating spinner for time
     */
    Spinner till1, from2, till2, from3, till3, from4, till4;
    /**
     * creating spinner for time
     */
    Spinner form1_sundy, till1_sundy, from2_sundy, till2_sundy, from3_sundy, till3_sundy, from4_sundy, till4_sundy;
    /**
     * Each day has four from/till spinner pairs. The first start spinner of each day is named
     * form1_, and the others are named from2_ to from4_.
     */
    Spinner form1_sat, till1_sat, from2_sat, till2_sat, from3_sat, till3_sat, from4_sat, till4_sat;
    Spinner form1_frid, till1_frid, from2_frid, till2_frid, from3_frid, till3_frid, from4_frid, till4_frid;
    Spinner form1_thus, till1_thus, from2_thus, till2_thus, from3_thus, till3_thus, from4_thus, till4_thus;
    Spinner form1_wend, till1_wend, from2_wend, till2_wend, from3_wend, till3_wend, from4_wend, till4_wend;
    Spinner form1_tue, till1_tue, from2_tue, till2_tue, from3_tue, till3_tue, from4_tue, till4_tue;
    /**
     * This is Monday's first-slot start spinner. It is paired with till1, while Monday's later
     * slots use from2 to from4 with till2 to till4.
     */
    Spinner form11;
    /**
     * These are boxed Booleans, so each one read in Get_data must be set beforehand; a null value
     * throws NullPointerException when unboxed in a condition. A plain day flag means the day is
     * selected, and flag1 to flag3 switch on its second to fourth time slot.
     */
    Boolean monday_flag, monday_flag1, monday_flag2, monday_flag3, tuesday_flag, tuesday_flag1, tuesday_flag2, tuesday_flag3, wensdy_flag, wensdy_flag1, wensdy_flag2, wensdy_flag3;
    Boolean thusdy_flag, thusdy_flag1, thusdy_flag2, thusdy_flag3, satdy_flag, satdy_flag1, satdy_flag2, satdy_flag3;
    Boolean sundy_flag, sundy_flag1, sundy_flag2, sundy_flag3, fridy_flag, fridy_flag1, fridy_flag2, fridy_flag3;
    /**
     * The checkbox text is copied into Working.day when a clinic is built, so these labels become
     * stored data.
     */
    CheckBox monday, tuesday, wensdy, thusdy, fridy, satdy, sundy;
    /**
     * creating edit text for clinic information
     */
    EditText clinic_name, clinic_address, clinic_pin, clinic_city;

    /**
     * Method Name : Get_data
     * Description : get data from field for sending data;
     */
    private void Get_data() {
        //getting value of monday  and checking,every text fild from from empty
        if (clinic_name.getText().toString().length() == 0)
            Util.showAlert(this, "Colgate Oral Care Center", "Please enter Clinic Name", false, null, true, "Ok", 0);
        else if (clinic_address.getText().toString().length() == 0)
            Util.showAlert(this, "Colgate Oral Care Center", "Please enter Clinic Address", false, null, true, "Ok", 0);
        else if (clinic_pin.getText().toString().length() == 0)
            Util.showAlert(this, "Colgate Oral Care Center", "Please enter Clinic Pin Code", false, null, true, "Ok", 0);
        else if (clinic_city.getText().toString().length() == 0)
            Util.showAlert(this, "Colgate Oral Care Center", "Please enter Clinic City", false, null, true, "Ok", 0);
        else if (monday_flag && ((form11.getSelectedItem() == null || form11.getSelectedItem().toString().length() == 0) || till1.getSelectedItem() == null || till1.getSelectedItem().toString().length() == 0))

            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Monday Time", false, null, true, "Ok", 0);
        else if (monday_flag1 && monday_flag && ((from2.getSelectedItem() == null || from2.getSelectedItem().toString().length() == 0) || till2.getSelectedItem() == null || till2.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Monday Time", false, null, true, "Ok", 0);
        else if (monday_flag2 && monday_flag && ((from3.getSelectedItem() == null || from3.getSelectedItem().toString().length() == 0) || till3.getSelectedItem() == null || till3.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Monday Time", false, null, true, "Ok", 0);
        else if (monday_flag3 && monday_flag && ((from4.getSelectedItem() == null || from4.getSelectedItem().toString().length() == 0) || till4.getSelectedItem() == null || till4.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Monday Time", false, null, true, "Ok", 0);
            //end of monday flag
            //getting value of tuesday and checking,every text field from empty
        else if (tuesday_flag && ((form1_tue.getSelectedItem() == null || form1_tue.getSelectedItem().toString().length() == 0) || till1_tue.getSelectedItem() == null || till1_tue.getSelectedItem().toString().length() == 0))

            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Tuesday Time", false, null, true, "Ok", 0);
        else if (tuesday_flag1 && tuesday_flag && ((from2_tue.getSelectedItem() == null || from2_tue.getSelectedItem().toString().length() == 0) || till2_tue.getSelectedItem() == null || till2_tue.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Tuesday Time", false, null, true, "Ok", 0);
        else if (tuesday_flag2 && tuesday_flag && ((from3_tue.getSelectedItem() == null || from3_tue.getSelectedItem().toString().length() == 0) || till3_tue.getSelectedItem() == null || till3_tue.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Tuesday Time", false, null, true, "Ok", 0);
        else if (tuesday_flag3 && tuesday_flag && ((from4_tue.getSelectedItem() == null || from4_tue.getSelectedItem().toString().length() == 0) || till4_tue.getSelectedItem() == null || till4_tue.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Tuesday Time", false, null, true, "Ok", 0);

            //end of checking tuesday field
            //checking of wednesday field with empty value
        else if (wensdy_flag && ((form1_wend.getSelectedItem() == null || form1_wend.getSelectedItem().toString().length() == 0) || till1_wend.getSelectedItem() == null || till1_wend.getSelectedItem().toString().length() == 0))

            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Wednsday Time", false, null, true, "Ok", 0);
        else if (wensdy_flag1 && wensdy_flag && ((from2_wend.getSelectedItem() == null || from2_wend.getSelectedItem().toString().length() == 0) || till2_wend.getSelectedItem() == null || till2_wend.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Wednsday Time", false, null, true, "Ok", 0);
        else if (wensdy_flag2 && wensdy_flag && ((from3_wend.getSelectedItem() == null || from3_wend.getSelectedItem().toString().length() == 0) || till3_wend.getSelectedItem() == null || till3_wend.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Wednsday Time", false, null, true, "Ok", 0);
        else if (wensdy_flag3 && wensdy_flag && ((from4_wend.getSelectedItem() == null || from4_wend.getSelectedItem().toString().length() == 0) || till4_wend.getSelectedItem() == null || till4_wend.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Wednsday Time", false, null, true, "Ok", 0);

            //end of wednesday field checking with empty value
            //checking of thursday field with empty value
        else if (thusdy_flag && ((form1_thus.getSelectedItem() == null || form1_thus.getSelectedItem().toString().length() == 0) || till1_thus.getSelectedItem() == null || till1_thus.getSelectedItem().toString().length() == 0))

            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Thursday Time", false, null, true, "Ok", 0);
        else if (thusdy_flag1 && thusdy_flag && ((from2_thus.getSelectedItem() == null || from2_thus.getSelectedItem().toString().length() == 0) || till2_thus.getSelectedItem() == null || till2_thus.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Thursday Time", false, null, true, "Ok", 0);
        else if (thusdy_flag2 && thusdy_flag && ((from3_thus.getSelectedItem() == null || from3_thus.getSelectedItem().toString().length() == 0) || till3_thus.getSelectedItem() == null || till3_thus.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Thursday Time", false, null, true, "Ok", 0);
        else if (thusdy_flag3 && thusdy_flag && ((from4_thus.getSelectedItem() == null || from4_thus.getSelectedItem().toString().length() == 0) || till4_thus.getSelectedItem() == null || till4_thus.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Thursday Time", false, null, true, "Ok", 0);

            //end of thursday field checking with empty value
            //checking of friday field with empty value
        else if (fridy_flag && ((form1_frid.getSelectedItem() == null || form1_frid.getSelectedItem().toString().length() == 0) || till1_frid.getSelectedItem() == null || till1_frid.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Friday Time", false, null, true, "Ok", 0);
        else if (fridy_flag1 && fridy_flag && ((from2_frid.getSelectedItem() == null || from2_frid.getSelectedItem().toString().length() == 0) || till2_frid.getSelectedItem() == null || till2_frid.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Friday Time", false, null, true, "Ok", 0);
        else if (fridy_flag2 && fridy_flag && ((from3_frid.getSelectedItem() == null || from3_frid.getSelectedItem().toString().length() == 0) || till3_frid.getSelectedItem() == null || till3_frid.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Friday Time", false, null, true, "Ok", 0);
        else if (fridy_flag3 && fridy_flag && ((from4_frid.getSelectedItem() == null || from4_frid.getSelectedItem().toString().length() == 0) || till4_frid.getSelectedItem() == null || till4_frid.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Friday Time", false, null, true, "Ok", 0);
        //end of friday field checking

        //checking of saturday field with empty value
        else if (satdy_flag && ((form1_sat.getSelectedItem() == null || form1_sat.getSelectedItem().toString().length() == 0) || till1_sat.getSelectedItem() == null || till1_sat.getSelectedItem().toString().length() == 0))

            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Saturday Time", false, null, true, "Ok", 0);
        else if (satdy_flag1 && satdy_flag && ((from2_sat.getSelectedItem() == null || from2_sat.getSelectedItem().toString().length() == 0) || till2_sat.getSelectedItem() == null || till2_sat.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Saturday Time", false, null, true, "Ok", 0);
        else if (satdy_flag2 && satdy_flag && ((from3_sat.getSelectedItem() == null || from3_sat.getSelectedItem().toString().length() == 0) || till3_sat.getSelectedItem() == null || till3_sat.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Saturday Time", false, null, true, "Ok", 0);
        else if (satdy_flag3 && satdy_flag && ((from4_sat.getSelectedItem() == null || from4_sat.getSelectedItem().toString().length() == 0) || till4_sat.getSelectedItem() == null || till4_sat.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Saturday Time", false, null, true, "Ok", 0);

        //end of checking of satday field with empty value
        //checking of sundy field with empty value
        else if (sundy_flag && ((form1_sundy.getSelectedItem() == null || form1_sundy.getSelectedItem().toString().length() == 0) || till1_sundy.getSelectedItem() == null || till1_sundy.getSelectedItem().toString().length() == 0))

            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Sunday Time", false, null, true, "Ok", 0);
        else if (sundy_flag1 && sundy_flag && ((from2_sundy.getSelectedItem() == null || from2_sundy.getSelectedItem().toString().length() == 0) || till2_sundy.getSelectedItem() == null || till2_sundy.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Sunday Time", false, null, true, "Ok", 0);
        else if (sundy_flag2 && sundy_flag && ((from3_sundy.getSelectedItem() == null || from3_sundy.getSelectedItem().toString().length() == 0) || till3_sundy.getSelectedItem() == null || till3_sundy.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Sunday Time", false, null, true, "Ok", 0);
        else if (sundy_flag3 && sundy_flag && ((from4_sundy.getSelectedItem() == null || from4_sundy.getSelectedItem().toString().length() == 0) || till4_sundy.getSelectedItem() == null || till4_sundy.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Sunday Time", false, null, true, "Ok", 0);
        //end of checking of sunday
        else if (clinic_pin.getText().toString().length() < 6)
            Util.showAlert(this, "Colgate Oral Care Center", "Please enter 6 digit Pincode", false, null, true, "Ok", 0);

        else if (!monday_flag && !tuesday_flag && !wensdy_flag && !thusdy_flag && !satdy_flag && !fridy_flag && !sundy_flag)
            Util.showAlert(this, "Colgate Oral Care Center", "Atleast One working day should be selected", false, null, true, "Ok", 0);
        else {
            // This is reached only when every check above passed. Each failing check shows one
            // alert and adds nothing, so only the first problem found is reported per attempt.
            Clinic_Data clinic_data = new Clinic_Data();
            clinic_data.Clinic_name = clinic_name.getText().toString();
            clinic_data.Clinic_address = clinic_address.getText().toString();
            clinic_data.Clinic_pin_code = clinic_pin.getText().toString();
            clinic_data.Clinic_city = clinic_city.getText().toString();
            // new_added marks this entry as created on this screen. It is set again just before
            // the entry is appended.
            clinic_data.new_added = true;
            // Each selected day becomes one Working entry. Days are added Monday through Sunday,
            // so working_details follows that order whatever order the days were ticked in.
            if (monday_flag) {

                Working working = new Working();

                // The day name is the checkbox's label text, not a fixed string, so changing the
                // label in the layout changes the stored day value.
                working.day = monday.getText().toString();

                // This is the same flag as the enclosing block, so the first slot is added for
                // every selected day. The getSelectedItem calls below do not return null here,
                // because the matching checks above already rejected null or empty selections for
                // these flags.
                if (monday_flag) {
                    Time time = new Time();
                    time.from = form11.getSelectedItem().toString();
                    time.till = till1.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                // Slots 2 to 4 are read only inside a selected day. An extra slot flag that is set
                // while its day flag is false is ignored here and in the checks. For example,
                // Monday with slots 1 and 3 on yields two Time entries in slot order:
                // form11/till1, then from3/till3.
                if (monday_flag1) {
                    Time time = new Time();
                    time.from = from2.getSelectedItem().toString();
                    time.till = till2.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (monday_flag2) {
                    Time time = new Time();
                    time.from = from3.getSelectedItem().toString();
                    time.till = till3.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (monday_flag3) {
                    Time time = new Time();
                    time.from = from4.getSelectedItem().toString();
                    time.till = till4.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                // A day is added even if only its first slot is set, so every Working entry holds
                // between one and four Time entries.
                clinic_data.working_details.add(working);
            }
            if (tuesday_flag) {

                Working working = new Working();

                working.day = tuesday.getText().toString();

                if (tuesday_flag) {
                    Time time = new Time();
                    time.from = form1_tue.getSelectedItem().toString();
                    time.till = till1_tue.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (tuesday_flag1) {
                    Time time = new Time();
                    time.from = from2_tue.getSelectedItem().toString();
                    time.till = till2_tue.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (tuesday_flag2) {
                    Time time = new Time();
                    time.from = from3_tue.getSelectedItem().toString();
                    time.till = till3_tue.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (tuesday_flag3) {
                    Time time = new Time();
                    time.from = from4_tue.getSelectedItem().toString();
                    time.till = till4_tue.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            if (wensdy_flag) {

                Working working = new Working();

                working.day = wensdy.getText().toString();

                if (wensdy_flag) {
                    Time time = new Time();
                    time.from = form1_wend.getSelectedItem().toString();
                    time.till = till1_wend.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (wensdy_flag1) {
                    Time time = new Time();
                    time.from = from2_wend.getSelectedItem().toString();
                    time.till = till2_wend.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (wensdy_flag2) {
                    Time time = new Time();
                    time.from = from3_wend.getSelectedItem().toString();
                    time.till = till3_wend.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (wensdy_flag3) {
                    Time time = new Time();
                    time.from = from4_wend.getSelectedItem().toString();
                    time.till = till4_wend.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            if (thusdy_flag) {

                Working working = new Working();

                working.day = thusdy.getText().toString();

                if (thusdy_flag) {
                    Time time = new Time();
                    time.from = form1_thus.getSelectedItem().toString();
                    time.till = till1_thus.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (thusdy_flag1) {
                    Time time = new Time();
                    time.from = from2_thus.getSelectedItem().toString();
                    time.till = till2_thus.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (thusdy_flag2) {
                    Time time = new Time();
                    time.from = from3_thus.getSelectedItem().toString();
                    time.till = till3_thus.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (thusdy_flag3) {
                    Time time = new Time();
                    time.from = from4_thus.getSelectedItem().toString();
                    time.till = till4_thus.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            if (fridy_flag) {

                Working working = new Working();

                working.day = (fridy.getText().toString());

                if (fridy_flag) {
                    Time time = new Time();
                    time.from = form1_frid.getSelectedItem().toString();
                    time.till = till1_frid.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (fridy_flag1) {
                    Time time = new Time();
                    time.from = from2_frid.getSelectedItem().toString();
                    time.till = till2_frid.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (fridy_flag2) {
                    Time time = new Time();
                    time.from = from3_frid.getSelectedItem().toString();
                    time.till = till3_frid.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (fridy_flag3) {
                    Time time = new Time();
                    time.from = from4_frid.getSelectedItem().toString();
                    time.till = till4_frid.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            if (satdy_flag) {

                Working working = new Working();

                working.day = satdy.getText().toString();

                if (satdy_flag) {
                    Time time = new Time();
                    time.from = form1_sat.getSelectedItem().toString();
                    time.till = till1_sat.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (satdy_flag1) {
                    Time time = new Time();
                    time.from = from2_sat.getSelectedItem().toString();
                    time.till = till2_sat.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (satdy_flag2) {
                    Time time = new Time();
                    time.from = from3_sat.getSelectedItem().toString();
                    time.till = till3_sat.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (satdy_flag3) {
                    Time time = new Time();
                    time.from = from4_sat.getSelectedItem().toString();
                    time.till = till4_sat.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            if (sundy_flag) {

                Working working = new Working();

                working.day = sundy.getText().toString();

                if (sundy_flag) {
                    Time time = new Time();
                    time.from = form1_sundy.getSelectedItem().toString();
                    time.till = till1_sundy.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (sundy_flag1) {
                    Time time = new Time();
                    time.from = from2_sundy.getSelectedItem().toString();
                    time.till = till2_sundy.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (sundy_flag2) {
                    Time time = new Time();
                    time.from = from3_sundy.getSelectedItem().toString();
                    time.till = till3_sundy.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (sundy_flag3) {
                    Time time = new Time();
                    time.from = from4_sundy.getSelectedItem().toString();
                    time.till = till4_sundy.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            clinic_data.new_added = true;
            System.out.println("clinic data" + clinic_data);
            // The clinic is appended before the button branch, so Util.check_Avalibility below
            // receives a list that already contains it.
            clinic_added.add(clinic_data);

            /**
             * checking button variable
             */
            if (Save_button_value.equals("Save")) {
                create_Json();
                // Flags are reset only after create_Json returns, so the JSON is built while the
                // flags still describe the clinic just entered.
                Flag_Reset();
            } else {


                // While more slots are available, the text fields and flags are cleared and the
                // list and view are rebuilt for the next clinic. Otherwise the user is asked
                // whether to save. The clinic added above stays in clinic_added either way.
                if (Util.check_Avalibility(clinic_added)) {
                    clinic_name.setText("");
                    clinic_address.setText("");
                    clinic_pin.setText("");
                    clinic_city.setText("");
                    Flag_Reset();
                    get_Array_list();
                    bindview();

                } else
                    showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", "No More Slot Availabe You want To Save Clinic?", true, "No", true, "Yes", 0);
            }
        }
    }

}
