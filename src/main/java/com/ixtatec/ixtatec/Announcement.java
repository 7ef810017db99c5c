package com.ixtatec.ixtatec;

/**
 * One entry of the "Announcement" node: a text and the screen (location) that shows it.
 */
public class Announcement {
    private String announcement;
    private int location;

    public Announcement() {
    }

    public String getAnnouncement() {
        return announcement;
    }

    public int getLocation() {
        return location;
    }
}
