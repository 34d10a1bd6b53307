/*
 * The product detail reply: name, short intro, collection range and time, plus three lists for
 * summary items, highlights and attachment files. The summary and highlight lists both hold
 * InfoEntity title and content pairs. Any list is null when the reply omits it.
 */
package com.dallario.fortuneclub.product.details;

import com.dallario.fortuneclub.product.details.entity.InfoEntity;

import java.util.List;

public class ProductDetailsEntity {
    private String name;
    private String short_intro;
    private String collect_range;
    private String time;
    private List<InfoEntity> infos; // 概要
    private List<InfoEntity> intros; // 亮点
    private List<FileEntity> files; // 附件

    public String getName() {
        return name;
    }

    public String getShort_intro() {
        return short_intro;
    }

    public String getCollect_range() {
        return collect_range;
    }

    public String getTime() {
        return time;
    }

    public List<InfoEntity> getInfos() {
        return infos;
    }

    public List<InfoEntity> getIntros() {
        return intros;
    }

    public List<FileEntity> getFiles() {
        return files;
    }
}
