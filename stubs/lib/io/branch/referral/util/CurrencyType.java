// Stand-in for the Branch SDK: currencies of event revenue.
package io.branch.referral.util;

public enum CurrencyType {
    GBP, EUR, USD
}
