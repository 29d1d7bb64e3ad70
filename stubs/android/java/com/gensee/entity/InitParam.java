package com.gensee.entity;

import com.gensee.common.ServiceType;

/**
 * Part of the plain stand-in for the Gensee live-class SDK (a remote live-class service that
 * cannot be had here): holds what the app sets; GenseeLive reads back what it reports.
 */
public class InitParam {
    private String domain;
    private String vodDomain;
    private String number;
    private String userId;
    private String nickName;
    private String joinPwd;
    private String vodPwd;
    private String liveId;
    private ServiceType serviceType;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getVodDomain() {
        return vodDomain;
    }

    public void setVodDomain(String vodDomain) {
        this.vodDomain = vodDomain;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setJoinPwd(String joinPwd) {
        this.joinPwd = joinPwd;
    }

    public void setVodPwd(String vodPwd) {
        this.vodPwd = vodPwd;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }
}
