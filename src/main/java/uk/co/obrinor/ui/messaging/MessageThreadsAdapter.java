/*
 * Shows message threads in a RecyclerView and opens the chat for a tapped row. Each bind takes the
 * thread's first member as the sender, styles the time and the dot by the unread flag, and loads a
 * circular avatar through Glide. It also sets a click listener that puts thread and sender
 * details, the owner flag and the user's own picture URL into a bundle. removeItem archives a
 * thread through the API and drops the row only on success, while updateAdapter and updateItem
 * change the list or its flags and redraw.
 */
package uk.co.obrinor.ui.messaging;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.models.helpers.ImagesModel;
import uk.co.obrinor.models.helpers.MessageThreadModel;
import uk.co.obrinor.models.helpers.UserModel;
import uk.co.obrinor.models.responseModels.MessageThreadsResponseModel;
import uk.co.obrinor.utilities.MyFunctions;

public class MessageThreadsAdapter extends RecyclerView.Adapter {
    /**
     * Public so that the launching activity can match this code in its result callback for the
     * chat opened in onClick.
     */
    public static final Integer CHAT_REQUEST_CODE = 3456;

    private Activity mActivity;
    private ArrayList<MessageThreadModel> mData;
    private RequestManager mGlide;
    /**
     * Applies to every row alike and is passed to the chat as other_user_is_owner; it is not read
     * from the thread.
     */
    private boolean isOtherUserOwner;
    private String myProfilePicUrl;

