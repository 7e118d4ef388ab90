/*
 * Gives the list-car screens one argument-free navigation request: a new ActionOnlyNavDirections
 * for action_closeAddAddress.
 */
package uk.co.obrinor;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavListCarDirections {
    private NavListCarDirections() {
    }

    @NonNull
    public static NavDirections actionCloseAddAddress() {
        return new ActionOnlyNavDirections(R.id.action_closeAddAddress);
    }
}
