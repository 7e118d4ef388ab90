/*
 * Wraps a list of id and title pairs and gives index-based access to them. Reads past the end give
 * fallback values: with two entries, getId(2) returns -1 and getTitle(2) returns an empty string.
 */
package uk.co.obrinor.models.responseModels;

import java.util.ArrayList;

import uk.co.obrinor.models.helpers.SimpleIdValueModel;

public class SimpleResponseModel {
    private ArrayList<SimpleIdValueModel> result = new ArrayList<>();

    public int getId(int index)
    {
        if (index < result.size())
        {
            return (result.get(index).getId());
        }
        return -1;
    }

    public String getTitle(int index)
    {
        if (index < result.size())
        {
            return (result.get(index).getTitle());
        }
        return "";
    }

    /**
     * Writes past the end are ignored, so the list is never grown here. New entries must be added
     * through the list itself.
     */
    public void setId(int index, int id)
    {
        if (index < result.size())
        {
            result.get(index).setId(id);
        }
    }


    public void setTitle(int index, String title)
    {
        if (index < result.size())
        {
            result.get(index).setTitle(title);
        }
    }


    @Override
    public String toString() {
        return "GetVehicleFeaturesModel{" +
                "result=" + result.toString() +
                '}';
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in every indexed
     * accessor.
     */
    public ArrayList<SimpleIdValueModel> getResult() {
        return result;
    }

    public void setResult(ArrayList<SimpleIdValueModel> result) {
        this.result = result;
    }
}
