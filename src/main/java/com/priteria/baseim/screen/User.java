package com.priteria.baseim.screen;

/** An entry of a local user list: the signed-in user (master) and the other user (uid). */
public class User {
    public final String master;
    public final String uid;

    public User(String master, String uid) {
        this.master = master;
        this.uid = uid;
    }
}
