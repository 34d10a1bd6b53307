/*
 * The member centre reply in one object: the member profile, a money summary, banners, a QR image,
 * several page urls, the unread count and the risk score. It is read-only. The int fields default
 * to 0 when the reply omits them, so a missing count or score looks the same as a real 0.
 */
package com.dallario.fortuneclub.member;

import com.dallario.fortuneclub.home.entity.BannerEntity;
import com.dallario.fortuneclub.member.bean.CenterMoney;
import com.dallario.fortuneclub.member.bean.MemberBean;

import java.util.List;

/**
 * 会员中心数据
 */
public class MemberPageDataEntity {
    private MemberBean member;
    private CenterMoney moneys;
    /**
     * Same BannerEntity type as the home banners, so each carries an ident and share content.
     */
    private List<BannerEntity> banners;
    private String code_img; // 我的二维码
    /**
     * The four url fields are links the member centre opens; they stay null if absent.
     */
    private String introduce_url;
    private String assets_url;
    private String welfare_url;
    private String messages_url;
    private int msg_total; // 未读消息数
    private int score; // 风险测评分数

    public MemberBean getMember() {
        return member;
    }

    public CenterMoney getMoneys() {
        return moneys;
    }

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public String getCode_img() {
        return code_img;
    }

    public String getIntroduce_url() {
        return introduce_url;
    }

    public String getAssets_url() {
        return assets_url;
    }

    public String getWelfare_url() {
        return welfare_url;
    }

    public String getMessages_url() {
        return messages_url;
    }

    public int getMsg_total() {
        return msg_total;
    }

    public int getScore() {
        return score;
    }
}
