package androidx.fragment.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManagerImpl$4 extends AnimatorListenerAdapter {
    public final FragmentManagerImpl this$0;
    public final Fragment val$fragment;
    public final View val$view;
    public final ViewGroup val$container;

    public FragmentManagerImpl$4(FragmentManagerImpl fragmentManager, ViewGroup container, View view, Fragment fragment) {
        this.this$0 = fragmentManager;
        this.val$container = container;
        this.val$view = view;
        this.val$fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.val$container.endViewTransition(this.val$view);
        animator.removeListener(this);
        if (this.val$fragment.mView != null) {
            this.val$fragment.mView.setVisibility(8);
        }

    }
}
