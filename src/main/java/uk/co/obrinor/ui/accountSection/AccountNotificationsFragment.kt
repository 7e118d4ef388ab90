package uk.co.obrinor.ui.accountSection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uk.co.obrinor.AppController
import uk.co.obrinor.databinding.FragmentAccountNotificationsBinding
import uk.co.obrinor.models.helpers.MarketingDetailsModel
import uk.co.obrinor.models.responseModels.MarketingResponseModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

/**
 * The Notifications screen of both account settings menus: the switch shows the user's marketing
 * choice as the backend keeps it and sends each change. One choice covers every channel, as the
 * sign-up's marketing step sends it.
 */
class AccountNotificationsFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentAccountNotificationsBinding

    /** The choice as the backend last answered it; null until its first answer. */
    private var kept: Boolean? = null

    private val authHeader: String
        get() = AppController.getInstance().tokenType + " " + AppController.getInstance().accessToken

    private fun send(on: Boolean) {
        binding.discountsSwitch.isEnabled = false
        val channels = JsonObject()
        channels.addProperty("email", on)
        channels.addProperty("sms", on)
        channels.addProperty("push", on)
        val params = JsonObject()
        params.add("marketing", channels)
        AppController.getApiService().setNotifcations(authHeader, params).enqueue(MarketingCallback())
    }

    /** Shows the kept choice (a failed call puts the last kept one back); the switch takes input once one is known. */
    private fun show(marketing: MarketingDetailsModel?) {
        if (view == null) return
        marketing?.let { kept = it.isEmail }
        val choice = kept ?: return
        binding.discountsSwitch.setOnCheckedChangeListener(null)
        binding.discountsSwitch.isChecked = choice
        binding.discountsSwitch.setOnCheckedChangeListener { _, on -> send(on) }
        binding.discountsSwitch.isEnabled = true
    }

    private inner class MarketingCallback : Callback<MarketingResponseModel> {
        override fun onResponse(call: Call<MarketingResponseModel>, response: Response<MarketingResponseModel>) {
            show(response.body()?.takeIf { it.isSuccess }?.result?.marketing)
        }

        override fun onFailure(call: Call<MarketingResponseModel>, t: Throwable) {
            show(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAccountNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.discountsSwitch.isEnabled = false
        AppController.getApiService().getNotifcations(authHeader).enqueue(MarketingCallback())
    }
}
