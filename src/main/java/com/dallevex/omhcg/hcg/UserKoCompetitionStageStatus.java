/*
 * Names the int codes for a user's knockout stage state: 1 not started, 2 eliminated, 3 won.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class UserKoCompetitionStageStatus implements Serializable{

	/**
	 * 未开始
	 */
	public final static int _NO_START = 1;

	/**
	 * 已被淘汰
	 */
	public final static int _KO = 2;

	/**
	 * 胜利
	 */
	public final static int _WIN = 3;
}
