/*
 * Loads the phone's contacts once permission is held and shows them in a searchable list. Ticks
 * are kept in one set that every adapter it builds shares. A search only swaps the shown list, so
 * ticks survive filtering. Done returns the picked contacts in the order they were loaded.
 */
package com.app.colgate.Doctor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Process;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.app.colgate.Doctor.ContactPopup.Contact_List_Adapter;
import com.app.colgate.Doctor.ContactPopup.PhoneContact;
import com.app.colgate.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Lets the dentist tick phone contacts and returns them to ContactListActivity as the
 * Parcelable list "CONTACTS_DATA", at most MAX_CONTACTS of them.
 */
public class ContactPickerActivity extends Activity {

	static final int MAX_CONTACTS = 10;

	ArrayList<PhoneContact> contacts = new ArrayList<PhoneContact>();
	/**
	 * Holds the same PhoneContact objects as contacts, so a tick made in a filtered list matches
	 * the contact in the full list.
	 */
	HashSet<PhoneContact> picked = new HashSet<PhoneContact>();
	ListView list;
	Contact_List_Adapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contact_list_popup);
		list = (ListView) findViewById(R.id.kmk_friends);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// adapter.data is the list now shown, so the position is taken from the filtered
				// list, not from contacts.
				PhoneContact contact = adapter.data.get(position);
				if (picked.contains(contact)) {
					picked.remove(contact);
				} else if (picked.size() >= MAX_CONTACTS) {
					Toast.makeText(ContactPickerActivity.this, "You can import only " + MAX_CONTACTS + " contacts at a time", Toast.LENGTH_SHORT).show();
				} else {
					picked.add(contact);
				}
				adapter.notifyDataSetChanged();
			}
		});
		((CheckBox) findViewById(R.id.selectall)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Select all ticks every shown contact with no limit, which is why Done checks the
				// count again.
				adapter.setcheckAll(isChecked);
			}
		});
		((EditText) findViewById(R.id.search_edt)).addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ArrayList<PhoneContact> shown = new ArrayList<PhoneContact>();
				for (PhoneContact contact : contacts) {
					// Matches a substring of the name without regard to case; an empty search
					// shows all contacts.
					if (contact.name_.toUpperCase().contains(s.toString().toUpperCase())) {
						shown.add(contact);
					}
				}
				show(shown);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With more than MAX_CONTACTS ticked, the screen stays open.
				if (picked.size() > MAX_CONTACTS) {
					Toast.makeText(ContactPickerActivity.this, "You can import only " + MAX_CONTACTS + " contacts at a time", Toast.LENGTH_SHORT).show();
					return;
				}
				// With nothing ticked no result is set, so the caller gets RESULT_CANCELED.
				if (picked.size() > 0) {
					ArrayList<Contact> result = new ArrayList<Contact>();
					// Walking contacts rather than the set keeps the result in display-name order.
					for (PhoneContact contact : contacts) {
						if (picked.contains(contact)) {
							result.add(new Contact(contact.name_, contact.phone_number));
						}
					}
					setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("CONTACTS_DATA", result));
				}
				finish();
			}
		});
		findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The list gets an adapter at once; it stays empty until the contacts load.
		show(contacts);
		if (checkPermission(Manifest.permission.READ_CONTACTS, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
			loadContacts();
		} else {
			// Until the user answers, and if they deny, the list stays empty.
			requestPermissions(new String[] { Manifest.permission.READ_CONTACTS }, 1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			loadContacts();
		}
	}

	void show(ArrayList<PhoneContact> shown) {
		adapter = new Contact_List_Adapter(this, getLayoutInflater(), shown);
		adapter.checked = picked;
		list.setAdapter(adapter);
	}

	/** Phone numbers as the add-patient popup keeps them: no spaces, hyphens or +91, 10+ digits, no repeats. */
	void loadContacts() {
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER },
				null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
		if (cursor == null)
			return;
		HashSet<String> numbers = new HashSet<String>();
		while (cursor.moveToNext()) {
			String name = cursor.getString(0);
			String number = cursor.getString(1);
			if (name == null || number == null)
				continue;
			// Spaces and hyphens are removed first, so the length test counts digits and "+". The
			// "+91" is removed only after that test: "+91 98765 43210" becomes "+919876543210",
			// which has 13 characters and is kept, then becomes "9876543210".
			number = number.replaceAll("[ -]", "");
			if (name.trim().length() == 0 || number.length() <= 9)
				continue;
			number = number.replace("+91", "");
			// Numbers are deduplicated after cleaning; because the query is sorted by display
			// name, the first name holding a number wins.
			if (numbers.add(number)) {
				PhoneContact contact = new PhoneContact();
				contact.name_ = name;
				contact.phone_number = number;
				contacts.add(contact);
			}
		}
		cursor.close();
		// Resets the view to the full list, dropping any search typed while the contacts were
		// loading.
		show(contacts);
	}
}
