/*
 * Binds a list of voice messages to RecyclerView rows. Each row shows the sender's area, name and
 * avatar, a duration label whose width grows with the message length, and a playback state taken
 * from the row's position relative to point. The row at point is enlarged and its voice animation
 * runs; earlier rows are shrunk with the animation reset; later rows are shrunk and show the
 * unplayed hint dot. The adapter also serves as the view for an ImagePresenter that loads MtUser
 * avatars, supplying context through the ActivityInterface passed in.
 */
package com.lordalia.xiaoy.tv.server.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordalia.xiaoy.tv.server.R;
import com.lordalia.xiaoy.tv.server.model.CangYiUser;
import com.lordalia.xiaoy.tv.server.model.Message;
import com.lordalia.xiaoy.tv.server.model.MtUser;
import com.lordalia.xiaoy.tv.server.model.User;
import com.lordalia.xiaoy.tv.server.presenter.ImagePresenter;
import com.lordalia.xiaoy.tv.server.utils.DuaUtil;
import com.lordalia.xiaoy.tv.server.view.proxy.ActivityInterface;
import com.lordalia.xiaoy.tv.server.views.CircleImageView;

import java.util.List;

public class TvMessageAdapter extends RecyclerView.Adapter<TvMessageAdapter.MessageViewHolder> implements ImageMvpView {

    /**
     * These types are only reported by getItemViewType; onCreateViewHolder ignores the type, so
     * both use item_voice.
     */
    private static final int TYPE_FILL = 0;
    private static final int TYPE_CONTENT = 1;
    /**
     * Index of the playing row; because it starts at 0, the first message is treated as playing
     * until setPoint is called.
     */
    private int point = 0;
    private List<Message> messages;
    private ImagePresenter cachePresenter;
    private ActivityInterface activityInterface;

    /**
     * The presenter is attached here, so avatar loads issued during binding already have this
     * adapter as their view.
     */
    public TvMessageAdapter(ActivityInterface activityInterface) {
        cachePresenter = new ImagePresenter();
        this.activityInterface = activityInterface;
        cachePresenter.attachView(this);
    }

