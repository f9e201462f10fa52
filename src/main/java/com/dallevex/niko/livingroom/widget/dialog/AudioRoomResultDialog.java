/*
 * Shows the result of a room PK battle in a centred, non-cancelable dialog. newInstance stores the
 * room id and the result notice in the fragment arguments. onCreateView inflates the layout, binds
 * the view fields and calls showResult. showResult picks the win, draw or loss icon, shows bonus
 * scores, and fills in the host and guests from the audio room manager's current mic seats. The
 * user closes the dialog with the confirm button.
 */
package com.dallevex.niko.livingroom.widget.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.PkResultNotice;
import com.dallevex.omhcg.util.ScreenUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AudioRoomResultDialog extends FixedDialogFragment {

    private static final String KEY_BEAN = "key_bean";
    private static final String KEY_ROOM_ID = "key_room_id";
    private static final String TAG = "AudioRoomResultDialog";

    @Bind(com.dallevex.pokogame.R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.space)
    View space;
    @Bind(R.id.iv_result)
    ImageView ivResult;
    @Bind(R.id.confirm)
    TextView tvConfirm;
    @Bind(R.id.iv_victory_pic)
    ImageView ivVictoryPic;
    @Bind(R.id.iv_failure_pic)
    ImageView ivFailurePic;
    @Bind(R.id.group_small)
    Group groupSmall;
    @Bind(R.id.group_big)
    Group groupBig;
    @Bind(R.id.tv_bonus_second)
    TextView tvBonusSecond;
    @Bind(R.id.tv_bonus_first)
    TextView tvBonusFirst;

    private View rootView;

    /**
     * Arguments survive fragment recreation, which is why the notice goes through putSerializable
     * rather than a field; a null bean is stored as is and makes showResult dismiss.
     */
    public static AudioRoomResultDialog newInstance(long roomId, PkResultNotice bean){
        AudioRoomResultDialog dialog = new AudioRoomResultDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ROOM_ID, roomId);
        bundle.putSerializable(KEY_BEAN, bean);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog object is built; the theme's
        // full-screen size is then overridden in onStart.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen_NoDim);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed nulls all bound fields, so any later use of them
        // in this fragment would hit null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        final Window window = dialog.getWindow();
        // Without a window the dialog keeps the size and gravity from its theme.
        if (window == null) {
            return;
        }

        //窗口设置
        final WindowManager.LayoutParams params = window.getAttributes();
        // Wrap-content width and height let the layout decide the dialog's size instead of the
        // full-screen theme.
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_audio_room_pk_victory, container, false);
        ButterKnife.bind(this, rootView);

        // Runs while the view is still being created, so the result is filled in before the dialog
        // first appears.
        showResult();

        return rootView;
    }

    private void showResult() {

        // The dialog is made non-cancelable before the argument checks, so back presses and
        // outside touches never close it, even on an early return; the confirm button is the way
        // out.
        setCancelable(false);
        tvConfirm.setOnClickListener(this::onConfirmClick);

        // With no arguments, the views keep their layout defaults and only the confirm button
        // works.
        if(this.getArguments() == null){
            return;
        }
        PkResultNotice resultNotice = (PkResultNotice) this.getArguments().getSerializable(KEY_BEAN);
        long yourRoomId = this.getArguments().getLong(KEY_ROOM_ID,0);

        // A missing notice closes the dialog at once instead of showing an empty result.
        if(resultNotice == null){
            this.dismiss();
            return;
        }

        //winRoomId为0表示平局
        if(resultNotice.winRoomId == 0){
            ivResult.setImageResource(R.drawable.pk_result_icon_draw);
            ivVictoryPic.setVisibility(View.VISIBLE);
        } else if(resultNotice.winRoomId == yourRoomId){
            ivResult.setImageResource(R.drawable.pk_result_icon_victory);
            ivVictoryPic.setVisibility(View.VISIBLE);
        } else{
            ivResult.setImageResource(R.drawable.pk_result_icon_failure);
            ivFailurePic.setVisibility(View.VISIBLE);
        }

        // A missing or unparsable value becomes 0, which keeps the matching bonus group hidden.
        int scoreOfMine = NumberConvertUtil.parseIntOrDefault((resultNotice.extMap.get("yearActScore")), 0);
        int scoreOfOppo = NumberConvertUtil.parseIntOrDefault((resultNotice.extMap.get("yearActScore2")), 0);

        LogUtils.tag(TAG).i("yearActScore = %d,yearActScore2 = %d",scoreOfMine,scoreOfOppo);

        // Only nonzero scores are shown: 15 is displayed as "+15", and -3 as "-3".
        if(scoreOfMine != 0){
            groupBig.setVisibility(View.VISIBLE);
            tvBonusFirst.setText(scoreOfMine > 0 ? String.format("+%d",scoreOfMine) : String.valueOf(scoreOfMine));
        }

        if(scoreOfOppo != 0){
            groupSmall.setVisibility(View.VISIBLE);
            tvBonusSecond.setText(scoreOfOppo > 0 ? String.format("+%d",scoreOfOppo) : String.valueOf(scoreOfOppo));
        }

        // The seats come from the manager's state at display time, not from the notice, so they
        // reflect whoever is seated when the dialog opens.
        List<SeatInfo>  allSeats = AudienceAudioRoomMgr.getInstance().getDisplayMicSeats();

        List<SeatInfo> listOfGuest = new ArrayList<>();
        SeatInfo host = null;

        // seat 9 is the host, seats up to 4 are guests
        for(SeatInfo seatInfo : allSeats){
            // Null entries are skipped. If several seats have index 9, the last one becomes the
            // host. The host is not checked with isEmptySeat, but guests are.
            if(seatInfo == null){
                continue;
            }
            if(seatInfo.index == 9){
                host = seatInfo;
            }else if(seatInfo.index <= 4 && !seatInfo.isEmptySeat){
                listOfGuest.add(seatInfo);
            }
        }

        // A null host, or a host without a user, leaves the host row at its layout defaults.
        bindSeat(layout1,host);

        if(listOfGuest.isEmpty()){
            // An empty guest list hides the list entirely, so no adapter or decoration is
            // attached.
            recyclerView.setVisibility(View.GONE);
        }else{
            recyclerView.setAdapter(new Adapter(listOfGuest));
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
            // With 8dp on both sides of every item, neighbouring guests end up 16dp apart.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                int itemSpacing = ScreenUtil.dp2px(8.0F);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(itemSpacing,0,itemSpacing,0);
                }
            });
        }
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    /**
     * The row must hold the avatar as child 0 and the name text as child 1. The casts happen
     * before the null check, so a different layout fails even when there is no host.
     */
    private void bindSeat(LinearLayout rootView,SeatInfo info) {

        NikoAvatarView avatarView = (NikoAvatarView) rootView.getChildAt(0);
        TextView textView = (TextView) rootView.getChildAt(1);

        if(info == null || info.mcUser == null){
            return;
        }

        avatarView.setAvatarUrl(info.mcUser.sImageUrl);
        textView.setText(info.mcUser.sName);
    }

    /**
     * Holds a private copy of the guest list, so changes to the caller's list after construction
     * do not affect the items shown.
     */
    static class Adapter extends RecyclerView.Adapter {

        private ArrayList<SeatInfo> seats = new ArrayList<>();

        @Override
        public void onBindViewHolder(@android.support.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
            // This cast matches createItemViewHolder, which creates only this ViewHolder type.
            bindItem((ViewHolder) holder, position);
        }

        @android.support.annotation.NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        Adapter(List<SeatInfo> list) {
            seats.addAll(list);
        }

        @android.support.annotation.NonNull
        public ViewHolder createItemViewHolder(@android.support.annotation.NonNull ViewGroup parent,  int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_audio_room_pk_victory_item, parent, false));
        }

        public void bindItem(@android.support.annotation.NonNull ViewHolder holder,  int position) {

            SeatInfo seat = seats.get(position);

            // A seat with no user leaves the holder's views as they are.
            if(seat == null || seat.mcUser == null){
                return;
            }

            holder.avatar.setAvatarUrl(seat.mcUser.sImageUrl);
            holder.nickname.setText(seat.mcUser.sName);
        }

        @Override
        public int getItemCount() {
            return seats.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            NikoAvatarView avatar;
            TextView nickname;

            ViewHolder(View itemView) {
                super(itemView);

                avatar = (NikoAvatarView) itemView.findViewById(R.id.avatar);
                nickname = (TextView) itemView.findViewById(R.id.nickname);
            }
        }
    }
}
