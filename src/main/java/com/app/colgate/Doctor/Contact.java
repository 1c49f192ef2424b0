/*
 * A name and number pair that can travel in an Intent as a Parcelable; it cannot be changed once
 * built.
 */
package com.app.colgate.Doctor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone contact picked in ContactPickerActivity and handed to ContactListActivity.
 */
public class Contact implements Parcelable {

	private final String name;
	private final String number;

	public Contact(String name, String number) {
		this.name = name;
		this.number = number;
	}

	public String getContactName() {
		return name;
	}

	public String getContactNumber() {
		return number;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in createFromParcel, name first and then
		// number, or the two values would swap.
		dest.writeString(name);
		dest.writeString(number);
	}

	public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
		public Contact createFromParcel(Parcel in) {
			return new Contact(in.readString(), in.readString());
		}

		public Contact[] newArray(int size) {
			return new Contact[size];
		}
	};
}
