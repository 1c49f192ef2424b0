/*
 * An article with id, name, description and a list of image strings that starts empty.
 */
package com.app.colgate.data;

import java.util.ArrayList;

public class Dentist_Pager_Data {
    public String id;
    public String article_name;
    public String article_desc;
    public ArrayList<String> article_image = new ArrayList<String>();

}
