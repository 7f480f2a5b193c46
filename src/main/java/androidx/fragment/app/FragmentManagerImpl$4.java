/*
 * Animator listener that, once an animation ends, finishes the container's pending transition for
 * the view, removes itself from the animator, and hides the fragment's current view if it still
 * has one.
 */
package androidx.fragment.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManagerImpl$4 extends AnimatorListenerAdapter {
    public final FragmentManagerImpl fragmentManager;
    public final Fragment fragment;
    public final View view;
    public final ViewGroup container;

    public FragmentManagerImpl$4(FragmentManagerImpl fragmentManager, ViewGroup container, View view, Fragment fragment) {
        this.fragmentManager = fragmentManager;
        this.container = container;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Ending the transition lets the container stop keeping this view on screen for the
        // animation.
        this.container.endViewTransition(this.view);
        animator.removeListener(this);
        // The fragment's view may already be cleared by the time the animation ends.
        if (this.fragment.mView != null) {
            this.fragment.mView.setVisibility(View.GONE);
        }

    }
}
