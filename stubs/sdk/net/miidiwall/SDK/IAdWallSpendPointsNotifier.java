/*
 * Stand-in for the Miidi offer wall SDK's spend-points callback (net.miidiwall.SDK.IAdWallSpendPointsNotifier),
 * which no registry here serves. TaskCenter implements it.
 */
package net.miidiwall.SDK;

public interface IAdWallSpendPointsNotifier {

	void onSpendPoints(String pointName, Integer pointTotal);

	void onFailSpendPoints();
}
