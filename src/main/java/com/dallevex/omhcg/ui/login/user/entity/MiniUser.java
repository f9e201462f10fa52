package com.dallevex.omhcg.ui.login.user.entity;

import java.io.Serializable;

/**
 * The user held by ApiUserDetailInfo. No caller reads its fields.
 */
public class MiniUser implements Serializable {
}
