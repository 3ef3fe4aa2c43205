package com.priteria.baseim.model;

/**
 * One pushed notice: its id, title, text and time, as the push payload gives them.
 */
public class MessageEntity {
    public String id;
    public String title;
    public String info;
    public String ctime;
}
