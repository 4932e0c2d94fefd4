package com.galvevia.module.lifeInformation.bean;

import java.io.Serializable;

/**
 * A picture-and-text block of a life-information post.
 */
public class AdLifeDetailPicTextBean implements Serializable {
}
