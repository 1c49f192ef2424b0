/*
 * Shows one card per diagnostic record with date, time and four text sections, hiding each section
 * and its header when its value is empty. Rows are built once per position and cached in arrays
 * sized from the initial list. Tapping a row's delete icon stores its position in pos and opens a
 * confirm dialog; choosing Yes checks connectivity and starts Remove_Patient_Diagnostics with a
 * URL built from that record's id. The task reads the success flag in the background, then reports
 * the outcome and, on success, asks the DiagnosticsListActivity to reload its list.
 */
package com.app.colgate.Doctor.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.Doctor.DiagnosticsListActivity;
import com.app.colgate.R;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.json.JSONObject;

public class Patient_Diagnostic_Adapter extends ArrayAdapter<Diagnostic_Data> {
    ProgressDialog progressDialog;
    private final Context context;
    private ArrayList<Diagnostic_Data> result_data;

    private ImageView[] img_delete;
    View[] view;
    DiagnosticsListActivity pda;
    String data1;
    /**
     * Set from the last delete response; it keeps its previous value when the response can't be
     * parsed.
     */
    int success;
    /**
     * Position of the record whose delete icon was tapped last; read when Yes is pressed.
     */
    int pos;

    public Patient_Diagnostic_Adapter(Context context, DiagnosticsListActivity pda, ArrayList<Diagnostic_Data> result) {

        super(context, R.layout.dtp_item, result);
        this.context = context;
        this.pda = pda;
        img_delete = new ImageView[result.size()];
        view = new View[result.size()];
        result_data = result;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Rows are cached per position and built only once, so later calls return the same view
        // with its original texts.
        if (view[position] == null) {
            view[position] = inflater.inflate(R.layout.dtp_item, parent, false);

            TextView txt_date = (TextView) view[position].findViewById(R.id.txt_date);
            TextView txt_time = (TextView) view[position].findViewById(R.id.txt_time);
            TextView txt_patient_cc = (TextView) view[position].findViewById(R.id.txt_patient_cc);
            TextView txt_diagnosis = (TextView) view[position].findViewById(R.id.txt_diagnosis);
            TextView txt_treatment_done = (TextView) view[position].findViewById(R.id.txt_treatment_done);
            TextView txt_treatment_plan = (TextView) view[position].findViewById(R.id.txt_treatment_plan);

            TextView txt_header_cc = (TextView) view[position].findViewById(R.id.txt_header_cc);
            TextView txt_header_diagnosis = (TextView) view[position].findViewById(R.id.txt_header_diagnosis);
            TextView txt_header_done = (TextView) view[position].findViewById(R.id.txt_header_done);
            TextView txt_header_plan = (TextView) view[position].findViewById(R.id.txt_header_plan);
            TextView txt_header_time = (TextView) view[position].findViewById(R.id.txt_header_time);

            img_delete[position] = (ImageView) view[position].findViewById(R.id.img_delete);

            // The icon's id carries the row position so the click handler can recover which record
            // to delete.
            img_delete[position].setId(position);
            img_delete[position].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pos = v.getId();

                    Log.d("POSITION", String.valueOf(pos));
                    Log.i("close Button Clicked", "**********");
                    // Only the Yes button deletes; No just closes the dialog.
                    showAlert(context, "Dental Clinic", "Are you sure you want to remove?", true, "No", true, "Yes", 0);


                }
            });

            txt_date.setText(result_data.get(position).d_date);

            // An empty time only makes the time and its header invisible, keeping their space,
            // while the empty text sections below are GONE and collapse.
            if (result_data.get(position).d_time.equals("")) {
                txt_header_time.setVisibility(View.INVISIBLE);
                txt_time.setVisibility(View.INVISIBLE);
            } else {
                txt_time.setText(result_data.get(position).d_time);
            }

            if (result_data.get(position).patient_cc.equals("")) {
                txt_patient_cc.setVisibility(View.GONE);
                txt_header_cc.setVisibility(View.GONE);
            } else {
                txt_patient_cc.setText(result_data.get(position).patient_cc);
            }

            if (result_data.get(position).diagnosis.equals("")) {
                txt_diagnosis.setVisibility(View.GONE);
                txt_header_diagnosis.setVisibility(View.GONE);
            } else {
                txt_diagnosis.setText(result_data.get(position).diagnosis);
            }

            if (result_data.get(position).treatment_done.equals("")) {
                txt_treatment_done.setVisibility(View.GONE);
                txt_header_done.setVisibility(View.GONE);
            } else {
                txt_treatment_done.setText(result_data.get(position).treatment_done);
            }

            if (result_data.get(position).treatment_plan.equals("")) {
                txt_treatment_plan.setVisibility(View.GONE);
                txt_header_plan.setVisibility(View.GONE);
            } else {
                txt_treatment_plan.setText(result_data.get(position).treatment_plan);
            }


        }
        return view[position];
    }

    /**
     * Each button is added only when its show flag is true.
     */
    public void showAlert(Context con, String Title, String Message, boolean negativ_show, String negative_txt, boolean positiveshow, String positive_txt, final int action) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(con);

        alertbox.setIcon(R.drawable.ic_launcher);

        alertbox.setTitle(Title);

        alertbox.setMessage(Message);


        if (positiveshow) {
            alertbox.setPositiveButton(positive_txt,
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0,
                                            int arg1) {

                            // The delete request starts only when Util reports a connection;
                            // otherwise a network error is shown and nothing is removed.
                            if (Util.isConnectingToInternet(context)) {

                                Log.d("ID", result_data.get(pos).id);
                                // Uses pos as it stands when Yes is pressed, so tapping the icon
                                // on row 3 sends item 3's id as the id query value.
                                new Remove_Patient_Diagnostics().execute("https://api.clinic-service.example/app/appservice_v5/delete_dnt.php?id=" + result_data.get(pos).id);
                            } else {
                                Util.ShowNetworkError(context);
                            }
                        }
                    });
        }

        if (negativ_show) {
            alertbox.setNegativeButton(negative_txt,
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0,
                                            int arg1) {



                        }
                    });
        }


        alertbox.show();
    }

    public class Remove_Patient_Diagnostics extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                progressDialog = ProgressDialog.show(context, "", "Please Wait...", true);
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            String URL = params[0];

            // The URL already carries the id, so no extra parameters are passed.
            data1 = JSONfunctions.getJSONfromURL(URL, null);
            if (data1 != null) {


                try {

                    JSONObject object12 = new JSONObject(data1);
                    // A missing success key or an unparseable reply throws and is logged, leaving
                    // success unchanged.
                    success = object12.getInt("success");

                    if (success == 1) {
                        success = 1;

                    }
                } catch (Exception e) {
                    System.out.println("Error  " + e.getMessage());
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void t) {

            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }

            // Nothing is shown when the request returned null.
            if (data1 != null) {

                if (success == 1) {

                    Util.showAlert(context, "Dental Clinic", "Patient Record removed successfully", false, null, true, "Ok", 0);
                    // The removed card disappears only through this reload by the activity; the
                    // adapter's cached rows are not edited here.
                    pda.update_List_API();

                } else {

                    Util.showAlert(context, "Dental Clinic", "Fail to remove record", false, null, true, "Ok", 0);
                }
            }
        }
    }


}
