package com.priteria.meneotime.view.ali;

/**
 * The stream the live room plays, set before the player is given its source.
 */
public class PlayParameter {
    public static String PLAY_PARAM_URL = "";
}
