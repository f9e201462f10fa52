/*
 * Shows a horizontal invite bar for a team match: online friends who are not yet in the team, then
 * fixed tiles for adding friends, sharing to Facebook, WhatsApp or Messenger, and copying a join
 * link. setup supplies the team id, game and team model, registers this fragment as a listener on
 * the team model and on GameInviteManager, and fetches online friends; onDestroyView removes both
 * listeners. Invite events and the online-friends result rebuild the list through refreshTeamViews
 * and refreshInviteList, which also pass the team players to an open
 * TeamGameFriendsDialogFragment. Tapping a friend calls inviteFriend, while the share tiles send a
 * link made by buildShareUrl.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.TeamMatchResultNotice;
import com.dallevex.omhcg.hcg.UserOnlineStatusNotice;
import com.dallevex.omhcg.manager.FriendOnlineManager;
import com.dallevex.omhcg.manager.GameInviteManager;
import com.dallevex.omhcg.manager.ShareManager;
import com.dallevex.omhcg.manager.TeamGameMatch;
import com.dallevex.omhcg.manager.TeamInviteListManager;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.PokoEnv;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ThirdAppPkgName;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TeamGameInviteFragment extends BaseFragment implements GameInviteManager.Listener,
		TeamGameMatch.TeamModelListener {

	private static final String TAG = "TeamGameInviteFragment";

	/**
	 * Item type codes: the Integer entries in items and the itemView tags use these values;
	 * TYPE_USER only tags friend rows and is never added to items.
	 */
	public static int TYPE_ADD = 1;
	public static int TYPE_WHATSAPP = 2;
	public static int TYPE_FACEBOOK = 3;
	public static int TYPE_MESSENGER = 5;
	public static int TYPE_USER = 6;
	public static int TYPE_COPY_LINK = 7;

	/**
	 * buildShareUrl fills these slots in order: base share URL, team id, game id, user id, encoded
	 * avatar, encoded game name, orientation scene, encoded cover, language code and country code.
	 */
	public static final String SHARE_URL_FORMAT = "%s/web/team-match?teamId=%s&gameId=%s&userId=%s&userImg=%s&gameName=%s&scene=%s&gameCover=%s&lang=%s&country=%s";

	@Bind(R.id.invite_recyclerview)
	RecyclerView recyclerView;
	@Bind(R.id.root_view)
	RelativeLayout rootView;
	private InviteFriendAdapter adapter;
	/**
	 * Mixed list: UserOnlineStatusNotice rows for invitable friends come first, then Integer
	 * TYPE_* tiles; bindItemHolder decides what to draw by each element's class.
	 */
	private List items = new ArrayList();
	/**
	 * Holds the latest online-friend list unfiltered, so team membership is checked again on every
	 * refresh.
	 */
	private List<UserOnlineStatusNotice> onlineFriends = new ArrayList<>();
	private TeamGameMatch.TeamModel teamModel;
	private Game game;
	private String teamId;
	/**
	 * Position of the first action tile in items, which equals the number of friend rows. It is -1
	 * until the first refresh, and while it is -1 every item gets normal spacing.
	 */
	private int inviteStartIndex = -1;

	/**
	 * Returns the fragment held under fragment_invite_friend in the given fragment's child
	 * manager, or null if none is there.
	 */
	public static TeamGameInviteFragment findInviteFragment(Fragment fragment) {
		return (TeamGameInviteFragment) fragment.getChildFragmentManager().findFragmentById(R.id
				.fragment_invite_friend);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_team_game_invite;
	}

	@Override
	protected void initViews() {
        adapter = new InviteFriendAdapter();
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,
                false));
		recyclerView.setAdapter(adapter);
		// Each side gets half of 6dp, so two neighbouring friend rows sit 6dp apart; action tiles
		// use 2dp per side, which gives a 4dp gap.
		final int edgeNormalSpacing = ScreenUtil.dp2px(6.0F) / 2;
		final int edgeInviteSpacing = ScreenUtil.dp2px(2.0F);
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
				int pos = viewHolder.getAdapterPosition();
				// Example: with three invitable friends inviteStartIndex is 3, so positions 0 to 2
				// get normal spacing and the five tiles at positions 3 to 7 get the tighter
				// spacing.
				if (inviteStartIndex == -1 || pos < inviteStartIndex) {
					outRect.left = edgeNormalSpacing;
					outRect.right = edgeNormalSpacing;
				} else {
					outRect.left = edgeInviteSpacing;
					outRect.right = edgeInviteSpacing;
				}
			}
		});

		// Builds the first list from whatever online friends have arrived so far, and updates the
		// friends dialog if it is open.
		refreshTeamViews();
	}

	@Override
	protected void onLoadData() {

	}

	/**
	 * Sets the fields that inviteFriend, buildShareUrl and the click handlers read, so it must run
	 * before those are used. It may run before initViews, which is why loadOnlineFriends waits for
	 * the adapter before building the list. Returns this so calls can be chained.
	 */
	public TeamGameInviteFragment setup(String teamId, Game game, TeamGameMatch.TeamModel
			teamModel) {
		this.teamId = teamId;
		this.teamModel = teamModel;
		this.game = game;
		if (this.teamModel != null) {
			this.teamModel.addListener(this);
		}
		GameInviteManager.getInstance().addListener(this);
		loadOnlineFriends();
		return this;
	}

	@Override
	protected boolean needEventBus() {
		return true;
	}

	/**
	 * Fetches online friends through the host activity as a BaseActivity. A null result leaves the
	 * previous list untouched, while an empty one clears it so that only the action tiles remain.
	 */
	public void loadOnlineFriends() {
		FriendOnlineManager.getInstance().fetchOnlineStatusList((BaseActivity) getActivity(), new
						CustomObserver<List<UserOnlineStatusNotice>>() {
							@Override
							public void handleResult(List<UserOnlineStatusNotice> list) {
								if (list != null) {
									if (!list.isEmpty()) {
										// Tracked only when at least one friend is online; it
										// reads game.gameId, so setup must already have supplied a
										// game.
										TrackerManager.getInstance().onEvent(EventEnum
                                                .MULTIPLAYER_POKOFRIEND_ONLINE, "gameid", String
                                                .valueOf(game.gameId));
									}
									onlineFriends.clear();
									onlineFriends.addAll(list);
									// This runs adapter.notifyDataSetChanged, so it is skipped until
									// initViews has created the adapter; initViews builds the list then.
									if (adapter != null) {
										refreshInviteList();
									}
								}
							}
						}
		);
	}

	/**
	 * Rebuilds items from onlineFriends, dropping anyone already in the team, then appends the
	 * five tiles in a fixed order: add, Facebook, WhatsApp, Messenger, copy link. Both branches
	 * reset inviteStartIndex so the spacing matches the new list; with no online friends it is 0
	 * and only the tiles show.
	 */
	private void refreshInviteList() {
		List result = null;
		if (onlineFriends.size() > 0) {
			result = new ArrayList();
			for (UserOnlineStatusNotice userOnlineStatusNotice : onlineFriends) {
				if (!isInTeam(userOnlineStatusNotice.uid)) {
					result.add(userOnlineStatusNotice);
				}
			}

			inviteStartIndex = result.size();
			result.add(TYPE_ADD);
			result.add(TYPE_FACEBOOK);
			result.add(TYPE_WHATSAPP);
			result.add(TYPE_MESSENGER);
			result.add(TYPE_COPY_LINK);
			items.clear();
			items.addAll(result);
		} else {
			inviteStartIndex = 0;
			items.clear();
			items.add(TYPE_ADD);
			items.add(TYPE_FACEBOOK);
			items.add(TYPE_WHATSAPP);
			items.add(TYPE_MESSENGER);
			items.add(TYPE_COPY_LINK);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Rebuilds the list only once the adapter exists, and sends the current team players to an
	 * open friends dialog so its rows reflect who is in the team.
	 */
	private void refreshTeamViews() {
		if (adapter != null) {
			refreshInviteList();
		}

		FragmentActivity activity = getActivity();
		if (teamModel != null && activity != null) {
			TeamGameFriendsDialogFragment fragment = TeamGameFriendsDialogFragment.findFragment(activity);
			if (fragment != null) {
				fragment.updateTeamPlayers(teamModel.getPlayers());
			}
		}
	}

	/**
	 * All three GameInviteManager callbacks do a full refresh, so the invited labels and the
	 * member filter stay current.
	 */
	@Override
	public void onInviteStart(long uid, int gameId) {
		refreshTeamViews();
	}

	@Override
	public void onInviteEnd(long uid, int gameId, boolean teamFailed) {
		refreshTeamViews();
	}

	@Override
	public void onInvitationChanged(GameInviteManager.Invitation invitation) {
		refreshTeamViews();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the registrations made in setup, so later manager callbacks no longer reach this
		// fragment's destroyed views.
		if (teamModel != null) {
			teamModel.removeListener(this);
		}
		GameInviteManager.getInstance().removeListener(this);
	}

	@Override
	public void onOwnerChanged() {

	}

	@Override
	public void onPlayersChanged() {

	}

	@Override
	public void onVoiceMicChanged() {

	}

	@Override
	public void onStateChanged() {
		// The invite bar stays visible only in team states 0, 1 and 4
		if (teamModel.getState() == 0 || teamModel.getState() == 1 || teamModel.getState() == 4) {
			rootView.setVisibility(View.VISIBLE);
		} else {
			// Any other state hides the bar but keeps its space in the layout, and closes an open
			// friends dialog; dismissAllowingStateLoss avoids an exception if the activity state
			// has already been saved.
			rootView.setVisibility(View.INVISIBLE);

			FragmentActivity activity = getActivity();
			if (activity != null) {
				TeamGameFriendsDialogFragment fragment = TeamGameFriendsDialogFragment.findFragment(activity);
				if (fragment != null) {
					fragment.dismissAllowingStateLoss();
				}
			}
		}
	}

	@Override
	public void onGroupChatMessage(long uid, String nickName, int gender, String avatarUrl,
									String faceFrame, int vLevel, String abbr) {

	}

	@Override
	public void onMatchResult(TeamMatchResultNotice notice) {

	}

	/**
	 * Invites a friend into the current team. It does nothing without a team model or a game, and
	 * stops with a log line when the peer is already a player.
	 */
	public void inviteFriend(long peerId, String nickName, String avatar, String faceFrame) {
		if (teamModel != null) {
			if (game == null) {
				return;
			}

			for (PlayerInfo playerInfo : teamModel.getPlayers()) {
				if (playerInfo.uid == peerId) {
					LogUtils.tag(TAG).i("uid=%s is in team", peerId);
					return;
				}
			}

			// inviteWithTeam returns whether the invite was sent, and only then is the invite
			// event tracked; the callback methods below receive the outcome later.
			boolean invited = GameInviteManager.getInstance().inviteWithTeam(peerId, nickName, avatar, faceFrame,
                    game, teamModel.getTeamId(), new GameInviteManager.InviteCallback() {
                @Override
                public void onSuccess() {
                    // A first successful invite moves the team from state 0 to state 1; any other
                    // state is left as it is.
                    if (teamModel != null && teamModel.getState() == 0) {
                        teamModel.setState(1);
                    }

                    refreshTeamViews();
                }

                @Override
                public void onTeamError(int peerUid) {
                }

                @Override
                public void onError(int peerUid) {
                    LogUtils.tag(TAG).e("onFailed %s", peerUid);
                    // The value passed to onError is used as a result code. 500 and 405 show the
                    // peer-in-other-team message, 501 shows team full, 502 shows matching or
                    // gaming, and 503 shows team missing and also calls onExpire on a host
                    // activity that implements TeamModelExpireListener. Any other code shows a
                    // network error.
                    switch (peerUid) {
                        case 500:
                            ToastUtil.showToast2(R.string.msg_peer_is_in_other_team);
                            break;
                        case 501:
                            ToastUtil.showToast2(R.string.msg_team_full);
                            break;
                        case 502:
                            ToastUtil.showToast2(R.string.msg_team_is_matching_or_gaming);
                            break;
                        case 503:
                            ToastUtil.showToast2(R.string.msg_team_not_exist);
                            if (getActivity() != null) {
                                if (getActivity() instanceof TeamGameMatch.TeamModelExpireListener) {
                                    ((TeamGameMatch.TeamModelExpireListener) getActivity()).onExpire
                                            (teamModel);
                                }
                            }
                            break;
                        case 405: {
                            ToastUtil.showToast2(R.string.msg_peer_is_in_other_team);
                            break;
                        }
                        default: {
                            ToastUtil.showToast2(R.string.net_error);
                            break;
                        }
                    }
                    // Rebinds every row once the failure message has been shown.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onGameUpgrade(Game game) {
                    LogUtils.tag(TAG).i("onUpgrade");
                    // A required game upgrade goes to the host activity if it implements
                    // TeamGameUpgradeListener; otherwise it is only logged.
                    if (getActivity() instanceof TeamGameMatch.TeamGameUpgradeListener) {
                        ((TeamGameMatch.TeamGameUpgradeListener) getActivity()).onUpgrade(game);
                    }
                }
            });

			if (invited) {
				TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_POKOFRIEND_INVITE,
                        "gameid", String.valueOf(game.gameId));
			}
		}
	}

	/**
	 * Scans the team players one by one; returns false when there is no team model.
	 */
	public boolean isInTeam(long uid) {
		if (teamModel != null) {
			for (PlayerInfo playerInfo : teamModel.getPlayers()) {
				if (uid == playerInfo.uid) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Adapter over items. Every row inflates item_team_game_invite and viewType is not used, so
	 * bindItemHolder must set each shared view for either friend or tile content.
	 */
	class InviteFriendAdapter extends RecyclerView.Adapter {
		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
			bindItemHolder((RecyclerViewHolder) holder, pos);
		}

		@Override
		@NonNull
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return createItemHolder(parent, viewType);
		}

		@NonNull
		public RecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(TeamGameInviteFragment.this.getContext()).inflate(
                    R.layout.item_team_game_invite, parent, false);
			return new RecyclerViewHolder(TeamGameInviteFragment.this.getActivity(), view);
		}

		public void bindItemHolder(@NonNull RecyclerViewHolder holder, int pos) {
			// Captured as final so the click listener below acts on the item bound at this moment.
			final Object item = items.get(pos);

			if (item instanceof UserOnlineStatusNotice) {
				UserOnlineStatusNotice user = (UserOnlineStatusNotice) item;
				GlideImageLoader.loadUrlSquare(holder.getImageView(R.id.iv_head), user.avatarUrl, R
                        .drawable.user_profile_default);
				if (!TextUtils.isEmpty(user.faceFrame)) {
					GlideImageLoader.loadUrl(holder.getImageView(R.id.iv_beautify), user.faceFrame);
					holder.getImageView(R.id.iv_beautify).setVisibility(View.VISIBLE);
				} else {
					holder.getImageView(R.id.iv_beautify).setVisibility(View.INVISIBLE);
				}

				// Friend rows show the online dot and status label again, because a tile may have
				// hidden them on a recycled holder.
				holder.getView(R.id.iv_online).setVisibility(View.VISIBLE);
				holder.getTextView(R.id.tv_status).setVisibility(View.VISIBLE);
				// Invited state is looked up by team id and user id, so a row reads invited once
				// that user has been invited to this team.
				if (TeamInviteListManager.getInstance().isInvited(teamId, user.uid)) {
					holder.getTextView(R.id.tv_status).setBackgroundResource(R.drawable.btn_team_invited);
					holder.getTextView(R.id.tv_status).setText(getResources().getString(R.string.btn_invited));
					holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#2a9ef1"));
				} else {
					holder.getTextView(R.id.tv_status).setBackgroundResource(R.drawable.btn_team_invite);
					holder.getTextView(R.id.tv_status).setText(getResources().getString(R.string.btn_invite));
					holder.getTextView(R.id.tv_status).setTextColor(Color.parseColor("#ffffff"));
				}
				holder.itemView.setTag(TYPE_USER);
			} else if (item instanceof Integer) {
				// Tiles hide the friend-only views and force iv_head visible, because the tile
				// draws its icon there.
				int type = (int) item;
				holder.getTextView(R.id.tv_status).setVisibility(View.GONE);
				holder.getView(R.id.iv_online).setVisibility(View.GONE);
				holder.getImageView(R.id.iv_beautify).setVisibility(View.INVISIBLE);
				holder.getImageView(R.id.iv_head).setVisibility(View.VISIBLE);
				if (type == TYPE_ADD) {
					holder.getImageView(R.id.iv_head).setImageResource(R.drawable.icon_circle_add);
					holder.itemView.setTag(TYPE_ADD);
				} else if (type == TYPE_FACEBOOK) {
					holder.getImageView(R.id.iv_head).setImageResource(R.drawable.icon_white_fb);
					holder.itemView.setTag(TYPE_FACEBOOK);
				} else if (type == TYPE_WHATSAPP) {
					holder.getImageView(R.id.iv_head).setImageResource(R.drawable.icon_white_wa);
					holder.itemView.setTag(TYPE_WHATSAPP);
				} else if (type == TYPE_MESSENGER) {
					holder.getImageView(R.id.iv_head).setImageResource(R.drawable.icon_white_msg);
					holder.itemView.setTag(TYPE_MESSENGER);
				} else if (type == TYPE_COPY_LINK) {
					holder.getImageView(R.id.iv_head).setImageResource(R.drawable.ic_copy_link_sm);
					holder.itemView.setTag(TYPE_COPY_LINK);
				}
			}
			// Runs on every bind; setOnClickListener replaces the listener left on a recycled
			// view.
			UIUtil.addPressScaleEffect(holder.itemView);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (v.getTag() != null) {
						// Routes by the tag set above; TYPE_USER also requires the bound item to
						// be a friend.
						int type = Integer.valueOf(v.getTag().toString());
						if (type == TYPE_USER && item instanceof UserOnlineStatusNotice) {
							UserOnlineStatusNotice user = (UserOnlineStatusNotice) item;
							inviteFriend(user.uid, user.nickName, user.avatarUrl, user
                                    .faceFrame);
						} else if (type == TYPE_ADD) {
							// Opens the friends dialog and passes the team players so the dialog
							// knows the current members; the null fallback covers a missing team
							// model.
							TeamGameFriendsDialogFragment.show((BaseActivity) getActivity())
                                    .setBindViewListener(new TeamGameFriendsDialogFragment
                                            .OnBindViewListener<UserInfo>() {
                                        @Override
                                        public void onBindView(final UserInfo userInfo, final View
                                                view, TextView status) {
                                            // Tag 0 marks an already invited row and tag 1 an
                                            // invitable one; the row's click handler below reads
                                            // the tag.
                                            if (TeamInviteListManager.getInstance().isInvited
                                                    (teamId, userInfo.id)) {
                                                status.setBackgroundResource(R.drawable
                                                        .btn_team_invited);
                                                status.setText(getResources().getString(R.string
                                                        .btn_invited));
                                                status.setTextColor(Color.parseColor("#2a9ef1"));
                                                status.setTag(0);
                                                view.setTag(0);
                                            } else {
                                                status.setBackgroundResource(R.drawable
                                                        .btn_team_invite);
                                                status.setText(getResources().getString(R.string
                                                        .btn_invite));
                                                status.setTextColor(Color.parseColor("#ffffff"));
                                                status.setTag(1);
                                                view.setTag(1);
                                            }

                                            view.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Only rows tagged 1 send an invite, so tapping an
                                                    // already invited row does nothing.
                                                    if (v.getTag().equals(1)) {
                                                        inviteFriend(userInfo.id, userInfo
                                                                .nickName, userInfo.avatarUrl,
                                                                userInfo.faceFrame);
                                                    }
                                                }
                                            });
                                        }
                                    })
                                    .setTeamPlayers(teamModel != null ? teamModel.getPlayers() :
                                            null);
						} else if (type == TYPE_COPY_LINK) {
							// Copies the join link built from the current team and game; game must
							// be set.
							ShareManager.getInstance().copyLink(getActivity(), buildShareUrl(),
                                    game.gameId, "jointeam");
						} else {
							// Facebook, WhatsApp and Messenger tiles map to a package name; any
							// other type gives null and nothing happens. Sharing is also skipped
							// while the activity is missing or finishing.
							ThirdAppPkgName pkgName = getThirdAppPkgName(type);
							Activity activity = getActivity();
							if (pkgName != null
                                    && activity != null
                                    && !activity.isFinishing()) {
								ShareManager.getInstance().shareLinkForGame(activity, pkgName,
                                        game.gameId, "jointeam", buildShareUrl(),
										null, null, null);
								// The from value is the enum constant's name, so each share target
								// is tracked separately.
								TrackerManager.getInstance().onEvent(EventEnum
                                        .MULTIPLAYER_SOCIALFRIEND_INVITE, "gameid", String.valueOf
                                        (game.gameId), "from", pkgName.name());
							}
						}
					}
				}
			});
		}

		@Override
		public int getItemCount() {
			return TeamGameInviteFragment.this.items.size();
		}
	}

	/**
	 * Maps a share tile type to its ThirdAppPkgName, and returns null for any other type.
	 */
	public ThirdAppPkgName getThirdAppPkgName(int type) {
		if (type == TYPE_FACEBOOK) {
			return ThirdAppPkgName.facebook;
		} else if (type == TYPE_WHATSAPP) {
			return ThirdAppPkgName.whatsapp;
		} else if (type == TYPE_MESSENGER) {
			return ThirdAppPkgName.messenger;
		}
		return null;
	}

	/**
	 * Uses the same mapping as getThirdAppPkgName but returns the constant's name, or null.
	 */
	public String getThirdAppName(int type) {
		if (type == TYPE_FACEBOOK) {
			return ThirdAppPkgName.facebook.name();
		} else if (type == TYPE_WHATSAPP) {
			return ThirdAppPkgName.whatsapp.name();
		} else if (type == TYPE_MESSENGER) {
			return ThirdAppPkgName.messenger.name();
		}
		return null;
	}

	/**
	 * Formats with Locale.ENGLISH so the numbers use ASCII digits whatever the device locale. The
	 * avatar, game name and cover are URL-encoded so their characters cannot break the query
	 * string. Example: a game with landscape 1 gives scene=land, and any other value gives
	 * scene=port. It reads game fields, so setup must have supplied a game.
	 */
	public String buildShareUrl() {
		String url = String.format(Locale.ENGLISH, SHARE_URL_FORMAT, BaseConfig.shareUrl,
                teamId, game.gameId, UserManager.getUserId(), URLEncoder.encode(UserManager
                        .getAvatarUrl()), URLEncoder.encode(game.ename),
                game.landscape == 1 ? "land" : "port", URLEncoder.encode(game.coverImage),
                LanguageUtil.getSystemLanguageCode(), LanguageUtil.getCountryCode());

		// Builds outside the official environment append isDebug=1 to the link.
		if (!PokoEnv.isOfficial()) {
			url += "&isDebug=1";
		}

		return url;
	}

	/**
	 * Joins the players' avatar URLs with commas; for example three players give a,b,c. Returns an
	 * empty string when there is no team model or player list.
	 */
	public String getTeamAvatarUrls() {
		StringBuilder builder = new StringBuilder();
		if (teamModel != null) {
			List<PlayerInfo> users = teamModel.getPlayers();
			if (users != null) {
				int index = 0;
				for (PlayerInfo user : users) {
					if (index == 0) {
						builder.append(user.avatarUrl);
					} else {
						builder.append(",").append(user.avatarUrl);
					}
					index++;
				}
			}
		}

		return builder.toString();
	}
}
