/*
 * Stand-in for the EScore offer wall SDK's score callback (com.qiang.escore.sdk.widget.c, an
 * obfuscated SDK name), which no registry here serves. TaskCenter implements it; the score wall
 * (com.qiang.escore.scorewall.b_2) calls it back.
 */
package com.qiang.escore.sdk.widget;

public interface c {

	/** The score update failed. */
	void a(int wallId, int condition, String message);

	/** The score was updated: the total now held, the change and the unit name. */
	void a(int wallId, int totalScore, int changeScore, String unit);
}
