/*
 * Holds a list of Base64 document models for an add-documents request. The list is set through the
 * public setter and is read back only by toString, through the private getter.
 */
package uk.co.obrinor.models.requestModels;

import java.util.ArrayList;

import uk.co.obrinor.models.helpers.DocumentModelBase64;

public class AddDocumentsRequestModel {

    private ArrayList<DocumentModelBase64> getDocuments () {return documents;}

    public void setDocuments(
        ArrayList<DocumentModelBase64> documents) {this.documents = documents;}

    @Override
    public String toString() {
        return "AddDocumentsRequestModel{" +
                "documents=" + getDocuments() +
                '}';
    }

    private ArrayList<DocumentModelBase64> documents;

}
