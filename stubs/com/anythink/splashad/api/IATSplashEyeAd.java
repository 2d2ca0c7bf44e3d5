// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.splashad.api;

/**
 * The small ad a splash may leave on screen after it ends. The stand-in offers none.
 */
public interface IATSplashEyeAd {
}
