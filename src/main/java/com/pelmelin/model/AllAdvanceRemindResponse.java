/*
 * Holds a paged listing as plain mutable objects. The outer object carries an int code, a success
 * flag and one PageData. PageData carries paging counters, cursors and a list of Data, and each
 * Data describes one record with its own Goods. Each accessor reads or writes one field, and
 * nothing checks or derives values, so agreement between fields such as page, totalPage and
 * hasnext is whatever the producer set.
 */
package com.pelmelin.model;

import com.priteria.meneotime.entity.Goods;

import java.util.List;

public class AllAdvanceRemindResponse {

 /**
  * Unset fields keep Java defaults (code 0, data null, success false), so a freshly built response
  * reads as unsuccessful with no page.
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
  * Distinct from the same-named PageData in AllliveforUserResponse. The two types are not
  * assignable to each other, so imports must name the right outer class.
  */
 public static class PageData {
  private int size;
  /**
   * hasnext is stored apart from page and totalPage and is not kept in step with them; for
   * example, page 3 of totalPage 3 still reports hasnext true if it was set that way.
   */
  private boolean hasnext;
  private int page;
  private int count;
  private int totalCount;
  /**
   * The three cursor strings sit alongside the page numbers, default to null, and none is computed
   * from another.
   */
  private String nextCursor;
  private String preCursor;
  private String cursor;
  /**
   * setData stores the caller's list reference without copying it, and the field stays null until
   * set, so code iterating getData needs a null check.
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
  * One record of the listing, distinct from the same-named Data in AllliveforUserResponse, which
  * has different fields.
  */
 public static class Data {

  private int brandId;
  private int stock;
  private int butOrNotBuy;
  private int collectNum;
  /**
   * Timestamps (utime, arrearsTime, startTime, endTime, deliverTime, ctime) are plain longs with
   * no unit conversion, and each unset one reads 0.
   */
  private long utime;
  private long arrearsTime;
  private int buyNum;
  private int handselNum;
  /**
   * Null until set; getGoods hands back the same reference, so changes made through it show up in
   * this record.
   */
  private Goods goods;
  private String cid;
  private int gsid;
  private int id;
  private int limitNum;
  private int reserveNum;
  private int sid;
  private long startTime;
  private long endTime;
  private long deliverTime;
  private int recommend;
  private long ctime;
  /**
   * status is a String here, unlike the int status in the other Data, so shared code cannot
   * compare the two directly.
   */
  private String status;
  private int tailmoney;
  /**
   * Typed Object, so any value is accepted, and callers must check its runtime type before
   * casting.
   */
  private Object handSel;

  public void setId(int id) {
   this.id = id;
  }
  public int getId() {
   return id;
  }

  public void setGsid(int gsid) {
   this.gsid = gsid;
  }
  public int getGsid() {
   return gsid;
  }

  public void setSid(int sid) {
   this.sid = sid;
  }
  public int getSid() {
   return sid;
  }

  public void setBrandId(int brandId) {
   this.brandId = brandId;
  }
  public int getBrandId() {
   return brandId;
  }

  public void setStartTime(long startTime) {
   this.startTime = startTime;
  }
  public long getStartTime() {
   return startTime;
  }

  public void setEndTime(long endTime) {
   this.endTime = endTime;
  }
  public long getEndTime() {
   return endTime;
  }

  public void setCollectNum(int collectNum) {
   this.collectNum = collectNum;
  }
  public int getCollectNum() {
   return collectNum;
  }

  public void setBuyNum(int buyNum) {
   this.buyNum = buyNum;
  }
  public int getBuyNum() {
   return buyNum;
  }

  public void setHandSel(Object handSel) {
   this.handSel = handSel;
  }
  public Object getHandSel() {
   return handSel;
  }

  public void setDeliverTime(long deliverTime) {
   this.deliverTime = deliverTime;
  }
  public long getDeliverTime() {
   return deliverTime;
  }

  public void setHandselNum(int handselNum) {
   this.handselNum = handselNum;
  }
  public int getHandselNum() {
   return handselNum;
  }

  public void setLimitNum(int limitNum) {
   this.limitNum = limitNum;
  }
  public int getLimitNum() {
   return limitNum;
  }

  public void setArrearsTime(long arrearsTime) {
   this.arrearsTime = arrearsTime;
  }
  public long getArrearsTime() {
   return arrearsTime;
  }



  public void setStock(int stock) {
   this.stock = stock;
  }
  public int getStock() {
   return stock;
  }

  public void setStatus(String status) {
   this.status = status;
  }
  public String getStatus() {
   return status;
  }

  public void setCid(String cid) {
   this.cid = cid;
  }
  public String getCid() {
   return cid;
  }

  public void setReserveNum(int reserveNum) {
   this.reserveNum = reserveNum;
  }
  public int getReserveNum() {
   return reserveNum;
  }

  public void setRecommend(int recommend) {
   this.recommend = recommend;
  }
  public int getRecommend() {
   return recommend;
  }

  public void setTailmoney(int tailmoney) {
   this.tailmoney = tailmoney;
  }
  public int getTailmoney() {
   return tailmoney;
  }

  public void setGoods(Goods goods) {
   this.goods = goods;
  }
  public Goods getGoods() {
   return goods;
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

  public void setButOrNotBuy(int butOrNotBuy) {
   this.butOrNotBuy = butOrNotBuy;
  }
  public int getButOrNotBuy() {
   return butOrNotBuy;
  }

 }


}
