/*
 * Stand-in for the Miidi offer wall SDK's award-points callback (net.miidiwall.SDK.IAdWallAwardPointsNotifier),
 * which no registry here serves. TaskCenter implements it.
 */
package net.miidiwall.SDK;

public interface IAdWallAwardPointsNotifier {

	void onAwardPoints(String pointName, Integer pointTotal);

	void onFailAwardPoints();
}
