/*
 * Builds the referral screen: it fills two explanatory texts and a share message from Firebase
 * Remote Config values, with hard-coded fallbacks, and picks owner or driver wording from an
 * AppController flag. Tapping the share button sends the message plus the user's referral code
 * through the system share sheet and logs an analytics event. Subclasses supply the user.
 * onViewCreated builds the texts before wiring the button, so referralMessage is already set by
 * the time a share can happen.
 */
package uk.co.obrinor.ui.accountSection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentShareAndEarnBinding
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

abstract class ShareAndEarnBaseFragment: GeneralBaseFragment() {

    private lateinit var binding: FragmentShareAndEarnBinding

    /**
     * Stays null when no context was available, in which case share events are not logged.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var firebaseRemoteConfig: FirebaseRemoteConfig? = null

    // ------------------------ abstract functions ---------------------------------

    abstract var hiyaUser: HiyaUserModel?

    // ------------------------ Listeners & Functions ---------------------------------

    private var referralMessage: String? = null

    /**
     * Reads whatever values the Remote Config instance currently holds; this method does not fetch
     * or activate them.
     */
    private fun setTextFromRemoteConfigValues() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // A missing or blank config value falls back to a default, so each message always gets a
        // figure: 5 driver reward, 10 driver discount, and 30 for both owner values.
        val driverReward = firebaseRemoteConfig?.getString("share_and_earn_driver_reward")
            .run { if (this.isNullOrBlank()) "5" else this }

        val driverDiscount = firebaseRemoteConfig?.getString("share_and_earn_driver_discount")
            .run { if (this.isNullOrBlank()) "10" else this }

        val ownerReward = firebaseRemoteConfig?.getString("share_and_earn_owner_reward")
            .run { if (this.isNullOrBlank()) "30" else this }

        val newOwnerPayment = firebaseRemoteConfig?.getString("share_and_earn_new_owner_payment")
            .run { if (this.isNullOrBlank()) "30" else this }

        // Kept in a field for shareReferralCode, which appends the referral code to it.
        referralMessage = getString(R.string.share_and_earn_share_clipboard_message, driverDiscount, newOwnerPayment)

        // The owner-hub flag picks between the string variants; the format arguments are the same
        // either way.
        val driverMessage =
            if( AppController.getInstance().getIsOwnerHub()) getString(R.string.share_driver_message_owner, driverDiscount, driverReward)
            else getString(R.string.share_driver_message, driverDiscount, driverReward)

        val ownersMessage =
            if( AppController.getInstance().getIsOwnerHub()) getString(R.string.share_owner_message_owner, newOwnerPayment, ownerReward)
            else getString(R.string.share_owner_message, newOwnerPayment, ownerReward)

        binding.referralsDriverMessage.setText(driverMessage)
        binding.referralsOwnersMessage.setText(ownersMessage)
    }

    private fun shareReferralCode() {
        // Without a user nothing is shared or logged.
        hiyaUser?.let { hiyaUser ->

            val fullMessage = referralMessage + hiyaUser.referralCode

            // Sends a plain-text ACTION_SEND intent so any app that accepts text can receive the
            // message.
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, fullMessage)
            intent.type = "text/plain"
            // A null chooser title leaves the system's default heading.
            startActivity(Intent.createChooser(intent, null))

            val bundle = Bundle()
            // The referral code goes under the standard ITEM_ID parameter, so events can be
            // grouped by code.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, hiyaUser.referralCode)
            firebaseAnalytics?.logEvent("SHARE_AND_EARN", bundle)
        }
    }

    // ------------------------ UI Functions ---------------------------------

    private fun setListeners() {
        binding.referralsShareCodeButton.setOnClickListener {
            shareReferralCode()
        }
    }

    // ------------------------ UI Lifecycle ---------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Context can be null here; the instance is requested again in onCreateView from the
        // activity.
        context?.let {
            firebaseAnalytics = FirebaseAnalytics.getInstance(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentShareAndEarnBinding.inflate(inflater, container, false)
        // Assigns the instance again from the activity, so it is set even if onCreate had no
        // context.
        activity?.let {
            firebaseAnalytics = FirebaseAnalytics.getInstance(it)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before setListeners, so the share button cannot be tapped before referralMessage
        // has been built.
        setTextFromRemoteConfigValues()
        setListeners()
    }
}
