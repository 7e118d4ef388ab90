/*
 * Holds a success flag and a list of calendar entries from a response. success reads false and
 * result reads null until they are set.
 */
package uk.co.obrinor.models.responseModels;

import java.util.ArrayList;

import uk.co.obrinor.models.helpers.CalendarModel;

public class CalendarResponeModel {

    public ArrayList<CalendarModel> getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResult(ArrayList<CalendarModel> result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    private boolean success;
    private ArrayList<CalendarModel> result;

}
