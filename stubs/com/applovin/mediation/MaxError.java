// Stand-in for the AppLovin MAX SDK's MaxError (an ad service; no registry serves it here).
package com.applovin.mediation;

public class MaxError {
  private final int code;
  private final String message;

  public MaxError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  /** The stand-in runs no mediation waterfall, so there is none to describe. */
  public MaxAdWaterfallInfo getWaterfall() {
    return null;
  }
}
