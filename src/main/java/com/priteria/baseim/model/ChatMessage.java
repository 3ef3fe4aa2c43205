/*
 * Holds one chat message in mutable fields that DBManager and IMChatManager fill and read column
 * by column; strings start null and time starts at 0.
 */
package com.priteria.baseim.model;

import java.io.Serializable;

public class ChatMessage implements Serializable {
    private String content;
    private String contentType;
    private String extra;
    private String label;
    private String nickname;
    private String thumbnailUrl;
    /**
     * Epoch milliseconds kept as a number, though setTime takes text.
     */
    private long time;
    private String url;
    private String userIcon;
    private String fromuser;
    private String fromusernick;
    private String type;
    private String master;
    private String touser;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getExtra() {
        return extra;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNickname() {
        return nickname;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setFromuser(String fromuser) {
        this.fromuser = fromuser;
    }

    public void setFromusernick(String fromusernick) {
        this.fromusernick = fromusernick;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getFromuser() {
        return fromuser;
    }

    public String getFromusernick() {
        return fromusernick;
    }

    public String getTouser() {
        return touser;
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Milliseconds as text, or a "yy-MM-dd HH:mm:ss" time (CommonUtil.getDateToString). */
    public void setTime(String time) {
        // Plain digits are read as milliseconds directly, e.g. "1500" gives 1500.
        try {
            this.time = Long.parseLong(time);
        } catch (NumberFormatException e) {
            try {
                // Text that is not a number is parsed as a formatted time in the device's default
                // time zone, with the two-digit year placed by SimpleDateFormat's century rule.
                this.time = new java.text.SimpleDateFormat("yy-MM-dd HH:mm:ss", java.util.Locale.CHINA).parse(time).getTime();
            } catch (java.text.ParseException | NullPointerException ignored) {
                this.time = 0;
            }
        }
    }
}
