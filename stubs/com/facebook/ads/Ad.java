/*
 * Stand-in for the ad service's ad type: an ad network is not rebuilt here. Only handed to the
 * listener callbacks.
 */
package com.facebook.ads;

public interface Ad {
}
