package com.ixtatec.ixtatec;

/**
 * One entry of the "Matchs" node. The database fills the fields by name, so they keep the names
 * of the stored keys.
 */
public class Matchs {
    private String date;
    private String league;
    private String hometeam;
    private String guestteam;
    private String resut;
    private String odd;
    // 0, 1 or 2 as stored; the screens turn it into a drawable id.
    private int logo;
    private String time;
    private String reliability;
    private String homeresult;
    private String guestresult;
    // Which screen lists this match.
    private int location;

    public Matchs() {
    }

    public String getDate() {
        return date;
    }

    public String getLeague() {
        return league;
    }

    public String getHometeam() {
        return hometeam;
    }

    public String getGuestteam() {
        return guestteam;
    }

    public String getResut() {
        return resut;
    }

    public String getOdd() {
        return odd;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getTime() {
        return time;
    }

    public String getReliability() {
        return reliability;
    }

    public String getHomeresult() {
        return homeresult;
    }

    public String getGuestresult() {
        return guestresult;
    }

    public int getLocation() {
        return location;
    }
}