    /**
     * Keeps the caller's list reference without notifying the adapter, so rows change only when
     * the RecyclerView rebinds.
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public int getListSize() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_ attributes are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice, null);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Message message = messages.get(position);
        if (message.getUser() != null) {
            User user = message.getUser();
            if (user instanceof MtUser) {
                MtUser mtUser = (MtUser) user;
                holder.tvArea.setText(mtUser.serverName);
                holder.tvName.setText(mtUser.userName);
                // Only MtUser avatars go through the presenter, keyed by userID; CangYiUser rows
                // always show the bundled head drawable.
                cachePresenter.loadImage(holder.ciHead, mtUser.userhead, mtUser.userID);
            } else if (user instanceof CangYiUser) {
                CangYiUser cangYiUser = (CangYiUser) user;
                holder.tvArea.setText(cangYiUser.ServerInfo.serverName);
                holder.tvName.setText(cangYiUser.UserInfo.userName);
                holder.ciHead.setImageResource(R.drawable.head);
            }
        } else {
            holder.tvArea.setText("");
            holder.tvName.setText("");
            holder.ciHead.setImageResource(R.drawable.head);
        }
        ViewGroup.LayoutParams lp = holder.tvDuration.getLayoutParams();
        // Alpha 60 out of 255 makes the row background mostly transparent.
        holder.rlBack.getBackground().setAlpha(60);
        // Width in pixels is a 60 px base plus DuaUtil's increment for the duration; the label
        // appends two apostrophes, e.g. 12 becomes 12''.
        lp.width = DuaUtil.getIncrement(messages.get(position).getDuration()) + 60;
        holder.tvDuration.setLayoutParams(lp);
        holder.tvDuration.setText(messages.get(position).getDuration() + "''");

        // Exactly one of the three branches runs for any position. Each one sets head size, text
        // size and color, hint visibility and animation state, so recycled rows drop the previous
        // row's look.
        ViewGroup.LayoutParams headLp = holder.ciHead.getLayoutParams();
        if (position == point) {
            headLp.width = 124;
            headLp.height = 124;
            // The background is set before the AnimationDrawable check, so the check applies to
            // the drawable just loaded.
            holder.ivVoice.setBackgroundResource(R.drawable.anim_voice_other);
            // Text sizes here are raw pixels.
            holder.tvDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36);
            holder.tvDuration.setTextColor(Color.rgb(144, 222, 80));
            holder.imHint.setVisibility(View.INVISIBLE);
            if (holder.ivVoice.getBackground() instanceof AnimationDrawable) {
                AnimationDrawable anim = (AnimationDrawable) holder.ivVoice.getBackground();
                anim.start();
            }
        } else if (position < point) {
            headLp.height = 100;
            headLp.width = 100;
            holder.imHint.setVisibility(View.INVISIBLE);
            holder.tvDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
            holder.ivVoice.setBackgroundResource(R.drawable.anim_voice_not_run);
            holder.tvDuration.setTextColor(Color.rgb(225, 225, 226));
            if (holder.ivVoice.getBackground() instanceof AnimationDrawable) {
                AnimationDrawable anim = (AnimationDrawable) holder.ivVoice.getBackground();
                // Selecting frame 0 before stopping leaves the first frame showing instead of
                // whichever frame was current.
                anim.selectDrawable(0);
                anim.stop();
            }
        } else if (position > point) {
            headLp.height = 100;
            headLp.width = 100;
            holder.tvDuration.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
            // Only rows after point show the unplayed hint dot.
            holder.imHint.setVisibility(View.VISIBLE);
            holder.tvDuration.setTextColor(Color.rgb(225, 225, 226));
            holder.ivVoice.setBackgroundResource(R.drawable.anim_voice_not_run);
            if (holder.ivVoice.getBackground() instanceof AnimationDrawable) {
                AnimationDrawable anim = (AnimationDrawable) holder.ivVoice.getBackground();
                anim.selectDrawable(0);
                anim.stop();
            }
        }
        holder.ciHead.setLayoutParams(headLp);
        if (point == getListSize()) {

        }
    }

    /**
     * A single-message list reports TYPE_FILL for its only row; every other row is TYPE_CONTENT.
     */
    @Override
    public int getItemViewType(int position) {
        return messages.size() == 1 && position == 0 ? TYPE_FILL : TYPE_CONTENT;
    }

    /**
     * 正在播放动画的位置下标
     */
    public void setPoint(int pos) {
        // Stores the index without notifying the adapter, so the caller has to refresh the rows
        // for the new highlight to appear.
        point = pos;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Both view-contract methods delegate to the ActivityInterface given at construction.
     */
    @Override
    public Context getAppContext() {
        return activityInterface.getContext();
    }

    @Override
    public ActivityInterface getProxyActivity() {
        return activityInterface;
    }

    /**
     * Looks up a row's child views once per inflated row; the casts assume item_voice declares
     * these ids with these view types.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView ciHead; //用户头像
        public TextView tvArea; //区服
        public TextView tvName; //用户名
        public ImageView ivVoice; //声音动画
        public TextView tvDuration;  //声音时长
        public RelativeLayout rlBack; //背景
        public ImageView imHint; //未播放提示点
        public View view;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ciHead = (CircleImageView) itemView.findViewById(R.id.image);
            tvArea = (TextView) itemView.findViewById(R.id.tv_area);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivVoice = (ImageView) itemView.findViewById(R.id.voice);
            tvDuration = (TextView) itemView.findViewById(R.id.tv_duration);
            rlBack = (RelativeLayout) itemView.findViewById(R.id.content);
            imHint = (ImageView) itemView.findViewById(R.id.ivhint);
            view = itemView;
        }
    }
}
