// Stand-in for the Branch SDK: metadata of an item an event is about.
package io.branch.referral.util;

public class ContentMetadata {
    public Double price;
    public CurrencyType currencyType;
    public String sku;

    public ContentMetadata setPrice(Double price, CurrencyType currencyType) {
        this.price = price;
        this.currencyType = currencyType;
        return this;
    }

    public ContentMetadata setSku(String sku) {
        this.sku = sku;
        return this;
    }
}
