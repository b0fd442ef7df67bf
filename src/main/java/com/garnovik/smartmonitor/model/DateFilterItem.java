package com.garnovik.smartmonitor.model;

/**
 * One date condition of the trade record filter: its title, the value handed back as
 * "current_filter_date_condition", and whether it is the checked one.
 */
public class DateFilterItem {

    private String title;
    private int value;
    private boolean checked;

    public DateFilterItem(String title, int value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
