/*
 * Holds four animation resource ids per transition style; navigateWithAnimation passes enterAnim
 * and exitAnim to makeCustomAnimation, and NO_ANIMATION sets every id to 0.
 */
package uk.co.obrinor.utilities

import uk.co.obrinor.R

enum class ScreenTransitionType(
        val enterAnim: Int,
        val exitAnim: Int = 0,
        val popEnterAnim: Int,
        val popExitAnim: Int
) {
    SIDE_SLIDE(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right),
    VERTICAL_SLIDE(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_down, R.anim.slide_out_up),
    FADE(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out),
    NO_ANIMATION(0, 0, 0, 0)
}
