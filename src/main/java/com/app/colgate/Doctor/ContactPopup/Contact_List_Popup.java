/*
 * Shows a full-screen dialog that lists device contacts having a name and a phone number, with a
 * name search box. It hands the tapped contact's name, number and e-mail to the Add_Patient screen
 * through setContent, then closes. onCreate wires the views and then calls GetContacts.
 * GetContacts queries the contacts provider once for phone and e-mail rows, builds the
 * deduplicated phone_conact list, sets the list adapter and attaches the search watcher. Filtering
 * never changes phone_conact; it builds a new adapter over a filtered copy, and the click handler
 * reads from whichever adapter is current.
 */
package com.app.colgate.Doctor.ContactPopup;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.colgate.Doctor.Add_Patient;
import com.app.colgate.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;

public class Contact_List_Popup extends Dialog implements

        android.view.View.OnClickListener {

    public Dialog d;

    TextView submit;

    ListView list;

    Contact_List_Adapter InviteFriendsAdapter;

    CheckBox selectall;

    public Context context;

    public InputMethodManager imm;

    LayoutInflater inflater;

    public boolean exception = false;

    /**
     * Master contact list built by GetContacts; search filtering copies entries out of it and
     * never edits it.
     */
    ArrayList<PhoneContact> phone_conact = new ArrayList<PhoneContact>();

    EditText otp_edt;

    Add_Patient add_Patient;

    JSONArray array;

    String roomid, gameid;

    String json_string = "", userid, status, response;

    /**
     * Normalised numbers already added to phone_conact, so GetContacts keeps only the first
     * contact read for each number.
     */
    ArrayList<String> Phonenumber = new ArrayList<String>();

    String Message_Server = "";

    EditText search_edt;

    /**
     * Uses a translucent full-screen theme; add_Patient is the screen that receives the chosen
     * contact.
     */
    public Contact_List_Popup(Context ctx, LayoutInflater inflater, Add_Patient add_Patient) {
        super(ctx, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        this.context = ctx;

        this.inflater = inflater;

        this.add_Patient = add_Patient;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.contact_list_popup);

        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        list = (ListView) findViewById(R.id.kmk_friends);

        // The position indexes InviteFriendsAdapter.data, which is the filtered copy while a
        // search is active, so the selected contact matches the row shown.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override

            public void onItemClick(AdapterView<?> arg0, View arg1,

                                    int arg2, long arg3) {

                System.out.println("@@@@@@ data   " + InviteFriendsAdapter.data.get(arg2).email_);

                add_Patient.setContent(InviteFriendsAdapter.data.get(arg2).name_, InviteFriendsAdapter.data.get(arg2).phone_number, InviteFriendsAdapter.data.get(arg2).email_);

                dismiss();

            }

        });

        submit = (TextView) findViewById(R.id.done);

        selectall = (CheckBox) findViewById(R.id.selectall);

        search_edt = (EditText) findViewById(R.id.search_edt);

        selectall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override

            public void onCheckedChanged(CompoundButton buttonView,

                                         boolean isChecked) {

                // no adapter is set when there are no contacts
                if (InviteFriendsAdapter != null) {
                    InviteFriendsAdapter.setcheckAll(isChecked);
                }

            }
        });

        submit.setOnClickListener(this);

        ImageView close = (ImageView) findViewById(R.id.close);

        close.setOnClickListener(this);

        // Loading runs after every view lookup because GetContacts sets the adapter on list and
        // adds the watcher to search_edt.
        GetContacts();
    }

    @Override
    public void onClick(View v) {

        // Only the close icon is handled; it hides the keyboard using the submit view's window
        // token before dismissing. Clicks on the done view reach the default branch and do
        // nothing.
        switch (v.getId()) {

            case R.id.close:
                imm.hideSoftInputFromWindow(submit.getWindowToken(), 0);

                dismiss();

                break;
            default:
                break;
        }

    }

    public void GetContacts() {
        // Phone and e-mail rows both come from ContactsContract.Data, where Phone.NUMBER and
        // Email.ADDRESS name the same generic data column, so the number index also reads e-mail
        // addresses in the second pass.
        String[] projection = {ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE};

        String selection = ContactsContract.Data.MIMETYPE + " in (?, ?)";

        String[] selectionArgs =
                {ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                };

        // The sort order decides which contact is kept when two share a number, since the first
        // row read wins.
        String sortOrder = ContactsContract.Contacts.SORT_KEY_ALTERNATIVE;

        Uri uri = ContactsContract.Data.CONTENT_URI;

        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);

        int indexMimetype = cursor.getColumnIndex(projection[0]);

        int indexId = cursor.getColumnIndex(projection[1]);

        int indexName = cursor.getColumnIndex(projection[2]);

        int indexPhoneNumber = cursor.getColumnIndex(projection[3]);

        cursor.getColumnIndex(projection[4]);

        // first pass: collect phone numbers, skipping duplicates
        while (cursor.moveToNext()) {
            long id = cursor.getLong(indexId);

            String mimetype = cursor.getString(indexMimetype);

            // Given the selection, every row that is not an e-mail row is a phone row.
            if (!mimetype.equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)) {
                PhoneContact phone_con = new PhoneContact();

                phone_con.id = id;

                String name = cursor.getString(indexName);

                phone_con.name_ = name;

                String phoneNumber = cursor.getString(cursor.getColumnIndex("data1"));

                phoneNumber = phoneNumber.replaceAll(" ", "");

                phoneNumber = phoneNumber.replaceAll("-", "");

                phone_con.phone_number = phoneNumber.replaceAll(" ", "");

                cursor.getInt(cursor.getColumnIndex("data2"));

                // A row is kept only with a non-blank name and more than 9 characters of number
                // after spaces and hyphens are removed, checked before "+91" is stripped. For
                // example "+91 98765 43210" becomes "+919876543210" (13 characters), passes, and
                // is stored as "9876543210".
                if (phone_con.name_.trim().length() != 0 && phone_con.phone_number.trim().length() > 9) {
                    String str = phoneNumber;

                    if (str.contains(" ")) {

                        str = str.replaceAll(" ", "");

                    }

                    if (str.contains("-")) {

                        str = str.replaceAll("-", "");

                    }

                    // replace removes every occurrence of "+91" in the number, not only one at the
                    // start.
                    if(str.contains("+91")){

                        str = str.replace("+91","");
                    }

                    phone_con.phone_number = str;

                    // The check uses the fully normalised string, so "+91 98765-43210" and
                    // "9876543210" count as the same number and only the earlier row is added.
                    if (!Phonenumber.contains(str)) {
                        phone_conact.add(phone_con);

                        Phonenumber.add(str);
                    }

                }
            }
        }

        // second pass: attach e-mail addresses to the collected contacts
        cursor.moveToPosition(-1);

        // The cursor was rewound to before the first row, so this loop reads every row again.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(indexId);

            String mimetype = cursor.getString(indexMimetype);

            if (mimetype.equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)) {

                // The loop does not stop at the first match: every PhoneContact with this contact
                // id, one per distinct number, gets the address, and a later e-mail row for the
                // same contact overwrites an earlier one. Contacts with no e-mail row keep email_
                // null.
                for (int i = 0; i < phone_conact.size(); i++) {

                    if (id == phone_conact.get(i).id) {

                        String data = cursor.getString(indexPhoneNumber);

                        System.out.println("@@@@@@@" + data + "   " + phone_conact.get(i).name_);

                        phone_conact.get(i).email_ = data;
                    }

                }

            }
        }

        cursor.close();

        // An empty result leaves InviteFriendsAdapter null and the list without an adapter.
        if (phone_conact.size() != 0) {

            InviteFriendsAdapter = new Contact_List_Adapter(context, inflater, phone_conact);

            list.setAdapter(InviteFriendsAdapter);

        } else {

            list.setAdapter(null);
        }

        search_edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text, or no contacts at all, restores the full list by building a fresh
                // adapter over phone_conact; any other text goes to FilterListAdapter.
                if (s == null || s.length() == 0 || phone_conact.size() == 0) {

                    if (phone_conact.size() != 0) {

                        InviteFriendsAdapter = new Contact_List_Adapter(context, inflater, phone_conact);

                        list.setAdapter(InviteFriendsAdapter);

                    } else {

                        list.setAdapter(null);

                    }
                } else {

                    FilterListAdapter(s.toString());

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

    }

    /**
     * Keeps contacts whose name contains the text ignoring case, by upper-casing both; for example
     * "ra" matches "Kumar" and "Rahul". When nothing matches, the list loses its adapter while
     * InviteFriendsAdapter still refers to the previous one.
     */
    private void FilterListAdapter(String name) {

        ArrayList<PhoneContact> TempData = new ArrayList<PhoneContact>();

        for (int i = 0; i < phone_conact.size(); i++) {

            System.out.println("phone_conact "+phone_conact.get(i).name_);

            if (phone_conact.get(i).name_.toString().toUpperCase().contains(name.toString().toUpperCase())) {

                TempData.add(phone_conact.get(i));

            }
        }

        if (TempData.size() != 0) {

            InviteFriendsAdapter = new Contact_List_Adapter(context, inflater, TempData);

            list.setAdapter(InviteFriendsAdapter);

        } else {

            list.setAdapter(null);
        }

    }

    /**
     * Sorts people in place by trimmed, lower-cased name and returns the same list; no entries are
     * removed.
     */
    public ArrayList<PhoneContact> RemoveDuplicates(ArrayList<PhoneContact> people) {

        Collections.sort(people, new Comparator<PhoneContact>() {

            public int compare(PhoneContact result1, PhoneContact result2) {

                return result1.name_.trim().toLowerCase().compareTo(result2.name_.trim().toLowerCase());
            }
        });

        return people;
    }

    /**
     * Back closes the dialog directly, without hiding the keyboard as the close icon does.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }

}
