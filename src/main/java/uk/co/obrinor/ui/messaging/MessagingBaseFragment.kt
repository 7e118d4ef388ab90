/*
 * Base screen listing message threads, with subclasses supplying the owner flag and the current
 * user's profile picture. onViewCreated builds the adapter and list, then requests the user's
 * status. onResume requests the threads unless the user is already known to be banned. Both
 * requests run on the io scheduler and report to observers on the main thread, and an observer
 * does nothing with a result once the fragment is no longer added. isUserBanned is the shared
 * state: the status observer writes it, and onResume and the threads observer read it.
 */
package uk.co.obrinor.ui.messaging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import uk.co.obrinor.AppController
import uk.co.obrinor.databinding.FragmentMessagingBinding
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.MessageThreadModel
import uk.co.obrinor.repositories.MessageRepository
import uk.co.obrinor.repositories.MessageRepositoryImpl
import uk.co.obrinor.repositories.UserRepository
import uk.co.obrinor.repositories.UserRepositoryImpl
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.KeyboardUtil
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.SwipeToDeleteCallback
import uk.co.obrinor.utilities.reportException

abstract class MessagingBaseFragment: GeneralBaseFragment() {

    /**
     * Both abstract values are read on every setupAdapter call but reach the adapter only when it
     * is first created, so later changes do not affect an existing adapter.
     */
    abstract fun isOtherUserOwner(): Boolean
    abstract fun getMyUserProfilePicUrl(): String?

    private var messageRepository: MessageRepository? = null

    /**
     * Any failure hides the loader and shows the no-messages text, whatever the list already
     * holds.
     */
    private inner class MessageThreadsObserver : DisposableSingleObserver<ArrayList<MessageThreadModel>>() {
        override fun onError(e: Throwable) {
            reportException(e)
            if (!isAdded)
                return
            hideLoading()
            showNoResultsText()
        }

        override fun onSuccess(messageThreadModels: ArrayList<MessageThreadModel>) {
            if (!isAdded)
                return
            hideLoading()
            // An empty result shows the no-messages text but leaves mThreads and the adapter
            // unchanged, so previously shown threads stay in the list.
            if (messageThreadModels.size == 0) {
                showNoResultsText()
            } else {
                // The first onResume starts this request alongside the status request. If threads
                // arrive before the status, isUserBanned is still false and they are shown; a
                // later ban only hides the RecyclerView.
                if(!isUserBanned) {
                    mThreads = messageThreadModels
                    mAdapter?.updateAdapter(messageThreadModels)
                    binding.fragmentMessagingNoMessagesTv.visibility = View.GONE
                }
            }
        }
    }

    private var userRepository: UserRepository? = null

    inner class UserForStatusObserver : DisposableSingleObserver<HiyaUserModel>() {
        override fun onError(e: Throwable) {
            reportException(e)
            if (!isAdded)
                return
            hideLoading()
        }

        override fun onSuccess(hiyaUserModel: HiyaUserModel) {
            if (!isAdded)
                return
            hideLoading()

            // A null isBanned counts as not banned.
            if (hiyaUserModel.isBanned == true) {
                isUserBanned = true
                showNoResultsText()
                binding.fragmentMessagingRv.visibility = View.GONE
            } else {
                isUserBanned = false
                binding.fragmentMessagingRv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts false, so the first onResume always requests threads before the user's status is
     * known.
     */
    private var isUserBanned: Boolean = false

    private lateinit var mThreads: ArrayList<MessageThreadModel>
    private lateinit var binding: FragmentMessagingBinding
    /**
     * Lives on the fragment, not the view, so the same adapter is reattached to each newly created
     * RecyclerView.
     */
    var mAdapter: MessageThreadsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mThreads = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMessagingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        userForStatus()
    }

    override fun onResume() {
        super.onResume()
        if (!isUserBanned)
            callGetMessageThreadsRequest()
    }

    private fun setupAdapter() {
        val isOtherUserOwner = isOtherUserOwner()
        val myUserProfilePicUrl = getMyUserProfilePicUrl()

        // Created only once. If activity is null at that point, mAdapter stays null and the
        // RecyclerView gets no adapter.
        if (mAdapter == null) {
            activity?.let {
                mAdapter = MessageThreadsAdapter(
                    it,
                    arrayListOf(),
                    it.run {  Glide.with(this) },
                    isOtherUserOwner,
                    myUserProfilePicUrl
                )
            }
        }
        binding.fragmentMessagingRv.layoutManager = LinearLayoutManager(activity)
        binding.fragmentMessagingRv.adapter = mAdapter

        activity?.let {
            val simpleCallback: SwipeToDeleteCallback = object : SwipeToDeleteCallback(it) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // Removal goes through the adapter only; mThreads is not changed here.
                    mAdapter?.removeItem(viewHolder.adapterPosition)
                }
            }
            ItemTouchHelper(simpleCallback).attachToRecyclerView(binding.fragmentMessagingRv)
        }
    }

    private fun callGetMessageThreadsRequest() {
        // With no connection, no request is made and the loader is not shown; enableConnection is
        // called instead.
        if (MyFunctions.isConnected(activity)) {
            // Built lazily on the first online call and reused for every later refresh.
            if (messageRepository == null) {
                val apiService = AppController.getApiService()
                messageRepository = MessageRepositoryImpl(apiService)
            }

            val messageThreadsObserver = MessageThreadsObserver()
            // Registered through the base class's addDisposable before subscribing.
            addDisposable(messageThreadsObserver)
            showLoading()
            // subscribeOn runs the request off the main thread, and observeOn delivers results on
            // the main thread, so the observers can touch views directly.
            messageRepository?.getMessageThreads()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(messageThreadsObserver)
        } else {
            MyFunctions.enableConnection(activity)
        }
    }

    private fun userForStatus() {
        if (userRepository == null) {
            // Created once per fragment instance and reused if the view is recreated.
            userRepository = UserRepositoryImpl()
        }
        activity?.let { KeyboardUtil.hideKeyboard(it) }
        showLoading()
        val userDetailsObserver = UserForStatusObserver()
        addDisposable(userDetailsObserver)
        userRepository?.getHiyaUserDetails()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(userDetailsObserver)
    }

    private fun showLoading() {
        binding.messagingListLoading.showHiyaLoading(null)
    }

    private fun hideLoading() {
        binding.messagingListLoading.hideHiyaLoading()
    }

    private fun showNoResultsText() {
        binding.fragmentMessagingNoMessagesTv.visibility = View.VISIBLE
    }

    /**
     * Forwards a thread id to the adapter's updateItem; this does nothing until the adapter
     * exists.
     */
    fun updateDots(threadId: Long){
        mAdapter?.updateItem(threadId)
    }
}
