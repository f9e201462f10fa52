package com.dallevex.niko.usersystem.event;

/**
 * Posted after the user followed or unfollowed someone, so lists of followed users reload.
 */
public class NikoRefreshFollowListEvent {
}
