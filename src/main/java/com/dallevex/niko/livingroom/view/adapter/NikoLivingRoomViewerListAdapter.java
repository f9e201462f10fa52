/*
 * Turns audience-list responses into one flat list of viewer rows and up to two section headers, a
 * VIP header and a normal-viewer header, and binds each row to one of two layouts. replace clears
 * the list before building, while append builds onto what is already there. buildItems adds a
 * header kind only when no item of that kind is already in the list, so later pages do not repeat
 * headers. getItemViewType reports each item's stored type, onCreateViewHolder picks the layout
 * from that type, and onBindViewHolder sends the row to bindViewer or bindSection. Clicks on
 * viewer rows go to the listener set through setOnItemClickListener.
 */
package com.dallevex.niko.livingroom.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.utils.UIUtil;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetRoomAudienceListRsp;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.view.AvatarViewWithFrame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NikoLivingRoomViewerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = "NikoLivingRoomViewerListAdapter";
	/**
	 * Used to inflate both row layouts and to read the localized label for the normal-viewer
	 * header.
	 */
	private Context context;

	/**
	 * Viewer entries and headers share this one list, so an index here is the adapter position.
	 */
	private List<ViewerItemData> items = new ArrayList<>();

	/**
	 * Receives the user behind the viewer row that was tapped; header rows have no click handler.
	 */
	public interface OnItemClickListener {
		void onItemClick(RoomListUserInfo item);
	}

	private OnItemClickListener listener;

	/**
	 * Views for one viewer row; container holds the badge views and is hidden when none of them is
	 * shown.
	 */
	private class ViewerHolder extends RecyclerView.ViewHolder {
		public View rootView;
		public AvatarViewWithFrame avatar;
		public TextView name;
		public ImageView adminIcon;
		public ImageView hostIcon;
		public TextView topLabel;
		public TextView charmLabel;
		public View container;
        public ImageView annualLabel;

		public ViewerHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			avatar = (AvatarViewWithFrame) itemView.findViewById(R.id.iv_avatar);
			name = (TextView) itemView.findViewById(R.id.tv_name);
			adminIcon = (ImageView) itemView.findViewById(R.id.iv_admins);
			hostIcon = (ImageView) itemView.findViewById(R.id.iv_host);
			topLabel = (TextView) itemView.findViewById(R.id.tv_lable_top);
			charmLabel = (TextView) itemView.findViewById(R.id.tv_lable_charm);
			container = itemView.findViewById(R.id.ll_layout);
            annualLabel = (ImageView) itemView.findViewById(R.id.iv_annual_label);

		}
	}

	private class SectionHolder extends RecyclerView.ViewHolder {
		public TextView title;

		public SectionHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.tv_section);
		}
	}


	/**
	 * Pairs a payload with a row type: a RoomListUserInfo for TYPE_VIEWER, or the count shown in
	 * the header for the two section types. These type constants are also the RecyclerView view
	 * types.
	 */
	private class ViewerItemData<T> {
		public final static int TYPE_VIEWER = 0;
		public final static int TYPE_VIP_SECTION = 1;
		public final static int TYPE_NORMAL_SECTION = 2;

		public ViewerItemData(T data, int type) {
			this.data = data;
			this.type = type;
		}

		public int getType() {
			return type;
		}

		public T getData() {
			return data;
		}

		T data;
		int type;
	}

	public NikoLivingRoomViewerListAdapter(Context context) {
		this.context = context;
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Clearing first makes isTypeAbsent true for both kinds, so a fresh first page gets new
	 * headers.
	 */
	public void replace(GetRoomAudienceListRsp data) {
		items.clear();
		buildItems(data);
	}

	/**
	 * Existing rows stay in place, and a header kind already in the list is not added again.
	 */
	public void append(GetRoomAudienceListRsp data) {
		buildItems(data);
	}

	/**
	 * Returns without notifying when the response or its user list is null or empty. Example with
	 * no headers yet and users [vip, vip, normal, normal]: the VIP index is 0 and the normal index
	 * is 2. After the VIP header goes in at 0, the normal index becomes 3, giving [VIP header,
	 * vip, vip, normal header, normal, normal]. Users are kept in response order and never
	 * re-sorted.
	 */
	private void buildItems(GetRoomAudienceListRsp data) {
		if (data == null || data.getVUserList() == null || data.getVUserList().size() <= 0) {
			return;
		}

		boolean needVipSection = isTypeAbsent(ViewerItemData.TYPE_VIP_SECTION);
		boolean needNormalSection = isTypeAbsent(ViewerItemData.TYPE_NORMAL_SECTION);
		// -1 means no header of that kind will be inserted for this page.
		int normalSectionPosition = -1;
		int vipSectionPosition = -1;
		List<ViewerItemData> list = new ArrayList<>();
		for (int i = 0; i < data.getVUserList().size(); ++i) {
			RoomListUserInfo info = data.getVUserList().get(i);
			// Any user with a VIP level above zero counts as VIP. Only the first user of each kind
			// sets the index for its header.
			if (info.getIVipLev() > 0) {
				if (needVipSection && (vipSectionPosition < 0)) {
					vipSectionPosition = i;
				}
			} else {
				if (needNormalSection && (normalSectionPosition < 0)) {
					normalSectionPosition = i;
				}
			}
			ViewerItemData itemData = new ViewerItemData(info, ViewerItemData.TYPE_VIEWER);
			list.add(itemData);
		}
		if (vipSectionPosition >= 0) {
			// Both indexes were found before any insertion, so the VIP header goes in first at its
			// own index. The header carries the response's VIP user count.
			list.add(vipSectionPosition, new ViewerItemData(data.getIVipUserNum(), ViewerItemData.TYPE_VIP_SECTION));
		}
		if (normalSectionPosition >= 0) {
			// the VIP header inserted above shifts the normal users down by one
			normalSectionPosition = vipSectionPosition >= 0 ? normalSectionPosition + 1 : normalSectionPosition;

			// Example: 120 total audience, 20 guests and 10 VIPs give a normal-viewer count of 90.
			int normalCount = data.getLTotalAudienceNum() - data.getLGuestNum() - data.getIVipUserNum();
			list.add(normalSectionPosition, new ViewerItemData(normalCount, ViewerItemData.TYPE_NORMAL_SECTION));
		}
		// The new rows, headers included, go after any existing items, and the whole list is
		// refreshed.
		items.addAll(list);
		notifyDataSetChanged();
	}


	/**
	 * Scans every item for a matching type; returns true for an empty list or when no item has
	 * that type.
	 */
	private boolean isTypeAbsent(int type) {
		if (items.size() > 0) {
			for (ViewerItemData item :
					items) {
				if (item.getType() == type) {
					return false;
				}
			}
			return true;
		}

		return true;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case ViewerItemData.TYPE_VIEWER:
			default: {
				View view = LayoutInflater.from(context).inflate(R.layout.niko_living_room_viewer_item, parent, false);
				return new ViewerHolder(view);
			}
			case ViewerItemData.TYPE_VIP_SECTION:
			case ViewerItemData.TYPE_NORMAL_SECTION: {
				View view = LayoutInflater.from(context).inflate(R.layout.niko_living_room_viewer_section, parent, false);
				return new SectionHolder(view);
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).getType();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The holder casts below hold because the holder was created from the same type that
		// getItemViewType returned for this position.
		ViewerItemData data = items.get(position);
		switch (data.getType()) {
			case ViewerItemData.TYPE_VIEWER:
			default: {
				bindViewer((ViewerHolder) holder, data);
				break;
			}
			case ViewerItemData.TYPE_VIP_SECTION:
			case ViewerItemData.TYPE_NORMAL_SECTION: {
				bindSection((SectionHolder) holder, data);
				break;
			}
		}

	}

	/**
	 * Every badge view is set to shown or hidden in both branches, because holders are recycled
	 * between users.
	 */
	private void bindViewer(final ViewerHolder holder, ViewerItemData data) {
		final RoomListUserInfo info = (RoomListUserInfo) data.getData();
		LogUtils.d((Object) ("RoomListUserInfo info=" + info));
		holder.name.setText(info.getSNickName());
		holder.name.requestLayout();
        int genderIconRes = genderIcon(info);

		holder.avatar.loadAvatar(
				info.sAvatarUrl,
				R.drawable.user_profile_default,
				UIUtil.getAvatarPrivilegeUrl(info.vUserActivityPrivilegeList),
				UIUtil.getPrivilegeUrlType15(info.vUserActivityPrivilegeList));

		// Hands the user, this adapter, the holder's current position and the name view to
		// LivingRoomManager for noble decoration.
		LivingRoomManager.getInstance().decorateUserNoble(info,this,holder.getAdapterPosition(), holder.name);

        // Puts the gender icon at the right end of the name. The zeros leave the left, top and
        // bottom slots empty.
        holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, genderIconRes, 0);
		// The listener is read when the row is tapped, so one set after binding still receives
		// clicks, and a null listener ignores them.
		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onItemClick(info);
			}
		});

		SpannableString span = LivingRoomManager.getInstance().getTopContributionSpan(info.lUserId, -1);
		if (span != null) {
			holder.topLabel.setText(span);
			holder.topLabel.setVisibility(View.VISIBLE);
		} else {
			holder.topLabel.setVisibility(View.GONE);
		}

		SpannableString spanCharm = LivingRoomManager.getInstance().getTopCharmSpan(info.lUserId, -1);
		if (spanCharm != null) {
			holder.charmLabel.setText(spanCharm);
			holder.charmLabel.setVisibility(View.VISIBLE);
		} else {
			holder.charmLabel.setVisibility(View.GONE);
		}

		// The admin span is only tested for presence; its text is never shown, only the icon.
		SpannableString spanAdmin = LivingRoomManager.getInstance().getAdminSpan(info.lUserId);
		if (spanAdmin != null) {
			holder.adminIcon.setVisibility(View.VISIBLE);
		} else {
			holder.adminIcon.setVisibility(View.GONE);
		}

		// The host badge appears only on the row whose user id equals the current anchor id.
		if (info.lUserId == LivingRoomManager.getInstance().getAnchorId()) {
			holder.hostIcon.setVisibility(View.VISIBLE);
		} else {
			holder.hostIcon.setVisibility(View.GONE);
		}

        // loadPrivilegeIntoImage reports whether it put a privilege image into the view, and that
        // result decides whether the view is shown.
        boolean hasAnnual = UIUtil.loadPrivilegeIntoImage(holder.annualLabel, info.vUserActivityPrivilegeList);
        holder.annualLabel.setVisibility(hasAnnual ? View.VISIBLE : View.GONE);

		// The container is shown if any of the five badges is visible. This check must come after
		// all five visibilities are set above.
		if (holder.hostIcon.getVisibility() == View.VISIBLE ||
                (holder.adminIcon.getVisibility() == View.VISIBLE ||
                		(holder.topLabel.getVisibility() == View.VISIBLE ||
                				(holder.charmLabel.getVisibility() == View.VISIBLE ||
                                        (holder.annualLabel.getVisibility() == View.VISIBLE))))) {
			holder.container.setVisibility(View.VISIBLE);
		} else {
			holder.container.setVisibility(View.GONE);
		}
	}

    /**
     * Sex code 1 maps to the male icon and 2 to the female icon. Any other value gets the secrecy
     * icon.
     */
    private int genderIcon(RoomListUserInfo info) {
        int genderIconRes;
        switch (info.iSex) {
            case 1:
                genderIconRes = R.drawable.gender_male;
                break;
            case 2:
                genderIconRes = R.drawable.gender_female;
                break;
            default:
                genderIconRes = R.drawable.ic_near_person_sex_secrecy;
        }
        return genderIconRes;
    }

	/**
	 * The VIP header reads like "VIP: 10". The normal header uses the localized viewer label
	 * followed by the count, with its own color and background.
	 */
	private void bindSection(SectionHolder holder, ViewerItemData data) {
		String label;
		int fontColor;
		int sectionBg;
		if (data.getType() == ViewerItemData.TYPE_VIP_SECTION) {
			label = "VIP: " + data.getData();
			fontColor = Color.parseColor("#FFE223");
			sectionBg = R.drawable.niko_living_room_viewer_section_vip;
		} else {
			label = context.getString(R.string.niko_viewer) + ": " + data.getData();
			fontColor = Color.parseColor("#FFFFFF");
			sectionBg = R.drawable.niko_living_room_viewer_section_normal;
		}
		holder.title.setText(label);
		holder.title.setTextColor(fontColor);
		holder.title.setBackgroundResource(sectionBg);
	}


	/**
	 * Passing null stops clicks from being reported.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		// The count includes the header rows as well as the viewers.
		return items.size();
	}
}
