/*
 * Supplies the quickstart screens with four argument-free navigation requests, each a new
 * ActionOnlyNavDirections: three action_close ids and one go_to id, go_to_QSRequestedPopup. None
 * carries data, so every target receives an empty argument Bundle.
 */
package uk.co.obrinor;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavOwnerQuickstartDirections {
    private NavOwnerQuickstartDirections() {
    }

    @NonNull
    public static NavDirections actionCloseQuickstartInfo() {
        return new ActionOnlyNavDirections(R.id.action_close_QuickstartInfo);
    }

    @NonNull
    public static NavDirections actionCloseQuickstartInstallation() {
        return new ActionOnlyNavDirections(R.id.action_close_QuickstartInstallation);
    }

    @NonNull
    public static NavDirections actionCloseQuickstartRequested() {
        return new ActionOnlyNavDirections(R.id.action_close_QuickstartRequested);
    }

    @NonNull
    public static NavDirections goToQsRequestedPopup() {
        return new ActionOnlyNavDirections(R.id.go_to_QSRequestedPopup);
    }
}
