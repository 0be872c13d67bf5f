/*
 * Shows a list of followers in a RecyclerView, one row each with a picture, a first name and
 * accept and reject buttons. Items arrive one at a time through addList and are shown in the order
 * added. Each row's FollowerViewHolder loads the image with Glide, sets the name and wires both
 * buttons to the OnClickAction callback. The callback receives only the follower's id, and the
 * caller decides what accepting or rejecting means.
 */
package store.sorted.developer.Sortedstreets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import store.sorted.developer.Sortedstreets.models.response.FollowerResponse;

public class FollowerAdapter extends RecyclerView.Adapter<FollowerAdapter.FollowerViewHolder>  {
    private Context mContext;
    private List<FollowerResponse.DataBean> mList;
    /**
     * Receiver of accept and reject clicks; it can be replaced at any time through
     * setOnClickAction.
     */
    private OnClickAction onClickAction;


    public OnClickAction getOnClickAction() {
        return onClickAction;
    }

    public void setOnClickAction(OnClickAction onClickAction) {
        this.onClickAction = onClickAction;
    }

    /**
     * The list always starts empty, so rows appear only after addList is called.
     */
    public FollowerAdapter(Context activity, OnClickAction action){
        this.mContext = activity;
        this.mList = new ArrayList<>();
        onClickAction = action;
    }
    /**
     * notifyDataSetChanged rebinds every visible row on each add, so adding n items one by one
     * triggers n full refreshes.
     */
    public void addList(FollowerResponse.DataBean object){
        mList.add(object);
        notifyDataSetChanged();
    }

    @Override
    public FollowerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        return new FollowerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_following_user,parent,false));
    }

    @Override
    public void onBindViewHolder(final FollowerViewHolder holder, int position) {
        holder.bindData(mList.get(position));


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Not static, so bindData can use the adapter's mContext and getOnClickAction.
     */
    public class FollowerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.circular_image_follower)
        CircularImageView mCircularImageFollower;
        @Bind(R.id.tv_follower_name)
        TextView mTvFollowerName;
        @Bind(R.id.btn_accept)
        Button mBtnAccept;
        @Bind(R.id.btn_reject)
        Button mBtnReject;

        public FollowerViewHolder(View itemView) {
            super(itemView);

            // Must run before the typeface call, because mTvFollowerName is null until ButterKnife
            // has filled it.
            ButterKnife.bind(this, itemView);
            // The font file is read from assets again for every holder that is created.
            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "Fonts/clanbook.ttf");
            mTvFollowerName.setTypeface(font);

        }

        public void bindData(final FollowerResponse.DataBean dataBean) {
            // Both listener methods return false, so Glide goes on with its default handling: it
            // shows the loaded image, or R.drawable.error if loading fails.
            Glide.with(mContext).load(dataBean.getImage()).error(R.drawable.error).listener(new RequestListener<String, GlideDrawable>() {
                @Override public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                                     boolean isFirstResource) {
                    return false;
                }

                @Override public boolean onResourceReady(GlideDrawable resource, String model,
                                                         Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                         boolean isFirstResource) {
                    return false;
                }
            }).into(mCircularImageFollower);
            mTvFollowerName.setText(dataBean.getFirst_name());
            mBtnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The callback is looked up at click time, so a listener set after binding is
                    // the one that gets called.
                    getOnClickAction().onAccept(dataBean.getId());
                }
            });
            mBtnReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnClickAction().onReject(dataBean.getId());
                }
            });

        }
    }

    /**
     * Each method receives the follower id from the row whose button was pressed.
     */
    public interface OnClickAction {
        void onAccept(String FollowId);

        void onReject(String FollowId);

    }
}
