/*
 * Drives the animated sign-in button: a grey text button that turns black when enabled, then on
 * start shrinks toward its centre while its text fades and a loading layout fades in, and finally
 * shows a success or error icon. The activity calls enable or unEnable as the form becomes valid
 * or invalid. It calls start when a request goes out, then success or error, and after an error it
 * calls reverse to grow the button back. The flags enable, loading and recover are shared between
 * these calls and the animator listeners. start runs only while enabled and not loading, and
 * loading is cleared only by an end of the text animation after success or error has set recover.
 */
package com.pelmelin.ui.loginreigster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.meneotime.R;

public class LoginButtonController {

    @BindView(R.id.loginregister_button_t)
    TextView textButton;
    @BindView(R.id.loginregister_button_p)
    View loadingLayout;
    @BindView(R.id.loginregister_button_p_loading)
    View loadingView;
    @BindView(R.id.loginregister_button_p_success)
    View successView;
    @BindView(R.id.loginregister_button_p_error)
    View errorView;


    private LoginRegisterActivity activity;


    /**
     * textAlphaAnimation fades the label out (1 to 0) on start; rTextAlphaAnimation fades it back
     * in (0 to 1) on reverse.
     */
    private ObjectAnimator rTextAlphaAnimation, textAlphaAnimation;
    private ValueAnimator textAnimation, loadingAnimation, buttonEnableAnimation;
    private ObjectAnimator loadingAlphaAnimation, loadingIconAlphaAnimation, successAnimation, errorAnimation;


    /**
     * Set by start and cleared in textAnimation's end listener; while true a further start does
     * nothing.
     */
    private boolean loading;
    /**
     * Set by success or error; the next end of textAnimation clears it together with loading, so a
     * new start is possible only after the result is shown.
     */
    private boolean recover;


    /**
     * Tracks whether buttonEnableAnimation was last run forward, so the colour animator is started
     * or reversed only on a real change and not on every keystroke.
     */
    private boolean enable = false;


    public LoginButtonController(LoginRegisterActivity activity) {
        this.activity = activity;
        loading = false;
        recover = false;
        // The views are null until bound; binding against the activity looks them up in its
        // window.
        ButterKnife.bind(this, activity);
        successView.setAlpha(0);
        errorView.setAlpha(0);
        // The loading layout starts hidden and transparent; textAlphaAnimation's start listener
        // makes it visible and fades it in.
        loadingLayout.setAlpha(0);
        loadingLayout.setVisibility(View.GONE);
        // Same grey as the start value of buttonEnableAnimation, so the first enable has no colour
        // jump.
        textButton.setBackgroundColor(0xffBFBFBF);
        initAnimation();
    }

    private void initAnimation() {
        // Each side margin goes from dip2px(35) to half the window width minus half of dip2px(44),
        // leaving the view dip2px(44) wide and centred; for a 1080-pixel window with dip2px(44) =
        // 132 the end margin is 540 - 66 = 474.
        textAnimation = ValueAnimator.ofInt(activity.dip2px(35), activity.getWindowWidth() / 2 - activity.dip2px(44) / 2);
        textAnimation.setDuration(600);
        textAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setMarginLeftRight(textButton, (int) animation.getAnimatedValue());
            }
        });
        // This runs after both the forward run in start and the reverse run in reverse; only a run
        // that ends after success or error resets the flags.
        textAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (recover) {
                    recover = false;
                    loading = false;
                }
            }
        });

        textAlphaAnimation = ObjectAnimator.ofFloat(textButton, "alpha", 1f, 0);
        textAlphaAnimation.setDuration(300);
        // Each new attempt clears the previous result icons before the loading layout fades in, so
        // an old tick or cross never shows with the spinner.
        textAlphaAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                successView.setAlpha(0);
                errorView.setAlpha(0);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingAlphaAnimation.start();
            }
        });

        rTextAlphaAnimation = ObjectAnimator.ofFloat(textButton, "alpha", 0, 1f);
        rTextAlphaAnimation.setDuration(300);


        // Same range and duration as textAnimation, so the loading layout shrinks and grows in
        // step with the text.
        loadingAnimation = ValueAnimator.ofInt(activity.dip2px(35), activity.getWindowWidth() / 2 - activity.dip2px(44) / 2);
        loadingAnimation.setDuration(600);
        loadingAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setMarginLeftRight(loadingLayout, (int) animation.getAnimatedValue());
            }
        });


        loadingAlphaAnimation = ObjectAnimator.ofFloat(loadingLayout, "alpha", 0, 1);
        loadingAlphaAnimation.setDuration(300);

        // Spinner icon, 1 to 0: start runs it reversed (0 to 1) to show it, and the result
        // animations run it forward to hide it as their icon appears.
        loadingIconAlphaAnimation = ObjectAnimator.ofFloat(loadingView, "alpha", 1, 0);
        loadingIconAlphaAnimation.setDuration(75);


        successAnimation = ObjectAnimator.ofFloat(successView, "alpha", 0, 1);
        successAnimation.setDuration(150);
        errorAnimation = ObjectAnimator.ofFloat(errorView, "alpha", 0, 1);
        errorAnimation.setDuration(150);

        // Shared by both result animations: as the success or error icon starts fading in, the
        // spinner fades out.
        AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                loadingIconAlphaAnimation.start();
            }
        };
        successAnimation.addListener(animatorListenerAdapter);
        errorAnimation.addListener(animatorListenerAdapter);

        // ofArgb interpolates each colour channel, moving from grey to opaque black; unEnable
        // reverses it.
        buttonEnableAnimation = ValueAnimator.ofArgb(0xffBFBFBF, 0xff000000);
        buttonEnableAnimation.setDuration(200);
        buttonEnableAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textButton.setBackgroundColor((int) animation.getAnimatedValue());
            }
        });
    }

    public void enable() {
        if (!enable) {
            enable = true;
            buttonEnableAnimation.start();
        }
    }

    void unEnable() {
        if (enable) {
            enable = false;
            buttonEnableAnimation.reverse();
        }
    }

    public void start() {
        // Needs both a valid form and no attempt in progress; the four animations start together
        // to shrink, fade out the text, fade in the loading layout and show the spinner.
        if (enable&&!loading) {
            loading=true;
            textAnimation.start();
            textAlphaAnimation.start();
            loadingAnimation.start();
            loadingIconAlphaAnimation.reverse();
        }
    }

    /**
     * Leaves the button shrunk; recover lets the next end of the text animation reset loading.
     */
    public void success() {
        if (enable) {
            recover = true;
            successAnimation.start();
        }
    }

    public void error() {
        if (enable) {
            recover = true;
            errorAnimation.start();
        }
    }

    /**
     * Grows the text and the loading layout back and fades the loading layout out while the text
     * fades in; loading and recover are reset by textAnimation's end listener, not here.
     */
    public void reverse() {
        if(enable) {
            rTextAlphaAnimation.start();
            textAnimation.reverse();
            loadingAnimation.reverse();
            loadingAlphaAnimation.reverse();
        }
    }

    /**
     * The cast requires the view's parent to be a ConstraintLayout; setting both margins equally
     * keeps the view centred.
     */
    private void setMarginLeftRight(View view, int margin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        view.setLayoutParams(layoutParams);
    }
}
