package com.dallevex.omhcg.ui.login.user.entity;

import java.io.Serializable;

/**
 * The login response held by LoginedUserWrapper. No caller reads its fields.
 */
public class LoginRespone implements Serializable {
}
