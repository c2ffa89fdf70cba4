/*
 * Static helpers that start another activity by explicit class from an activity or a fragment.
 * Variants can attach a Bundle of extras, ask for a result, set FLAG_ACTIVITY_CLEAR_TOP or finish
 * the caller. Each method builds a new Intent with setClass, fires it, and then calls
 * overridePendingTransition with the same right-to-left slide pair. Every method casts fromContext
 * to Activity, so callers must pass an Activity. In the startActivity variants that cast runs
 * after the intent has already been sent.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telbefen.yaoxiansheng.R;

public class ActivityLauncher {

    /**
     * Sends the request through the fragment, so onActivityResult with requestCode is delivered to
     * that fragment. fromContext only resolves the target class and carries the slide animation,
     * so it must be an Activity, normally the fragment's host.
     */
    public static void startActivityForResultFromFragment(
            Context fromContext, Fragment fromFragment, Class<?> toClass,
            int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fromContext, toClass);
        fromFragment.startActivityForResult(intent, requestCode);
        ((Activity) fromContext).overridePendingTransition(
                R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
    }

    public static void startActivityWithBundleForResultFromFragment(
            Context fromContext, Fragment fromFragment, Class<?> toClass,
            Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fromContext, toClass);
        // putExtras copies every entry of the bundle into the intent's extras, so later changes to
        // the bundle do not reach the started activity.
        intent.putExtras(bundle);
        fromFragment.startActivityForResult(intent, requestCode);
        ((Activity) fromContext).overridePendingTransition(
                R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
    }

    public static void startActivity(Context fromContext, Class<?> toClass) {
        Intent intent = new Intent();
        intent.setClass(fromContext, toClass);
        fromContext.startActivity(intent);
        ((Activity) fromContext).overridePendingTransition(
                R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
    }

    /**
     * Unlike startActivityForResultFromFragment, the result comes back to the activity's own
     * onActivityResult rather than to a fragment.
     */
    public static void startActivityForResult2(Context fromContext,
                                               Class<?> toClass, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fromContext, toClass);
        ((Activity) fromContext).startActivityForResult(intent, requestCode);
        ((Activity) fromContext).overridePendingTransition(
                R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
    }

    public static void startActivityWithBundle(Context fromContext,
                                               Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(fromContext, toClass);
        intent.putExtras(bundle);
        fromContext.startActivity(intent);
        ((Activity) fromContext).overridePendingTransition(
                R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
    }

    public static void startActivityWithBundleForResult(Context fromContext,
                                                        Class<?> toClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fromContext, toClass);
        intent.putExtras(bundle);
        ((Activity) fromContext).startActivityForResult(intent, requestCode);
        ((Activity) fromContext).overridePendingTransition(
                R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
    }

    /**
     * finish follows startActivity so the caller leaves the back stack. overridePendingTransition
     * comes after finish so the slide applies to this combined change.
     */
    public static void startActivityAndFinish(Context fromContext,
                                              Class<?> toClass) {
        Intent intent = new Intent();
        intent.setClass(fromContext, toClass);
        fromContext.startActivity(intent);
        ((Activity) fromContext).finish();
        ((Activity) fromContext).overridePendingTransition(
                R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
    }

    public static void startActivityWithBundleAndFinish(Context fromContext,
                                                        Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(fromContext, toClass);
        intent.putExtras(bundle);
        fromContext.startActivity(intent);
        ((Activity) fromContext).finish();
        ((Activity) fromContext).overridePendingTransition(
                R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if toClass is already in the task, the activities above it are
     * closed and the intent goes to that instance. setFlags replaces all flags, so without
     * singleTop that instance is itself recreated under Android's standard launch behaviour.
     */
    public static void startActivityClearTop(Context fromContext,
                                             Class<?> toClass) {
        Intent intent = new Intent();
        intent.setClass(fromContext, toClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fromContext.startActivity(intent);
        ((Activity) fromContext).overridePendingTransition(
                R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
    }

    public static void startActivityWithBundleClearTop(Context fromContext,
                                                       Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(fromContext, toClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        fromContext.startActivity(intent);
        ((Activity) fromContext).overridePendingTransition(
                R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
    }

    public static void startActivityClearTopAndFinish(Context fromContext,
                                                      Class<?> toClass) {
        Intent intent = new Intent();
        intent.setClass(fromContext, toClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fromContext.startActivity(intent);
        ((Activity) fromContext).finish();
        ((Activity) fromContext).overridePendingTransition(
                R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
    }

    /**
     * Combines the bundle, clear-top and finish steps. Here putExtras runs before setClass, which
     * changes nothing because the two calls set different parts of the intent.
     */
    public static void startActivityWithBundleClearTopAndFinish(
            Context fromContext, Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(fromContext, toClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fromContext.startActivity(intent);
        ((Activity) fromContext).finish();
        ((Activity) fromContext).overridePendingTransition(
                R.anim.anim_slide_from_right, R.anim.anim_slide_to_left);
    }

}
