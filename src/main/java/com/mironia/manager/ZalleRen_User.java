/*
 * Holds one user's account data as mutable strings, each with its own getter and setter, and no
 * method checks or links one field to another. Every field starts as an empty string, so a getter
 * returns "" rather than null until its setter runs, though the setters do accept null. toString
 * prints every field in declaration order, token and session_id included.
 */
package com.mironia.manager;

public class ZalleRen_User {

  /**
   * uid and userId are separate fields set independently, and nothing here copies one into the
   * other.
   */
  private String uid = "";
  private String userId = "";
  private String userName = "";
  private String token = "";
  private String session_id = "";
  private String mobile = "";
  private String headPortrait = "";
  private String bbs_url = "";
  private String bbs_referer = "";
  private String bbs_prc_url = "";
  private String notice_url = "";

  public String getHeadPortrait() {
    return headPortrait;
  }

  public void setHeadPortrait(String headPortrait) {
    this.headPortrait = headPortrait;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * The session accessors read and write the field session_id.
   */
  public String getSessionId() {
    return session_id;
  }

  public void setSessionId(String session_id) {
    this.session_id = session_id;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  /**
   * The BBS accessors map to bbs_url and bbs_referer.
   */
  public String getBBSUrl() {
    return bbs_url;
  }

  public void setBBSUrl(String bbs_url) {
    this.bbs_url = bbs_url;
  }

  public String getBBSReferer() {
    return bbs_referer;
  }

  public void setBBSReferer(String bbs_referer) {
    this.bbs_referer = bbs_referer;
  }

  /**
   * getQuiteImgUrl and setQuiteImgUrl read and write bbs_prc_url, and no field carries their name.
   */
  public String getQuiteImgUrl() {
    return bbs_prc_url;
  }

  public void setQuiteImgUrl(String bbs_prc_url) {
    this.bbs_prc_url = bbs_prc_url;
  }

  public String getNoticeUrl() {
    return notice_url;
  }

  public void setNoticeUrl(String notice_url) {
    this.notice_url = notice_url;
  }

  /**
   * Each value is placed between single quotes as is, with no escaping.
   */
  @Override
  public String toString() {
    return "ZalleRen_User{" +
      "uid='" + uid + '\'' +
      ", userId='" + userId + '\'' +
      ", userName='" + userName + '\'' +
      ", token='" + token + '\'' +
      ", session_id='" + session_id + '\'' +
      ", mobile='" + mobile + '\'' +
      ", headPortrait='" + headPortrait + '\'' +
      ", bbs_url='" + bbs_url + '\'' +
      ", bbs_referer='" + bbs_referer + '\'' +
      ", bbs_prc_url='" + bbs_prc_url + '\'' +
      ", notice_url='" + notice_url + '\'' +
      '}';
  }
}
