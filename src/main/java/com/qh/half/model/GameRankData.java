/*
 * One ranking row with a player name and score, both strings defaulting to empty.
 */
package com.qh.half.model;

import java.io.Serializable;

// 游戏排行
public class GameRankData implements Serializable {
	public String name = "";
	public String score = "";

	public String getName() {
		return name;
	}

	public String getScore() {
		return score;
	}

}
