/*
 * A notification for a user with title, description, target URL and status strings.
 */
package com.app.colgate.data;

public class GeneralNotification_Data {
    public String id;
    public String user_id;
    public String title;
    public String description;
    public String target_url;
    public String status;
}
