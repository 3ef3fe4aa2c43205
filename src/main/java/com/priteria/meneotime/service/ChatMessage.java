/*
 * Holds a mutable chat message: content, master, nickname, content type and user icon strings.
 * contentType and userIcon have setters but no getters, so in the shown code they can be set but
 * never read back.
 */
package com.priteria.meneotime.service;

public class ChatMessage {
    private String content;
    /**
     * Stored as given; the class does not tie it to nickname or any other field.
     */
    private String master;
    private String nickname;
    private String contentType;
    private String userIcon;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
