/*
 * Stand-in for the Miidi offer wall SDK's wall show/dismiss callback (net.miidiwall.SDK.IAdWallShowAppsNotifier),
 * which no registry here serves. TaskCenter implements it.
 */
package net.miidiwall.SDK;

public interface IAdWallShowAppsNotifier {

	void onShowApps();

	void onDismissApps();
}
