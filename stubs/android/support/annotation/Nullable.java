// Stand-in for the support annotations' @Nullable (not served here).
package android.support.annotation;

public @interface Nullable {
}
