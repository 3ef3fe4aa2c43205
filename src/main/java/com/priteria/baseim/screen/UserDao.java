package com.priteria.baseim.screen;

/** A local list of users kept per signed-in user. */
public interface UserDao {
    void insertUser(User user);

    boolean isExist(User user);
}
