/*
 * Stand-in for the Miidi offer wall SDK's points-query callback (net.miidiwall.SDK.IAdWallGetPointsNotifier),
 * which no registry here serves. TaskCenter implements it.
 */
package net.miidiwall.SDK;

public interface IAdWallGetPointsNotifier {

	void onReceivePoints(String pointName, Integer pointTotal);

	void onFailReceivePoints();
}
