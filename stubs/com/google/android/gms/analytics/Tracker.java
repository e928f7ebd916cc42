/* Plain stand-in for the analytics SDK's Tracker (analytics is not rebuilt): sends nothing. */
package com.google.android.gms.analytics;

public class Tracker {
}
