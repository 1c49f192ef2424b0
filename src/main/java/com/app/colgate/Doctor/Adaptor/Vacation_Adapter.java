/*
 * Lists announcements, each row with start date, end date, message and a delete icon. Tapping the
 * icon saves the row index in pos and asks for confirmation. Yes launches
 * Remove_Patient_Diagnostics, which sends the announcement id to the server's delete endpoint. A
 * success code leads to a confirmation and a reload through
 * DoctorAnnouncementsActivity.update_List_API. Rows and icons are built once per position into
 * arrays sized to the list given to the constructor. The fields data1 and success pass the server
 * reply from the background work to onPostExecute.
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

import com.app.colgate.Doctor.DoctorAnnouncementsActivity;
import com.app.colgate.R;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.json.JSONObject;

public class Vacation_Adapter extends ArrayAdapter<Vacation_Data> {
    private final Context context;
    /**
     * Cached row per position, allocated for the list size at construction time.
     */
    View[] view;
    DoctorAnnouncementsActivity pda;
    private ArrayList<Vacation_Data> result_data;
    private ImageView[] img_delete;
    ProgressDialog progressDialog;
    /**
     * Result code from the last delete reply; a failed parse leaves it as it was.
     */
    int success;
    String data1;
    /**
     * Row index of the most recently tapped delete icon, shared between the icon listener and the
     * dialog's Yes handler.
     */
    int pos;

    public Vacation_Adapter(Context context, DoctorAnnouncementsActivity diagnosticsListActivity,
                            ArrayList<Vacation_Data> result) {
        super(context, R.layout.announce_item, result);
        this.context = context;
        this.pda = diagnosticsListActivity;
        img_delete = new ImageView[result.size()];
        view = new View[result.size()];
        this.result_data = result;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A row is inflated and bound once; afterwards the cached view is returned as is, without
        // using convertView.
        if (view[position] == null) {
            view[position] = inflater.inflate(R.layout.announce_item, parent, false);
            final TextView txt_date = (TextView) view[position].findViewById(R.id.txt_start_date);
            final TextView txt_time = (TextView) view[position].findViewById(R.id.txt_end_date);
            final TextView txt_msg = (TextView) view[position].findViewById(R.id.txt_msg);
            img_delete[position] = (ImageView) view[position]
                    .findViewById(R.id.img_delete);
            // Reusing the position as the icon's id lets one listener body recover its row.
            img_delete[position].setId(position);
            img_delete[position].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pos = v.getId();
                    Log.d("POSITION", String.valueOf(pos));
                    Log.i("close Button Clicked", "**********");
                    String message = "Are you sure you want to remove the announcement?";
                    // The trailing 0 fills the unused action parameter.
                    showAlert(context, "Dental Care Center", message, true, "No",
                            true, "Yes", 0);
                }
            });

            txt_date.setText(result_data.get(position).start_date);
            txt_time.setText(result_data.get(position).end_date);
            txt_msg.setText(result_data.get(position).message);
        }
        return view[position];
    }

    /**
     * Creates the Yes/No dialog, with each button present only when its flag is set. The positive
     * handler deletes the announcement at pos; the negative one does nothing beyond dismissing.
     */
    public void showAlert(Context con, String Title, String Message, boolean negativ_show, String negative_txt, boolean positiveshow, String positive_txt,
                          final int action) {

        AlertDialog.Builder alertbox = new AlertDialog.Builder(con);

        alertbox.setIcon(R.drawable.ic_launcher);
        alertbox.setTitle(Title);

        alertbox.setMessage(Message);

        if (positiveshow) {
            alertbox.setPositiveButton(positive_txt,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            // Without a connection Util.ShowNetworkError is shown instead and no
                            // request is made; unlike the offer adapter, only the id is sent.
                            if (Util.isConnectingToInternet(context)) {
                                Log.d("ID",result_data.get(pos).id);
                                new Remove_Patient_Diagnostics()
                                        .execute("https://www.dental-portal.example/app/appservice_v5/delete_announce.php?id=" + result_data.get(pos).id);
                            } else {
                                Util.ShowNetworkError(context);
                            }

                        }
                    });

        }
        if (negativ_show) {
            alertbox.setNegativeButton(negative_txt, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {

                }
            });
        }

        alertbox.show();
    }

    /**
     * Delete task taking the request URL as its first parameter: it shows a progress dialog,
     * fetches and parses the reply off the UI thread, then reports on the UI thread.
     */
    public class Remove_Patient_Diagnostics extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                // If showing the dialog throws, the error is ignored and the task continues
                // without a progress dialog.
                progressDialog = ProgressDialog.show(context, "", "Please Wait...",
                        true);
            } catch (Exception s) {

            }

        }

        @Override
        protected Void doInBackground(String... arg0) {

            String URL = arg0[0];
            // A null fetch result means no response; nothing is parsed and no alert follows.
            data1 = JSONfunctions.getJSONfromURL(URL, null);

            if (data1 != null) {


                JSONObject json_bookdata;
                try {

                    json_bookdata = new JSONObject(data1);
                    // Invalid JSON or a missing "success" key lands in the catch, so success is
                    // not updated.
                    success = json_bookdata.getInt("success");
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
        protected void onPostExecute(Void e) {
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception s) {

            }

            // A success code of 1 with a non-empty list confirms and reloads; any other code
            // reports failure; a null reply stays silent.
            if (data1 != null) {
                if (success == 1) {
                    if (result_data.size() > 0) {

                        Util.showAlert(context,
                                "Dental Care Center",
                                "Announcement removed successfully", false, null,
                                true, "Ok", 0);

                        pda.update_List_API();

                    }
                } else {
                    Util.showAlert(context,
                            "Dental Care Center",
                            "Fail to remove announcement", false, null, true,
                            "Ok", 0);

                }
            }
        }

    }
}
