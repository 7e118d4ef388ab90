// Stand-in for the Branch SDK: the standard event names.
package io.branch.referral.util;

public enum BRANCH_STANDARD_EVENT {
    PURCHASE("PURCHASE"), ADD_TO_CART("ADD_TO_CART"), COMPLETE_REGISTRATION("COMPLETE_REGISTRATION");

    private final String name;

    BRANCH_STANDARD_EVENT(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
