// Stand-in for the Umeng share SDK: the entity handed back with a share result.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
