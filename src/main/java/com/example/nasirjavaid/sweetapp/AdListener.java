/*
 * Declares an empty, package-private subclass of the Google Mobile Ads AdListener that adds no
 * behavior.
 */
package com.example.nasirjavaid.sweetapp;

class AdListener extends com.google.android.gms.ads.AdListener {
}
