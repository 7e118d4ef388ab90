/*
 * Installs Compose content in a ComponentActivity. setContent reuses a ComposeView already at the
 * root of the content container or creates one. setContentDefault clears omitted arguments by bit
 * mask and then delegates to setContent.
 */
package ui.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.q0_2;
import s3.g_2;

import kotlin.jvm.functions.Function2;

import q0.n_2;

public abstract class ComposeActivityKt {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so a newly created root view is sized to its
     * content in both directions.
     */
    private static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static final void setContent(final ComponentActivity activity, final n_2 parent, final Function2 content) {
        View decorView = activity.getWindow().getDecorView();
        // getChildAt(0) returns null when the container is empty, and null fails the instanceof
        // test, so that case takes the creation branch.
        View viewById = ((ViewGroup) decorView.findViewById(android.R.id.content)).getChildAt(0);
        if (!(viewById instanceof ComposeView)) {
            viewById = null;
        }
        ComposeView composeView = (ComposeView) viewById;
        if (composeView != null) {
            composeView.setParentCompositionContext(parent);
            composeView.setContent(content);
        } else {
            ComposeView createdView = new ComposeView(activity, null, 0);
            createdView.setParentCompositionContext(parent);
            createdView.setContent(content);
            // This runs only for a new view, and before setContentView, so the decor view already
            // holds whatever these helpers set when the view is attached.
            ensureViewTreeOwners(activity);
            activity.setContentView(createdView, wrapContentParams);
        }
    }

    public static void setContentDefault(ComponentActivity activity, n_2 parent, final Function2 content, final int defaultsMask, final Object marker) {
        // Bit 0 set means the parent argument was left out.
        int parentMask = defaultsMask & 1;
        // For example, defaultsMask 3 has bit 0 set, so parent becomes null, while a mask of 2
        // leaves parent as passed.
        if (parentMask != 0) {
            parent = null;
        }
        setContent(activity, parent, content);
    }

    private static final void ensureViewTreeOwners(final ComponentActivity activity) {
        View decorView = activity.getWindow().getDecorView();
        // b is called only when a returns null, so a value already on the decor view is kept.
        if (p0_2.a(decorView) == null) {
            p0_2.b(decorView, activity);
        }
        if (q0_2.a(decorView) == null) {
            q0_2.b(decorView, activity);
        }
        if (g_2.a(decorView) == null) {
            g_2.b(decorView, activity);
        }
    }
}
