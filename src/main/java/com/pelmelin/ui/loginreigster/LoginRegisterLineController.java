/*
 * Animates two underline views growing outward from their centre and shrinking back by setting
 * equal left and right margins. Each line has one animator running from half the given width down
 * to zero: start grows the line to full width and reverse shrinks it to a point. The activity
 * calls show and hide from its input fields' focus changes.
 */
package com.pelmelin.ui.loginreigster;

import android.animation.ValueAnimator;
import android.support.constraint.ConstraintLayout;
import android.view.View;

public class LoginRegisterLineController {

    private ValueAnimator.AnimatorUpdateListener userNameListener,passwordListener;

    private ValueAnimator userNameAnimation,passwordAnimation;

    private View userNameLine,passwordLine;

    /**
     * Full width the lines span; half of it as each margin leaves a line zero wide.
     */
    private int lineWidth;

    private int animationDuration;


    public LoginRegisterLineController(View userNameLine,View passwordLine,int lineWidth){
        this.userNameLine=userNameLine;
        this.passwordLine=passwordLine;
        this.lineWidth=lineWidth;
        animationDuration=300;
        initAnimation();
    }

    private void initAnimation(){
        userNameListener=new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setMarginLeftRight(userNameLine,(int)animation.getAnimatedValue());
            }
        };
        passwordListener=new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setMarginLeftRight(passwordLine,(int)animation.getAnimatedValue());
            }
        };
        // Example: with lineWidth 870 each margin goes from 435 to 0, so the line widens from its
        // centre to the full 870.
        userNameAnimation=ValueAnimator.ofInt(lineWidth/2,0);
        userNameAnimation.setDuration(animationDuration);
        userNameAnimation.addUpdateListener(userNameListener);
        passwordAnimation=ValueAnimator.ofInt(lineWidth/2,0);
        passwordAnimation.setDuration(animationDuration);
        passwordAnimation.addUpdateListener(passwordListener);
    }

    /**
     * The cast requires the line's parent to be a ConstraintLayout.
     */
    private void setMarginLeftRight(View view,int margin){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * reverse from mid-run continues from the current margin, so a quick focus change turns the
     * line around without a jump.
     */
    public void hideUserNameLine(){
        userNameAnimation.reverse();
    }

    public void showUserNameLine(){
        userNameAnimation.start();
    }

    public void hidePasswordLine(){
        passwordAnimation.reverse();
    }

    public void showPasswordLine(){
        passwordAnimation.start();
    }
}
