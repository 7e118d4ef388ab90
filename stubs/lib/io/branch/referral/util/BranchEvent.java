// Stand-in for the Branch SDK: an analytics event; logEvent keeps it in the Branch stand-in.
package io.branch.referral.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;

public class BranchEvent {
    private final String name;
    private Double revenue;
    private CurrencyType currency;
    private final List<BranchUniversalObject> items = new ArrayList<>();

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
        this.name = event.getName();
    }

    public BranchEvent(String name) {
        this.name = name;
    }

    public BranchEvent setRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    public BranchEvent setCurrency(CurrencyType currency) {
        this.currency = currency;
        return this;
    }

    public BranchEvent addContentItems(BranchUniversalObject... contentItems) {
        for (BranchUniversalObject item : contentItems) items.add(item);
        return this;
    }

    /**
     * logEvent keeps only the name; revenue, currency and items go nowhere, unlike the Branch SDK,
     * which sends them.
     */
    public boolean logEvent(Context context) {
        Branch branch = Branch.getAutoInstance(context);
        branch.recordEvent(name);
        return true;
    }
}
