/*
 * A FollowFashion that also carries a list of Tag, with a getter only.
 */
package com.pelmelin.model;

import com.priteria.meneotime.entity.Tag;

import java.util.List;

public class FollowFashionImage extends FollowFashion {
    private List<Tag> tags;

    public List<Tag> getTags() {
        return tags;
    }
}
