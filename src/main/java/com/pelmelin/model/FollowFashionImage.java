package com.pelmelin.model;

import java.util.List;

public class FollowFashionImage extends FollowFashion {
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }
}
