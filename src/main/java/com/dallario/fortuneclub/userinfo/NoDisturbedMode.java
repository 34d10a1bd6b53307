/*
 * Holds a quiet period as start and end hour and minute. The field initializers give 23:00 to
 * 08:00, and those defaults stay when a value is never set.
 */
package com.dallario.fortuneclub.userinfo;

/**
 * 免打扰时段。BaseApplication keeps it as JSON; none stored means the mode is off. The default
 * period is 23:00 to 08:00.
 */
public class NoDisturbedMode {

    /**
     * Start may be later than end, as in the default, which means the period runs across midnight.
     * The setters accept any int without checking its range.
     */
    private int startHour = 23;
    private int startMinute = 0;
    private int endHour = 8;
    private int endMinute = 0;

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }
}
