// Stand-in for Google Mobile Ads' AdListener, which no registry here serves. The app's
// AdListener extends it and calls none of it.
package com.google.android.gms.ads;

public abstract class AdListener {
}
