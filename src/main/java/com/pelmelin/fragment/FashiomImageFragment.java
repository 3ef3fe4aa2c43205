/*
 * Shows one image from its arguments at full screen width and lays read-only tag views over it at
 * scaled positions. onInitView reads the url, the index and the tag array, then loads the bitmap.
 * The load callback sets opt, resizes the ImageView to keep the aspect ratio, and adds one tag
 * view per matching tag. Each tag is placed twice: first by initTagView, then again by a posted
 * Runnable once its size is known. A tap on the image asks a FashionImageDetailsActivity host to
 * open its save screen.
 */
package com.pelmelin.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.priteria.meneotime.R;
import com.priteria.meneotime.entity.Tag;
import com.pelmelin.activity.FashionImageDetailsActivity;
import com.pelmelin.annotation.BindLayout;
import com.pelmelin.utils.ImageLoader;
import com.pelmelin.view.RandomDragTagView;

@BindLayout(layoutId = R.layout.y_fragment_fashionimage)
public class FashiomImageFragment extends BaseFragment {

    /**
     * Tags whose index equals this value belong to this image; all others are skipped.
     */
    int index;
    /**
     * Screen width over bitmap width, set in the load callback, and each tag coordinate is
     * multiplied by it: a 540-pixel-wide bitmap on a 1080-pixel screen gives 2.
     */
    double opt;
    String imageUrl;
    int windowWidth;
    @BindView(R.id.fashionimage_imageview)
    ImageView imageView;
    @BindView(R.id.fashionimage_taglayout)
    RelativeLayout randomDragTagLayout;

    @OnClick(R.id.fashionimage_imageview)
    void openImageSaveClick() {
        // With any other host, or none, the tap does nothing.
        if (getActivity() != null && getActivity() instanceof FashionImageDetailsActivity) {
            ((FashionImageDetailsActivity) getActivity()).onOpenSaveActivity();
        }
    }

    @Override
    protected void onInitView() {
        windowWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        Bundle bundle = getArguments();
        // getArguments must return a Bundle here, or this call throws a NullPointerException.
        imageUrl = bundle.getString("url");
        index = bundle.getInt("index");


        Tag[] tagList = null;
        try {
            Parcelable[] parcelables = bundle.getParcelableArray("tag_list");
            if (parcelables != null) {
                // copyOf with Tag[].class turns the Parcelable array into a Tag array. An element
                // that is not a Tag throws, the empty catch swallows it, and tagList stays null,
                // so no tags are drawn.
                tagList = Arrays.copyOf(parcelables, parcelables.length, Tag[].class);
            }
        } catch (Exception e) {

        }
        // A final copy is needed so the anonymous callback can capture it.
        final Tag[] currentTagList = tagList;

        ImageLoader.loadBitmap(imageUrl, imageView, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                opt = (windowWidth * 1.0) / resource.getWidth();
                imageView.setImageBitmap(resource);

                // The cast holds only while the ImageView's parent is a ConstraintLayout.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                params.width = windowWidth;
                // Height keeps the aspect ratio: a 540×720 bitmap on a 1080-pixel screen gets 1080
                // / 540 × 720 = 1440.
                params.height = (int) ((windowWidth * 1.0 / resource.getWidth() * resource.getHeight()));
                imageView.setLayoutParams(params);


                if (currentTagList != null) {
                    for (Tag tag : currentTagList) {
                        if (tag.getIndex() == index) {
                            // Tags at (-1, -1) are skipped and get no view.
                            if (tag.getX() == -1 && tag.getY() == -1) {
                                continue;
                            }
                            final RandomDragTagView randomDragTagView = new RandomDragTagView(getContext());

                            float x = (float) (tag.getX() * opt);
                            float y = (float) (tag.getY() * opt);
                            randomDragTagView.initTagView(tag.getTitle(), x, y, false);

                            if (tag.getDirection() == 1) {
                                randomDragTagView.switchDirection();
                            }
                            randomDragTagView.setCanMove(false);
                            randomDragTagView.setCloseButtonVisibility(false);
                            randomDragTagLayout.addView(randomDragTagView);


                            // Posted so that it runs after the new view has been measured; before
                            // that, getWidth and getHeight return 0.
                            randomDragTagView.post(new Runnable() {
                                @Override
                                public void run() {
                                    float x;
                                    if (randomDragTagView.isShowLeftView()) {
                                        // A left-facing tag is shifted by its width: x = tagX ×
                                        // opt − width. For example, 100 × 2 − 40 = 160.
                                        x = (float) ((tag.getX() * opt) - randomDragTagView.getWidth());
                                    } else {
                                        // A right-facing tag starts at the scaled tag point
                                        // itself.
                                        x = (float) ((tag.getX()) * opt);
                                    }
                                    // The tag is centred vertically on the point, with integer
                                    // halving of its height: tagY 300, opt 2 and height 50 give
                                    // 600 − 25 = 575.
                                    float y = (float) ((tag.getY() * opt) - (randomDragTagView.getHeight() / 2));
                                    randomDragTagView.setX(x);
                                    randomDragTagView.setY(y);
                                }
                            });

                        }
                    }

                }


            }
        });
    }

    /**
     * Nothing is fetched; all setup happens in onInitView.
     */
    @Override
    protected void onInitData() {

    }
}
