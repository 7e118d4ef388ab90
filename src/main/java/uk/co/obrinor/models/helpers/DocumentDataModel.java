/*
 * Wraps one list of DocumentModel entries; setResult writes the same data field that getData
 * reads.
 */
package uk.co.obrinor.models.helpers;

import java.util.ArrayList;

public class DocumentDataModel{

    private ArrayList<DocumentModel> data;

    public ArrayList<DocumentModel> getData() {
        return data;
    }

    public void setResult(ArrayList<DocumentModel> data){
        this.data = data;
    }

    /**
     * Calls data.toString(), so data must be set first.
     */
    @Override
    public String toString() {
        return "DocumentDataModel{" +
                "result=" + this.data.toString() +
                '}';
    }
}
