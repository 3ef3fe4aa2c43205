// Stand-in for the Daguerre media picker (com.jay.daguerre): its resources, which live in the app's res/.
package com.jay.daguerre;

public final class R {
    public static final class id {
        public static final int toolbar = com.priteria.meneotime.R.id.toolbar;
        public static final int image = com.priteria.meneotime.R.id.image;
    }

    public static final class layout {
        public static final int daguerre_preview_resource_item = com.priteria.meneotime.R.layout.daguerre_preview_resource_item;
    }
}
