/*
 * Calendar entry whose start and end are kept as unparsed strings, with a type string and a
 * selectable flag, all through plain accessors.
 */
package uk.co.obrinor.models.helpers;

public class CalendarModel {

    private String ends_at;
    /**
     * Because the field is named isSelectable, its accessors are isSelectable and setSelectable;
     * it reads false until set.
     */
    private boolean isSelectable;
    private String starts_at;
    private String type;

    public String getEnds_at() {
        return ends_at;
    }

    public String getStarts_at() {
        return starts_at;
    }

    public String getType() {
        return type;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public void setEnds_at(String ends_at) {
        this.ends_at = ends_at;
    }

    public void setSelectable(boolean selectable) {
        isSelectable = selectable;
    }

    public void setStarts_at(String starts_at) {
        this.starts_at = starts_at;
    }

    public void setType(String type) {
        this.type = type;
    }
}
