// Stand-in for Play In-App Review (com.google.android.play:review; the review sheet is the Play
// Store's): the token of one review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
