// Stand-in for Play In-App Review: a flow is requested and then launched. There is no Play Store
// here, so launching shows nothing and completes, as the real one does when it decides not to
// show the sheet; the launches are counted.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    private int launches;

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        if (reviewInfo == null) return Tasks.forException(new IllegalArgumentException("reviewInfo"));
        launches++;
        return Tasks.forResult(null);
    }

    public int getLaunches() {
        return launches;
    }
}
