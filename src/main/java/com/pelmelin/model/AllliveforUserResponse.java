/*
 * Holds a paged list of entries as plain mutable objects. The outer object carries an int code, a
 * success flag and one PageData. PageData carries paging counters, cursors and a list of Data, and
 * each Data holds one entry's names, cover strings, owner details, counts and flags. Each accessor
 * reads or writes one field, and no method checks or derives a value.
 */
package com.pelmelin.model;

import java.util.List;

public class AllliveforUserResponse {

 /**
  * Unset fields keep Java defaults (code 0, data null, success false).
  */
 private int code;
 private PageData data;
 private boolean success;
 public void setSuccess(boolean success) {
  this.success = success;
 }
 public boolean getSuccess() {
  return success;
 }

 public void setData(PageData data) {
  this.data = data;
 }
 public PageData getData() {
  return data;
 }

 public void setCode(int code) {
  this.code = code;
 }
 public int getCode() {
  return code;
 }



 /**
  * Same shape as AllAdvanceRemindResponse.PageData but a separate type whose list holds this
  * file's Data, so the two cannot be swapped.
  */
 public static class PageData {
  private int size;
  /**
   * hasnext is not derived from page or totalPage; all three hold whatever was set, and each reads
   * false or 0 by default.
   */
  private boolean hasnext;
  private int page;
  private int count;
  private int totalCount;
  private String nextCursor;
  private String preCursor;
  private String cursor;
  /**
   * setData stores the list reference as given, with no copy, and it is null until set.
   */
  private List<Data> data;
  private int totalPage;

  public void setCursor(String cursor) {
   this.cursor = cursor;
  }
  public String getCursor() {
   return cursor;
  }

  public void setSize(int size) {
   this.size = size;
  }
  public int getSize() {
   return size;
  }

  public void setPage(int page) {
   this.page = page;
  }
  public int getPage() {
   return page;
  }

  public void setData(List<Data> data) {
   this.data = data;
  }
  public List<Data> getData() {
   return data;
  }

  public void setPreCursor(String preCursor) {
   this.preCursor = preCursor;
  }
  public String getPreCursor() {
   return preCursor;
  }

  public void setNextCursor(String nextCursor) {
   this.nextCursor = nextCursor;
  }
  public String getNextCursor() {
   return nextCursor;
  }

  public void setCount(int count) {
   this.count = count;
  }
  public int getCount() {
   return count;
  }

  public void setTotalCount(int totalCount) {
   this.totalCount = totalCount;
  }
  public int getTotalCount() {
   return totalCount;
  }

  public void setHasnext(boolean hasnext) {
   this.hasnext = hasnext;
  }
  public boolean getHasnext() {
   return hasnext;
  }

  public void setTotalPage(int totalPage) {
   this.totalPage = totalPage;
  }
  public int getTotalPage() {
   return totalPage;
  }

 }

 /**
  * One entry; two of its flags have two readers each, so a change to either field must keep both
  * readers in step.
  */
 public static class Data {

  private int begin;
  /**
   * The three cover strings (highCover, wideCover, squareCover) are independent fields; none falls
   * back to another when null.
   */
  private String highCover;
  private String wideCover;
  private int id;
  private String name;
  private String desc;
  private int ownId;
  /**
   * type and status are plain ints with no range check, so any int, including a negative one, is
   * stored as given.
   */
  private int type;
  private int status;
  private boolean focus;
  private String ownName;
  private String icon;
  private String playUrl;
  private String livecode;
  /**
   * Counters are ints with no overflow guard; the setter stores whatever value it receives.
   */
  private int zanNum;
  private int browseNum;
  private boolean focusOrFans;
  private long ctime;
  private long utime;
  private String squareCover;
  /**
   * sort is a long while begin is an int; ctime and utime are longs too, and all read 0 when
   * unset.
   */
  private long sort;

  /**
   * Returns the same field as getFocus, so both readers always agree.
   */
  public boolean isFocus() {
   return focus;
  }

  /**
   * Returns the same field as getFocusOrFans.
   */
  public boolean isFocusOrFans() {
   return focusOrFans;
  }

  public String getWideCover() {
   return wideCover;
  }

  public void setWideCover(String wideCover) {
   this.wideCover = wideCover;
  }

  public String getHighCover() {
   return highCover;
  }

  public void setHighCover(String highCover) {
   this.highCover = highCover;
  }

  public String getSquareCover() {
   return squareCover;
  }

  public void setSquareCover(String squareCover) {
   this.squareCover = squareCover;
  }

  public void setId(int id) {
   this.id = id;
  }
  public int getId() {
   return id;
  }

  public void setName(String name) {
   this.name = name;
  }
  public String getName() {
   return name;
  }

  public void setDesc(String desc) {
   this.desc = desc;
  }
  public String getDesc() {
   return desc;
  }

  public void setOwnId(int ownId) {
   this.ownId = ownId;
  }
  public int getOwnId() {
   return ownId;
  }

  public void setType(int type) {
   this.type = type;
  }
  public int getType() {
   return type;
  }

  public void setStatus(int status) {
   this.status = status;
  }
  public int getStatus() {
   return status;
  }

  public void setFocus(boolean focus) {
   this.focus = focus;
  }
  public boolean getFocus() {
   return focus;
  }

  public void setOwnName(String ownName) {
   this.ownName = ownName;
  }
  public String getOwnName() {
   return ownName;
  }

  public void setIcon(String icon) {
   this.icon = icon;
  }
  public String getIcon() {
   return icon;
  }

  public void setLivecode(String livecode) {
   this.livecode = livecode;
  }
  public String getLivecode() {
   return livecode;
  }

  public void setZanNum(int zanNum) {
   this.zanNum = zanNum;
  }
  public int getZanNum() {
   return zanNum;
  }

  public void setBrowseNum(int browseNum) {
   this.browseNum = browseNum;
  }
  public int getBrowseNum() {
   return browseNum;
  }

  public void setFocusOrFans(boolean focusOrFans) {
   this.focusOrFans = focusOrFans;
  }
  public boolean getFocusOrFans() {
   return focusOrFans;
  }

  public void setPlayUrl(String playUrl) {
   this.playUrl = playUrl;
  }
  public String getPlayUrl() {
   return playUrl;
  }

  public void setSort(long sort) {
   this.sort = sort;
  }
  public long getSort() {
   return sort;
  }

  public void setBegin(int begin) {
   this.begin = begin;
  }
  public int getBegin() {
   return begin;
  }

  public void setCtime(long ctime) {
   this.ctime = ctime;
  }
  public long getCtime() {
   return ctime;
  }

  public void setUtime(long utime) {
   this.utime = utime;
  }
  public long getUtime() {
   return utime;
  }

 }

}
