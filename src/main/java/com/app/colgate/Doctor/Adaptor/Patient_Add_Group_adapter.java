/*
 * Backs a list of groups where each row shows a group name with a radio button and an expandable
 * area beneath it. getView builds each row once and caches it by position in parallel arrays sized
 * from the initial data. Checking a radio button unchecks every other built row, records that
 * group's id in get_id and its row in positions_, and shows the host screen's add button.
 * show_List then sends get_id to the server in the background and fills
 * expandablelayout[positions_] with one inflated text row per member name. It reads both fields,
 * so it depends on a selection having been made first.
 */
package com.app.colgate.Doctor.Adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.colgate.Doctor.Patient_Add_Group;
import com.app.colgate.R;
import com.app.colgate.data.My_dr_favarite_data;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Patient_Add_Group_adapter extends ArrayAdapter<My_dr_favarite_data> implements CompoundButton.OnCheckedChangeListener {
    /**
     * One radio button per row, indexed by position; an entry stays null until getView first
     * builds that row.
     */
    public RadioButton[] chk;
    LinearLayout[] Relative_text;
    View[] view;
    TextView[] word_text;
    View[] word_view;
    TextView[] expandable_text;
    Patient_Add_Group add_Group;
    LinearLayout[] expandablelayout;
    ImageView[] button_arrow;
    ImageView edit_grp, delete_grp;
    private final Context context;
    private String[] temp;
    /**
     * Row of the most recently checked group; show_List draws the fetched members into the
     * expandable layout at this index.
     */
    public int positions_;
    LayoutInflater inflater;
    public boolean get_view_value = false;
    /**
     * Checked state per position, read when a row is first built and written on every radio
     * change.
     */
    public SparseBooleanArray mCheckStates;
    ArrayList<My_dr_favarite_data> result_data;
    /**
     * Members from the last show_List fetch; rebuilt in the background step and set back to null
     * once drawn.
     */
    ArrayList<My_dr_favarite_data> Gruop_list = null;
    ArrayList<My_dr_favarite_data> Temp_list = null;
    ProgressDialog progressDialog;
    ArrayList<NameValuePair> nameValuePairs;
    JSONObject object;
    /**
     * Reply and Message_data hold the last server response and its msg field; get_id is the
     * checked group's id, sent as group_id.
     */
    String Reply, Message_data, get_id;
    public int pos = 0;

    // Loads the members of the selected group and lists them in its expandable layout
    class show_List extends AsyncTask<Void, Void, Void> {
        private JSONObject object;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                // Failures while creating the dialog are swallowed so the fetch still proceeds.
                progressDialog = ProgressDialog.show(context, "", "Please Wait...", true);
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            nameValuePairs = new ArrayList<NameValuePair>();

            nameValuePairs.add(new BasicNameValuePair("group_id", get_id));
            // The doctor is identified by the mobile number read through Util.
            nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(context)));

            Reply = JSONfunctions
                    .getJSONfromURL(
                            "https://api.clinic-service.example/app/appservice_v5/group_details.php?",
                            nameValuePairs);


            System.out.println("Reply..." + Reply);
            if (Reply != null) {
                try {

                    object = new JSONObject(Reply);
                    Message_data = object.getString("msg");
                    // Members are parsed only when msg equals success, ignoring case; any other
                    // msg leaves Gruop_list as it was.
                    if (Message_data.equalsIgnoreCase("success")) {
                        JSONArray jsonArrayData = object.getJSONArray("data");
                        if (jsonArrayData != null) {


                            My_dr_favarite_data My_dr_favarite_data;
                            Temp_list = new ArrayList<My_dr_favarite_data>();
                            Gruop_list = null;
                            Gruop_list = new ArrayList<My_dr_favarite_data>();
                            // Each member's mobile becomes its id and name its NAME, so a data
                            // array of two objects yields two entries in both Temp_list and
                            // Gruop_list; a missing key throws, the catch logs it, and members
                            // parsed before it stay in the lists.
                            for (int i = 0; i < jsonArrayData.length(); i++) {
                                JSONObject c = jsonArrayData.getJSONObject(i);

                                My_dr_favarite_data = new My_dr_favarite_data();
                                My_dr_favarite_data.id = c.getString("mobile");
                                My_dr_favarite_data.NAME = c.getString("name");
                                Temp_list.add(My_dr_favarite_data);
                                Gruop_list.add(My_dr_favarite_data);


                            }
                        }

                    }

                } catch (Exception e) {
                    System.out.println("Error  " + e.getMessage());
                }
            }

            for (int i = 0; i < params.length; i++) {
                System.out.println("Gruop_list...." + Gruop_list.get(i).NAME);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }


            // A null reply skips drawing and falls through to the alert with whatever Message_data
            // holds from earlier.
            if (Reply != null) {
                if (Gruop_list != null) {
                    // Old member rows are cleared first so repeated fetches for the same group
                    // don't stack duplicates.
                    expandablelayout[positions_].removeAllViews();
                    for (int i = 0; i < Gruop_list.size(); i++) {

                        word_text = new TextView[Gruop_list.size()];
                        word_view = new View[Gruop_list.size()];

                        word_view[i] = inflater.inflate(R.layout.result_list1,
                                null);
                        word_text[i] = (TextView) word_view[i]
                                .findViewById(R.id.content);

                        expandablelayout[positions_].addView(word_view[i]);
                        word_text[i].setText(Gruop_list.get(i).NAME);

                    }

                    // Reset so that a later fetch whose reply can't be parsed leaves it null and
                    // draws nothing, rather than redrawing these members.
                    Gruop_list = null;


                }
            } else {
                Util.showAlert(context, "Dental Clinic", Message_data, false,
                        null, true, "Ok", 0);
            }


        }


    }

    /**
     * Every per-row array is sized once from result_data, so rows can only be built for positions
     * below that initial size.
     */
    public Patient_Add_Group_adapter(Context context, Patient_Add_Group patient_Add_Group,
                                     ArrayList<My_dr_favarite_data> result_data) {
        super(context, R.layout.group_list_check, result_data);
        this.add_Group = patient_Add_Group;
        this.context = context;
        this.temp = temp;
        this.result_data = result_data;
        mCheckStates = new SparseBooleanArray(result_data.size());
        view = new View[result_data.size()];
        chk = new RadioButton[result_data.size()];


        expandable_text = new TextView[result_data.size()];

        // Gruop_list starts empty, so the word arrays start with length zero until a fetch draws
        // rows.
        Gruop_list = new ArrayList<My_dr_favarite_data>();
        word_text = new TextView[Gruop_list.size()];
        word_view = new View[Gruop_list.size()];
        Relative_text = new LinearLayout[result_data.size()];
        button_arrow = new ImageView[result_data.size()];
        expandablelayout = new LinearLayout[result_data.size()];


    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // Each row is inflated once and cached in view[position]; convertView is ignored, so a row
        // keeps its own views and listener across scrolling.
        if (view[position] == null) {

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view[position] = inflater.inflate(R.layout.group_list_check,
                    parent, false);
            Relative_text[position] = (LinearLayout) view[position].findViewById(R.id.Relative_text);
            TextView txt_acc1 = (TextView) view[position].findViewById(R.id.content);

            expandable_text[position] = (TextView) view[position].findViewById(R.id.content);
            button_arrow[position] = (ImageView) view[position].findViewById(R.id.arrow);
            expandablelayout[position] = (LinearLayout) view[position].findViewById(R.id.EXPANDABLE_LAYOUT);
            Relative_text[position].setBackgroundResource(R.drawable.group_bg1);

            chk[position] = (RadioButton) view[position].findViewById(R.id.content1);


            // Ids are set to the position so the listener can map buttonView back to its row and
            // data item.
            chk[position].setId(position);
            button_arrow[position].setId(position);
            Relative_text[position].setId(position);
            button_arrow[position].setVisibility(View.GONE);
            expandable_text[position].setId(position);
            // Restores the saved state before the listener is attached, so this triggers no change
            // callback.
            chk[position].setChecked(mCheckStates.get(position, false));
            chk[position].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    add_Group.btn_add_to_grp.setVisibility(View.VISIBLE);
                    get_view_value = false;

                    pos = buttonView.getId();
                    mCheckStates.put(buttonView.getId(), isChecked);

                    System.out.println(result_data.get(position).NAME);
                    if (isChecked) {
                        // Only one group can be selected at a time
                        for (int i = 0; i < chk.length; i++) {

                            // Only rows already built can be unchecked; each uncheck fires that
                            // row's listener with false, which records the false state but leaves
                            // get_id and positions_ untouched.
                            if (chk[i] != null && chk[i].getId() != buttonView.getId()) {
                                chk[i].setChecked(false);
                                System.out.println("enamle" + chk[position]);

                            }

                        }
                        // For example, checking the row at position 2 sets pos to 2, get_id to
                        // item 2's id and positions_ to 2.
                        get_id = result_data.get(buttonView.getId()).id;

                        System.out.println("get_id" + get_id);

                        positions_ = position;
                    }
                }

            });


            ((TextView) txt_acc1).setText(result_data.get(position).NAME);


        }
        return view[position];

    }

    /**
     * Positions never written default to false.
     */
    public boolean isChecked(int position) {
        return mCheckStates.get(position, false);
    }

    public void setChecked(int position, boolean isChecked) {
        mCheckStates.put(position, isChecked);

    }

    /**
     * Flips only the stored state in mCheckStates without touching any radio button.
     */
    public void toggle(int position) {
        setChecked(position, !isChecked(position));
    }


    /**
     * The per-row listeners set in getView handle all check changes; this adapter-level one has no
     * body.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


}
