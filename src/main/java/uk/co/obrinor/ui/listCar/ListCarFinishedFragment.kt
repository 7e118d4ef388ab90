/*
 * Shows the finishing screen of the car-listing flow, picking one of two view groups from the
 * shared view model's onboarding-call flag and opening partner pages in WebViewFragment dialogs
 * from the message link and from each partner bar. The view model is scoped to the activity, and
 * the host activity must implement ListCarActivityContract, because both the back press and the
 * primary button event cast to it to leave the flow. Each time the fragment starts, it checks and
 * may request the notification permission unless the view model flags the owners hub. Whatever the
 * user chooses, the result is only logged.
 */
package uk.co.obrinor.ui.listCar

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarFinishedBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.utilities.MyFunctions

class ListCarFinishedFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentListCarFinishedBinding
    /**
     * Scoped to the host activity, so the flags read here are the ones set earlier in the same
     * activity.
     */
    private val viewModel : ListCarViewModel by activityViewModels()

    /**
     * Registered when the fragment is built, as registerForActivityResult must run before the
     * fragment is created. The callback receives one granted flag for each requested permission.
     */
    private val requestPermissionForNotificationsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handleNotificationPermissions(permissions.entries)
        }

    companion object {
        private const val PARTNERS_PAGE_URL = "https://www.carlisting.example/partners"
        private const val KWIKFIT_URL = "https://help.carlisting.example/en/articles/3204193-kwik-fit-terms-conditions"
        private const val DRIVE_GREEN_URL = "https://www.carlisting.example/partners#Drive-Green"
        private const val DROPLESS_URL = "https://www.carlisting.example/partners#Dropless"
        private const val AA_URL = "https://www.carlisting.example/aa-breakdown-cover"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this ties the callback to the fragment's lifecycle, so it stops intercepting
        // back presses once the fragment is gone. The cast throws if the host does not implement
        // ListCarActivityContract.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (activity as ListCarActivityContract).exitListCarProcess(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The parent is not attached here because the fragment manager inserts the returned root
        // itself.
        binding = FragmentListCarFinishedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment becomes visible, so the check repeats. When the
        // permission is already held, it goes straight to the completion step without prompting.
        if (viewModel.isFromOwnersHub.not()) {
            checkNotificationPermission()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setMessageWithLink()
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { handlePrimaryButtonEvent(it) }
        setUpScreen()
        setListeners()
    }

    private fun checkNotificationPermission() {
        activity?.let {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions the
            // else branch treats the step as done.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                it.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionForNotificationsLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                }
            } else {
                notificationPermissionStepComplete()
            }
        }
    }

    private fun handleNotificationPermissions(map: Set<Map.Entry<String, Boolean>>) {
        // Keeps only the denied entries, so an empty result means everything was granted. For
        // example, {POST_NOTIFICATIONS=false} leaves one entry and logs false.
        val results = map.filter {
            !it.value
        }

        MyFunctions.printLog("ListCarFinishedFragment", "Is notification permission granted: ${results.isEmpty()}", false)
        // Runs whether the permission was granted or denied, so a denial never blocks the screen.
        notificationPermissionStepComplete()
    }

    internal fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // Acts only when getContentIfNotHandled returns non-null. The Boolean content itself is
        // never inspected, and any such event exits the flow.
        event.getContentIfNotHandled()?.let {
            val listCarContract = activity as ListCarActivityContract
            listCarContract.exitListCarProcess(true)
        }
    }

    private fun notificationPermissionStepComplete() {
        MyFunctions.printLog("ListCarFinishedFragment", "Notification permission step complete", false)
    }

    private fun setListeners() {
        with(binding) {
            listCarKwikfitNextBar.setOnClickListener { onKwikfitClick() }
            listCarAaNextBar.setOnClickListener { onAaClick() }
            listCarDroplessNextBar.setOnClickListener { onDroplessClick() }
            listCarDriveGreenNextBar.setOnClickListener { onDriveGreenClick() }
            ownersVehicleInfoAvailabilityCalendar.setOnClickListener { onCalendarClick() }
        }
    }

    private fun setMessageWithLink() {
        val text = Html.fromHtml(getString(R.string.list_car_displayed_on_partners_page))
        val wordToSpan: Spannable = SpannableString(text)
        val onPartnersPageClickableSpan = PartnersPageClickableSpan()

        // 174 and 188 are fixed character offsets into the rendered string. They must match where
        // the link text falls after the HTML is rendered, otherwise the wrong words become
        // clickable, or setSpan throws if the text is shorter than 188 characters.
        wordToSpan.setSpan(onPartnersPageClickableSpan, 174, 188, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.listCarFinishedMessage.text = wordToSpan
        // Without LinkMovementMethod, the TextView does not forward taps to the ClickableSpan.
        binding.listCarFinishedMessage.movementMethod = LinkMovementMethod.getInstance()
    }



    /**
     * Declared inner so that onClick can reach the fragment's activity and the companion URL.
     */
    inner class PartnersPageClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.let {
                // Does nothing if the fragment is detached. The tag names this dialog in the
                // activity's fragment manager.
                WebViewFragment.newInstance(PARTNERS_PAGE_URL).show(
                    it.supportFragmentManager, "WebView_PartnersPage")
            }
        }
    }

    private fun setUpScreen() {
        val hasOnboardingCall = viewModel.requiresOnBoardingCall
        // Exactly one of the two groups is visible, chosen by requiresOnBoardingCall.
        if (hasOnboardingCall) {
            binding.listCarFinishedOnboardingCallRequiredGroup.visibility = View.VISIBLE
            binding.listCarFinishedNoOnboardingCallFlowGroup.visibility = View.GONE
        } else {
            binding.listCarFinishedNoOnboardingCallFlowGroup.visibility = View.VISIBLE
            binding.listCarFinishedOnboardingCallRequiredGroup.visibility = View.GONE
        }
    }

    /**
     * The four partner handlers share this pattern and differ only in URL and dialog tag.
     */
    private fun onKwikfitClick() {
        activity?.let {
            WebViewFragment.newInstance(KWIKFIT_URL).show(
                it.supportFragmentManager, "WebView_Kwikfit")
        }
    }

    private fun onAaClick() {
        activity?.let {
            WebViewFragment.newInstance(AA_URL).show(
                it.supportFragmentManager, "WebView_Aa")
        }
    }

    private fun onDroplessClick() {
        activity?.let {
            WebViewFragment.newInstance(DROPLESS_URL).show(
                it.supportFragmentManager, "WebView_Dropless")
        }
    }

    private fun onDriveGreenClick() {
        activity?.let {
            WebViewFragment.newInstance(DRIVE_GREEN_URL).show(
                it.supportFragmentManager, "WebView_DriveGreen")
        }
    }

    private fun onCalendarClick() {
        navigateSafe(R.id.action_listCarFinished_to_calendarFragment)
    }
}
