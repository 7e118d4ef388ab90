/*
 * Holds a success flag and one MarketingModel result, both with setters. Until set, success reads
 * false and result reads null.
 */
package uk.co.obrinor.models.responseModels;

import uk.co.obrinor.models.helpers.MarketingModel;

public class MarketingResponseModel {

    public MarketingModel getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResult(MarketingModel result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    private boolean success;
    private MarketingModel result;

}
