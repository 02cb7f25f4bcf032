/*
 * Stand-in for the ZKMM ad SDK's error type (com.zkmm.adsdk.ErrorCode), which no registry here
 * serves. The app only receives it as the parameter of onFailedToReceiveAd and reads nothing from
 * it; the stand-in AdDisplayer makes one when it fails to receive an ad (no active network).
 */
package com.zkmm.adsdk;

public class ErrorCode {
}
