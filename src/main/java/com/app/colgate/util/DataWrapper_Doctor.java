/*
 * Holds one doctor profile in a Serializable wrapper; getParliaments returns the same instance
 * passed to the constructor.
 */
package com.app.colgate.util;

import com.app.colgate.data.Doctor_profile_Info_Data;

import java.io.Serializable;

public class DataWrapper_Doctor implements Serializable {

    Doctor_profile_Info_Data data;

    public DataWrapper_Doctor(Doctor_profile_Info_Data data) {
        this.data = data;
    }

    public Doctor_profile_Info_Data getParliaments() {
        return this.data;
    }
}
