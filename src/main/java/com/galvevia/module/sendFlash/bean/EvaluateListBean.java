/*
 * Read-only review record: reviewer nickname, picture, text and creation time, all strings.
 * SendFlashDetailBean carries a list of these as listEval.
 */
package com.galvevia.module.sendFlash.bean;

import java.io.Serializable;

/**
 * A buyer's review of a product.
 */
public class EvaluateListBean implements Serializable {
    private String nickName;
    private String pic;
    private String content;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