    public MessageThreadsAdapter(Activity mActivity, ArrayList<MessageThreadModel> mData, RequestManager mGlide, boolean isOtherUserOwner, String myProfilePicUrl) {
        this.mActivity = mActivity;
        this.mData = mData;
        this.mGlide = mGlide;
        this.isOtherUserOwner = isOtherUserOwner;
        this.myProfilePicUrl  =myProfilePicUrl;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThreadsHolder mHolder = (ThreadsHolder) holder;
        // The click listener below captures this thread and sender and is set again on every bind,
        // so a recycled holder opens the thread it currently shows.
        MessageThreadModel thread = mData.get(position);

        // Unread rows get the highlight colour on the time and a visible dot; read rows get grey,
        // and GONE removes the dot from the layout.
        if(thread.is_unread()) {
            mHolder.timeTv.setTextColor(mHolder.lightPurpleRebrand);
            mHolder.dotUnread.setVisibility(View.VISIBLE);
        }else{
            mHolder.timeTv.setTextColor(mHolder.colorGray);
            mHolder.dotUnread.setVisibility(View.GONE);
        }

        // Expects at least one member; the first is treated as the sender whose name, avatar and
        // id fill this row.
        UserModel sender = thread.getMembers().get(0);
        ImagesModel imageUrl = sender.getProfile_image();
        // A small-image URL that is null or "" takes the placeholder branch, the same as a missing image.
        if(imageUrl != null && imageUrl.getSmall() != null && !imageUrl.getSmall().equals("")) {
            try {
                // Loaded as a bitmap so that setResource below can wrap it in a circular drawable;
                // the placeholder shows until then.
                mGlide
                        .asBitmap()
                        .load(imageUrl.getSmall())
                        .apply(new RequestOptions().placeholder(2131231462))
                        .into(new BitmapImageViewTarget(mHolder.userImg){
                            @Override
                            protected void setResource(Bitmap resource) {
                                try {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(mActivity.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    mHolder.userImg.setImageDrawable(circularBitmapDrawable);
                                }catch (NullPointerException internalException){
                                    MyFunctions.printLog("MessageThreadsAdapter.java", "Glide internal", true);
                                }

                            }
                        });
            }catch (NullPointerException exception){
                MyFunctions.printLog("MessageThreadAdapter.java", "Glide", true);
            }
        }else{
            try{
                // With no usable URL, the placeholder drawable itself is loaded through Glide so
                // that it gets the same circular crop as a real photo.
                mGlide
                        .asBitmap()
                        .load(2131231462)
                        .into(new BitmapImageViewTarget(mHolder.userImg){
                            @Override
                            protected void setResource(Bitmap resource) {
                                try {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(mActivity.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    mHolder.userImg.setImageDrawable(circularBitmapDrawable);
                                }catch (NullPointerException internalException){
                                    MyFunctions.printLog("MessageThreadsAdapter.java", "Glide internal", true);
                                }

                            }
                        });
            }catch (NullPointerException exception){
                MyFunctions.printLog("MessageThreadAdapter.java","Glide",true);
            }

        }
        mHolder.nameTv.setText(sender.getFirst_name() + " "+ sender.getLast_name());
        // Rows show the time of the last message and fall back to the thread's creation time when
        // last_message_at is null.
        if(thread.getLast_message_at() != null){
            mHolder.timeTv.setText(MyFunctions.getFormattedDate(thread.getLast_message_at(), 5));
        }else{
            mHolder.timeTv.setText(MyFunctions.getFormattedDate(thread.getCreated_at(), 5));
        }
        mHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("thread_id", thread.getId());
                bundle.putLong("other_user_id", sender.getId());
                bundle.putString("first_name", sender.getFirst_name());
                bundle.putString("last_name", sender.getLast_name());
                // Unlike the avatar check above, this passes an empty small URL; only a null image
                // or a null URL leaves other_user_pic out of the bundle.
                if(sender.getProfile_image() != null && sender.getProfile_image().getSmall() != null){
                    bundle.putString("other_user_pic", sender.getProfile_image().getSmall());
                }
                bundle.putBoolean("other_user_is_owner", isOtherUserOwner);
                bundle.putString("my_user_pic", myProfilePicUrl);
                Intent intent = new Intent(mActivity, HiyaChatActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                mActivity.startActivityForResult(intent, CHAT_REQUEST_CODE);

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558724, parent, false);
        return new ThreadsHolder(view);
    }

    /**
     * Archives the thread on the server. The row is removed locally only after a successful
     * response, from where the thread is then, as rows archived meanwhile may have moved it. On
     * failure the list is unchanged.
     */
    public void removeItem(final int position){
        final MessageThreadModel thread = mData.get(position);
        // The authorization value is the token type and the access token joined by one space.
        Call<MessageThreadsResponseModel> call = AppController.getApiService().archiveMessages(AppController.getInstance().getTokenType() + " " + AppController.getInstance().getAccessToken(), thread.getId());
        call.enqueue(new Callback<MessageThreadsResponseModel>() {
            @Override
            public void onResponse(Call<MessageThreadsResponseModel> call, Response<MessageThreadsResponseModel> response) {
                // Example: with rows A, B, C, removeItem(2) targets C; if A is removed before the
                // response arrives, C is now at 1, so index 1 is removed. If C is gone, or
                // updateAdapter swapped in a list without it, index is -1 and nothing happens.
                int index = mData.indexOf(thread);
                if(response.isSuccessful() && index >= 0){
                    mData.remove(index);
                    notifyItemRemoved(index);
                }
            }

            @Override
            public void onFailure(Call<MessageThreadsResponseModel> call, Throwable t) {

            }
        });
    }
    /**
     * Keeps the caller's list by reference rather than copying it, then redraws all rows; archive
     * responses still pending will search this new list.
     */
    public void updateAdapter(ArrayList<MessageThreadModel> data){
        mData = data;
        notifyDataSetChanged();
    }
    /**
     * Sets the first thread with this id to unread and redraws every row; later entries with the
     * same id keep their flag, and an unknown id changes nothing.
     */
    public void updateItem(long threadId){
        for(MessageThreadModel thread: mData){
            if(thread.getId()== threadId){
                thread.setIs_unread(true);
                notifyDataSetChanged();
                return;
            }
        }
    }
    /**
     * An inner, non-static class whose fields ButterKnife.bind fills through the generated binding
     * class.
     */
    class ThreadsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mt_item_layout)
        ConstraintLayout layout;
        @BindView(R.id.mt_item_user_img)
        ImageView userImg;
        @BindView(R.id.mt_item_name)
        TextView nameTv;
        @BindView(R.id.mt_item_time)
        TextView timeTv;
        @BindView(R.id.mt_item_dot_unread)
        ImageView dotUnread;

        @BindString(2132019183)
        String noMessageStr;
        /**
         * These are the two colours used for the time text in onBindViewHolder, for unread and
         * read rows.
         */
        @BindColor(2131100675)
        int lightPurpleRebrand;
        @BindColor(2131099916)
        int colorGray;

        ThreadsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
