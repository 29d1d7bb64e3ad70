package com.gensee.entity;

import com.gensee.common.ServiceType;

/**
 * Part of the plain stand-in for the Gensee live-class SDK (a remote live-class service that
 * cannot be had here): keeps what GenseeLive reports; the other setters store nothing.
 */
public class InitParam {
    private String domain;
    private String vodDomain;
    private String number;
    private String nickName;
    private String liveId;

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
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setJoinPwd(String joinPwd) {
    }

    public void setVodPwd(String vodPwd) {
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setServiceType(ServiceType serviceType) {
    }
}
