/*
 * Declares an abstract ad-load callback subtype inside the app's own package.
 */
package app.tasks;

public abstract class AdLoadCallback extends com.google.android.gms.ads.AdLoadCallback {
}
