/*
 * Checks what the FragmentManagerImpl$4 animator listener does when its animation ends. The test
 * calls onAnimationEnd directly, with no animation run. It expects three results: the container's
 * endViewTransition gets the fragment's view, that view becomes GONE, and the animator has no
 * listeners left. The container subclass records the view it is handed, so the test can compare it
 * by identity.
 */
package androidx.fragment.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentManagerImplAnimatorTest {
    /**
     * Set only by the container's endViewTransition override, so it stays null unless the listener
     * ends the transition.
     */
    View ended;

    @Test
    public void animatorEndEndsTheTransitionAndHidesTheView() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public void endViewTransition(View view) {
                ended = view;
                super.endViewTransition(view);
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        Fragment fragment = new Fragment();
        fragment.mView = view;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // The listener is built for this container, view and fragment, and is also registered on
        // the animator, so the later check can see whether it removed itself.
        FragmentManagerImpl$4 listener = new FragmentManagerImpl$4(new FragmentManagerImpl(), container, view, fragment);
        animator.addListener(listener);

        listener.onAnimationEnd(animator);
        assertSame(view, ended);
        assertEquals(View.GONE, view.getVisibility());
        // ValueAnimator.getListeners gives null once its listener list is empty, so this expects
        // the added listener to be gone after the end callback.
        assertEquals(null, animator.getListeners());
    }
}
