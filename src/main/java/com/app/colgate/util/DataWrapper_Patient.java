/*
 * Holds one patient profile in a Serializable wrapper; getParliaments returns exactly the instance
 * given to the constructor.
 */
package com.app.colgate.util;

import com.app.colgate.data.Patient_Profile_Data;

import java.io.Serializable;

public class DataWrapper_Patient implements Serializable {

    Patient_Profile_Data data;

    public DataWrapper_Patient(Patient_Profile_Data data) {
        this.data = data;
    }

    public Patient_Profile_Data getParliaments() {
        return this.data;
    }
}
