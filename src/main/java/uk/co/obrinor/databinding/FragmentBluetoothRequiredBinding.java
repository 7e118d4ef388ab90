/*
 * Holds typed references to the views of the fragment_bluetooth_required layout, whose root is a
 * RelativeLayout. inflate creates the tree, optionally adds it to a parent, and calls bind. bind
 * looks up six children by id, takes the root itself for fragmentKeylessBluetoothRootView, then
 * requires a ScrollView with id parent_view. The first missing view ends binding with a
 * NullPointerException that gives its resource name.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import uk.co.obrinor.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Created only through bind. The private rootView and the public fragmentKeylessBluetoothRootView
 * refer to the same RelativeLayout object, since bind casts the same rootView for both.
 */
public final class FragmentBluetoothRequiredBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as Button while the OK control is a MaterialButton. Each cast must match the layout's
     * class for bind to succeed.
     */
    @NonNull
    public final Button bluetoothRequiredHelpBtn;

    @NonNull
    public final ImageView bluetoothRequiredIcon;

    @NonNull
    public final MaterialButton bluetoothRequiredOkBtn;

    @NonNull
    public final TextView bluetoothRequiredScreenMsg01;

    @NonNull
    public final TextView bluetoothRequiredScreenMsg02;

    @NonNull
    public final TextView bluetoothRequiredScreenTitle;

    /**
     * Unlike the other fields, this one is not found by a lookup but is the root view itself.
     * ViewBindings.findChildViewById only searches below the root and could never return it.
     */
    @NonNull
    public final RelativeLayout fragmentKeylessBluetoothRootView;

    /**
     * Named parent_view but found as a child of the root. It must be a ScrollView, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ScrollView parentView;

    /**
     * Receives the root twice, once as rootView and once as fragmentKeylessBluetoothRootView, and
     * stores both without checks.
     */
    private FragmentBluetoothRequiredBinding(@NonNull RelativeLayout rootView, @NonNull Button bluetoothRequiredHelpBtn, @NonNull ImageView bluetoothRequiredIcon, @NonNull MaterialButton bluetoothRequiredOkBtn, @NonNull TextView bluetoothRequiredScreenMsg01, @NonNull TextView bluetoothRequiredScreenMsg02, @NonNull TextView bluetoothRequiredScreenTitle, @NonNull RelativeLayout fragmentKeylessBluetoothRootView, @NonNull ScrollView parentView) {
        this.rootView = rootView;
        this.bluetoothRequiredHelpBtn = bluetoothRequiredHelpBtn;
        this.bluetoothRequiredIcon = bluetoothRequiredIcon;
        this.bluetoothRequiredOkBtn = bluetoothRequiredOkBtn;
        this.bluetoothRequiredScreenMsg01 = bluetoothRequiredScreenMsg01;
        this.bluetoothRequiredScreenMsg02 = bluetoothRequiredScreenMsg02;
        this.bluetoothRequiredScreenTitle = bluetoothRequiredScreenTitle;
        this.fragmentKeylessBluetoothRootView = fragmentKeylessBluetoothRootView;
        this.parentView = parentView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBluetoothRequiredBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent. The root then gets no parent-derived layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBluetoothRequiredBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the RelativeLayout root is returned instead of parent.
        // That lets bind cast it, while a non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.fragment_bluetooth_required, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise this throws
            // NullPointerException. Attaching happens before bind, so a failed bind leaves the
            // root in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBluetoothRequiredBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that the failure path reports the view that was actually
        // missing. For example, if both message TextViews exist but the title does not, the
        // message names bluetooth_required_screen_title.
        int id = R.id.bluetooth_required_help_btn;
        Button bluetoothRequiredHelpBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.bluetooth_required_help_btn);
        if (bluetoothRequiredHelpBtn != null) {
            id = R.id.bluetooth_required_icon;
            ImageView bluetoothRequiredIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bluetooth_required_icon);
            if (bluetoothRequiredIcon != null) {
                id = R.id.bluetooth_required_ok_btn;
                MaterialButton bluetoothRequiredOkBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.bluetooth_required_ok_btn);
                if (bluetoothRequiredOkBtn != null) {
                    id = R.id.bluetooth_required_screen_msg_01;
                    TextView bluetoothRequiredScreenMsg01 = (TextView) ViewBindings.findChildViewById(rootView, R.id.bluetooth_required_screen_msg_01);
                    if (bluetoothRequiredScreenMsg01 != null) {
                        id = R.id.bluetooth_required_screen_msg_02;
                        TextView bluetoothRequiredScreenMsg02 = (TextView) ViewBindings.findChildViewById(rootView, R.id.bluetooth_required_screen_msg_02);
                        if (bluetoothRequiredScreenMsg02 != null) {
                            id = R.id.bluetooth_required_screen_title;
                            TextView bluetoothRequiredScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.bluetooth_required_screen_title);
                            if (bluetoothRequiredScreenTitle != null) {
                                // This cast has no null check and no id update, because the root
                                // is always present. If the root is not a RelativeLayout, this
                                // throws ClassCastException before parent_view is even looked up.
                                RelativeLayout fragmentKeylessBluetoothRootView = (RelativeLayout) rootView;
                                id = R.id.parent_view;
                                // Checked last, so a layout lacking both the title and parent_view
                                // reports only the title.
                                ScrollView parentView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.parent_view);
                                if (parentView != null) {
                                    return new FragmentBluetoothRequiredBinding((RelativeLayout) rootView, bluetoothRequiredHelpBtn, bluetoothRequiredIcon, bluetoothRequiredOkBtn, bluetoothRequiredScreenMsg01, bluetoothRequiredScreenMsg02, bluetoothRequiredScreenTitle, fragmentKeylessBluetoothRootView, parentView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
