/*
 * Wraps a single MarketingDetailsModel, which is null until set, with a plain getter and setter.
 */
package uk.co.obrinor.models.helpers;

public class MarketingModel {

    private MarketingDetailsModel marketing;

    public MarketingDetailsModel getMarketing() {
        return marketing;
    }

    public void setMarketing(MarketingDetailsModel marketing) {
        this.marketing = marketing;
    }
}
