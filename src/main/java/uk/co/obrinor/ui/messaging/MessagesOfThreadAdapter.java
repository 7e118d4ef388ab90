/*
 * Shows one thread's messages in a RecyclerView using two row layouts. A message whose sender id
 * differs from userId gets the grey layout, and any other message, including one with no sender,
 * gets the purple one. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder sets the text and loads the avatar through setUserPic. The
 * constructor and updateAdapter keep the caller's list itself, and addMessage appends to that same
 * list.
 */
package uk.co.obrinor.ui.messaging;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;

import s7.RequestOptions;

import uk.co.obrinor.R;
import uk.co.obrinor.models.helpers.ImagesModel;
import uk.co.obrinor.models.helpers.MessageModel;
import uk.co.obrinor.utilities.MyFunctions;

public class MessagesOfThreadAdapter extends RecyclerView.Adapter {

    /**
     * These type codes are returned by getItemViewType and branched on in both onCreateViewHolder
     * and onBindViewHolder, so the two values must stay distinct.
     */
    private final int ITEM_TYPE_MINE = 0;
    private final int ITEM_TYPE_OTHERS = 1;
    private ArrayList<MessageModel> mData;
    private RequestManager mGlide;
    private ImagesModel userImg;
    private Activity mActivity;
    /**
     * This is the avatar URL for other senders. If it is null when a grey row binds, it is taken
     * from that message's sender's small profile image and then reused for every later grey row.
     */
    private String otherUserimg;
    private long userId;
    private UserClickListener userClickListener;


    public MessagesOfThreadAdapter(ArrayList<MessageModel> data, String o_img, ImagesModel img,
                                   RequestManager glide,
                                   Activity activity, long userId, UserClickListener userClickListener) {
        this.mGlide = glide;
        this.mActivity = activity;
        this.otherUserimg = o_img;
        this.userImg = img;
        this.mData = data;
        this.userId = userId;
        this.userClickListener = userClickListener;
    }




    /**
     * Loads img_url as a bitmap and shows it as a RoundedBitmapDrawable. A null or empty URL
     * starts no load and leaves the ImageView as it was. A NullPointerException raised while
     * starting the load is caught and reported through MyFunctions.printLog rather than thrown.
     */
    private void setUserPic(final ImageView imageView, String img_url){
        try{
            if (img_url != null && !img_url.equals("")){
                mGlide.b()
                        .D0(img_url)
                        .a(new RequestOptions().W(R.drawable.ic_user_avatar_solid))
                        .t0(new BitmapImageViewTarget(imageView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                try{
                                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.a(
                                            mActivity.getResources(),
                                            resource
                                    );
                                    drawable.e(true);
                                    imageView.setImageDrawable(drawable);
                                }catch (NullPointerException ignored){
                                    MyFunctions.printLog("MessagesOfThreadAdapter.java", "Glide internal", true);
                                }
                            }
                        });
            }
        }catch (NullPointerException ignored){
            MyFunctions.printLog("MessagesOfThreadAdapter.java", "Glide", true);
        }
    }


    public void addMessage(MessageModel message){
        this.mData.add(message);
        // The new item sits at the last index. For example, a list of 3 grows to 4, and position 3
        // is reported as inserted.
        notifyItemInserted(this.mData.size() - 1);
    }


    @Override
    public int getItemViewType(int position) {
        // A message counts as another user's only when it has a sender whose id differs from
        // userId. With userId 42, sender 7 gives ITEM_TYPE_OTHERS, while sender 42 or no sender
        // gives ITEM_TYPE_MINE.
        if (mData.get(position).getSender() != null &&
                mData.get(position).getSender().getId() != userId)
            return ITEM_TYPE_OTHERS;
        else
            return ITEM_TYPE_MINE;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageModel message = mData.get(position);

        if (getItemViewType(position) == ITEM_TYPE_MINE){
            ViewHolderMine viewHolderMine = (ViewHolderMine) holder;
            viewHolderMine.messageTv.setText(message.getBody());
            if (userImg != null && userImg.getSmall() != null)
                setUserPic(viewHolderMine.userImg, userImg.getSmall());
        }else if (getItemViewType(position) == ITEM_TYPE_OTHERS) {
            ViewHolderOthers viewHolderOthers = (ViewHolderOthers) holder;
            viewHolderOthers.messageTv.setText(message.getBody());
            // Set profile image
            if (otherUserimg == null && message.getSender() != null &&
                    message.getSender().getProfile_image() != null)
                otherUserimg = message.getSender().getProfile_image().getSmall();
            // The listener reads the sender's id at tap time, not at bind time. It is attached
            // only to rows whose message has a sender.
            if (message.getSender() != null) {
                final long userId = message.getSender().getId();
                System.out.println(userId);
                viewHolderOthers.userImg.setOnClickListener(v ->
                        userClickListener.onUserClick(message.getSender().getId())
                );
            }
            setUserPic(viewHolderOthers.userImg, otherUserimg);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_MINE){
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_purple, parent, false);
            return new ViewHolderMine(v);
        }else if (viewType == ITEM_TYPE_OTHERS){
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_gray, parent, false);
            return new ViewHolderOthers(v);
        }else{
            return null;
        }
    }

    /**
     * Stores the given list itself rather than a copy and redraws all rows, so later addMessage
     * calls append to this list.
     */
    public void updateAdapter(ArrayList<MessageModel> messageModels){
        this.mData = messageModels;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The fields are package-private so that MessagesOfThreadAdapter$ViewHolderMine_ViewBinding
     * can assign and clear them.
     */
    class ViewHolderMine extends RecyclerView.ViewHolder {
        @BindView(R.id.item_chat_purple_message_tv) TextView messageTv;
        @BindView(R.id.item_chat_purple_user_pic) ImageView userImg;

        ViewHolderMine(View itemView) {
            super(itemView);
            ButterKnife.b(this, itemView);
        }
    }

    /**
     * The fields are package-private so that MessagesOfThreadAdapter$ViewHolderOthers_ViewBinding
     * can assign and clear them.
     */
    class ViewHolderOthers extends RecyclerView.ViewHolder {
        @BindView(R.id.item_chat_grey_message_tv) TextView messageTv;
        @BindView(R.id.item_chat_grey_user_pic) ImageView userImg;
        ViewHolderOthers(View itemView) {
            super(itemView);
            ButterKnife.b(this, itemView);
        }
    }

    /**
     * Receives the sender id of the avatar tapped on a grey row.
     */
    interface UserClickListener{
        void onUserClick(long uuid);
    }
}
