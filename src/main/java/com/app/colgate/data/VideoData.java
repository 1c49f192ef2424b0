/*
 * A video with title, image string and MP4 link.
 */
package com.app.colgate.data;

public class VideoData {
    public String title;
    public String images;
    public String mp4_link;
}
