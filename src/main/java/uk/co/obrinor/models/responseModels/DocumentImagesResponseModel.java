/*
 * Wraps a single DocumentDataModel result with a getter and setter. toString prints it through the
 * result's own string form.
 */
package uk.co.obrinor.models.responseModels;

import uk.co.obrinor.models.helpers.DocumentDataModel;

public class DocumentImagesResponseModel {

    public DocumentDataModel getResult() {return result;}

    public void setResult(DocumentDataModel result) {this.result = result;}

    /**
     * Shows result as null while result is still null.
     */
    @Override
    public String toString() {
        return "DocumentImagesResponseModel{" +
                "result=" + result +
                '}';
    }

    private DocumentDataModel result;

}
