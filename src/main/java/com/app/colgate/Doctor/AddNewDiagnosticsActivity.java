/*
 * Lets the user record a diagnosis for one patient by entering a date, time and four text fields,
 * then posting them to a server. The patient's name and id are static fields that are read when
 * the activity is created and when the request is sent; this class never assigns them. Save checks
 * connectivity and requires a date, then copies the form values into static fields. The
 * AddDiagnostics background task then reads those statics to build the POST. The task's result
 * code decides whether the screen closes with a toast or stays open with an alert.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.json.JSONParser;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNewDiagnosticsActivity extends Activity {


    /**
     * Static variables
     **/
    public static String diagnosis;
    /**
     * These statics carry the form values from chk_details to the background task, so the copy
     * into them must happen before the task is executed.
     */
    public static String patient_cc;
    public static String treatment_done;
    public static String treatment_plan;
    public static String patient_id;
    public static String d_date;
    public static String d_time;
    public static String patient_name;
    /**
     * User defined variables used in the current class
     **/
    TextView txt_date, txt_time, txt_patient_name;
    EditText et_diagnosis, et_patient_cc, et_treatment_done, et_treatment_plan;
    private static final String TAG_SUCCESS = "success";


    /**
     * Help images passed to Help on its first creation.
     */
    int[] help_img = {R.drawable.patient_daig};

    /**
     * Date and time picker state
     **/
    public static String appo_time;
    /**
     * Only the date fields are filled, by action_select_date; mHour and mMinute are never assigned
     * in this class, so the time picker opens at their current static values.
     */
    public static int mYear, mMonth, mDay, mHour, mMinute;

    JSONParser jsonParser = new JSONParser();
    int success;
    private ProgressDialog pDialog;

    Help help;

    /**
     * Activity Events
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_add_diagnostics);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops analytics tracking for this activity before closing it through the back
                // icon.
                EasyTracker.getInstance(AddNewDiagnosticsActivity.this).activityStop(AddNewDiagnosticsActivity.this);
                finish();
            }
        });

        ImageView home = (ImageView) findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.GA_Trackin(AddNewDiagnosticsActivity.this, "Colget::AddNewDiagnosticsActivity", "Home", "Click");
                Intent LogInScreenIntent = new Intent(AddNewDiagnosticsActivity.this, DentistMenuScreen.class);
                // Clears activities above an existing menu screen in the task, so home returns to
                // it instead of stacking a new copy on top.
                LogInScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(LogInScreenIntent);
                finish();
            }
        });
        ImageView help = (ImageView) findViewById(R.id.help);
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Show_Help();
            }
        });

        txt_date = (TextView) findViewById(R.id.txt_date);
        txt_time = (TextView) findViewById(R.id.txt_time);
        txt_patient_name = (TextView) findViewById(R.id.txt_patient_name);
        et_diagnosis = (EditText) findViewById(R.id.et_diagnosis);
        et_patient_cc = (EditText) findViewById(R.id.et_patient_cc);
        et_treatment_done = (EditText) findViewById(R.id.et_treatment_done);
        et_treatment_plan = (EditText) findViewById(R.id.et_treatment_plan);

        // Shows whatever static patient_name holds at creation time.
        txt_patient_name.setText(patient_name);

    }

    /**
     * Show help
     **/
    public void Show_Help() {
        // The Help dialog is built lazily on first use and the same instance is shown again
        // afterwards.
        if (help == null) {
            help = new Help(AddNewDiagnosticsActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                    help_img);
        }
        help.show();
    }

    /**
     * Save Action
     **/
    public void save_action(View v) {
        // Without a connection only the network error is shown, and the form is neither validated
        // nor saved.
        if (Util.isConnectingToInternet(this)) {
            chk_details();
        } else {
            Util.ShowNetworkError(AddNewDiagnosticsActivity.this);
        }
    }

    /**
     * Check the details
     **/
    private void chk_details() {
        // Only the date is required; an empty time is sent as an empty string.
        if (txt_date.getText().toString().equals(""))
            Util.showAlert(this, "Colgate Oral Care Center", "Please select date", false, null, true, "Ok", 0);
        else {
            d_date = txt_date.getText().toString();
            d_time = txt_time.getText().toString();
            diagnosis = et_diagnosis.getText().toString();
            patient_cc = et_patient_cc.getText().toString();
            treatment_done = et_treatment_done.getText().toString();
            treatment_plan = et_treatment_plan.getText().toString();
            new AddDiagnostics().execute();
        }

    }

    /**
     * Back the activity
     **/
    public void back_action(View v) {
        finish();
    }

    /**
     * To Pick a date
     **/
    public void action_select_date(View v) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Display Selected date in textbox
                txt_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            }
        }, mYear, mMonth, mDay);
        dpd.show();
    }

    public void action_select_time(View v) {
        // Launch Time Picker Dialog
        TimePickerDialog tpd = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String min;
                // Pads single-digit minutes, so minute 7 becomes "07".
                if (String.valueOf(minute).length() == 1) {
                    min = "0" + String.valueOf(minute);
                } else {
                    min = String.valueOf(minute);
                }
                // Converts to a 12-hour label: 13:07 becomes "1:07 pm" and 12:30 stays "12:30 pm".
                // Hours before noon are used as they are, so 0:15 shows as "0:15 am".
                if (hourOfDay >= 12) {
                    String s = String.valueOf(hourOfDay > 12 ? hourOfDay - 12 : hourOfDay);
                    appo_time = s + ":" + min + " pm";
                } else {
                    String s = String.valueOf(hourOfDay);
                    appo_time = s + ":" + min + " am";
                }

                txt_time.setText(appo_time);
            }
        }, mHour, mMinute, false);
        tpd.show();
    }

    /**
     * Background Async Task to record the patient's diagnostics
     */
    class AddDiagnostics extends AsyncTask<String, String, String> {

        /**
         * Inside this task, plain success refers to this field rather than the activity's field of
         * the same name, so both assignments below write here. onPostExecute reads it back on the
         * UI thread.
         */
        int success;

        /**
         * Before starting background thread Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(AddNewDiagnosticsActivity.this);
            pDialog.setMessage("Recording Patient's Diagnostics..");
            pDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot leave the form while the request runs;
            // onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Sending the diagnostics
         */
        protected String doInBackground(String... args) {
            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("patient_id", patient_id));
            // The doctor is identified by the mobile number that Util stores for the device user.
            params.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(AddNewDiagnosticsActivity.this)));
            params.add(new BasicNameValuePair("d_date", d_date));
            params.add(new BasicNameValuePair("d_time", d_time));
            params.add(new BasicNameValuePair("diagnosis", diagnosis));
            params.add(new BasicNameValuePair("patient_cc", patient_cc));
            params.add(new BasicNameValuePair("treatment_done", treatment_done));
            params.add(new BasicNameValuePair("treatment_plan", treatment_plan));


            // getting JSON Object
            JSONObject json = jsonParser.makeHttpRequest("https://www.dental-portal.example/app/appservice_v5/enter_dnt.php", "POST", params);

            // check log cat for response
            Log.d("Create Response", json.toString());

            // check for success tag
            try {
                // Codes 1, 2, 3, 4, 11 and 12 are kept and any other value becomes 0. If the
                // success key is missing or not an int, the JSONException is caught and the field
                // keeps its initial 0.
                success = json.getInt(TAG_SUCCESS);

                if (success == 1) {
                    this.success = 1;
                } else if (success == 2)
                    this.success = 2;
                else if (success == 11)
                    this.success = 11;
                else if (success == 12)
                    this.success = 12;
                else if (success == 3)
                    this.success = 3;
                else if (success == 4)
                    this.success = 4;
                else
                    this.success = 0;

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The result travels through the success field, so the return value is unused.
            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        protected void onPostExecute(String file_url) {
            // dismiss the dialog once done
            pDialog.dismiss();
            // Only 1 counts as success, which closes the screen; 2 gives a save-failure alert, and
            // every other code, including 3, 4, 11, 12 and 0, gives the server alert and keeps the
            // form open.
            if (success == 1) {
                Toast.makeText(AddNewDiagnosticsActivity.this, "Patient Diagnostics recorded successfully",
                        Toast.LENGTH_SHORT).show();
                finish();
            } else if (success == 2)
                Util.showAlert(AddNewDiagnosticsActivity.this, "Colgate Oral Care Center",
                        "Fail to record patient diagnostics", false, null, true, "Ok", 0);
            else
                Util.showAlert(AddNewDiagnosticsActivity.this, "Colgate Oral Care Center",
                        "Cannot access to server", false, null, true, "Ok", 0);
        }

    }
}
