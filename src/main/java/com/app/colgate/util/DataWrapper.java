/*
 * Wraps a list of AppointmentDetailsData in a Serializable object, keeping the given list itself
 * rather than a copy; getParliaments returns that same list, and serializing the wrapper
 * serializes its elements too.
 */
package com.app.colgate.util;

import com.app.colgate.data.AppointmentDetailsData;

import java.io.Serializable;
import java.util.ArrayList;

public class DataWrapper implements Serializable {

    ArrayList<AppointmentDetailsData> data;

    public DataWrapper(ArrayList<AppointmentDetailsData> listdata) {
        this.data = listdata; 
    }
    
    public ArrayList<AppointmentDetailsData> getParliaments(){
            return data;
    }


  }
